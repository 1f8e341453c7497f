/*
 * Holds one past order: charges, totals, date and status as strings, an int payment type, and its
 * products.
 */
package com.torrimex.photography.models;

import java.util.List;

public class HistoryModel {
    public String delivery_charge,gst,order_date,
                order_status ,order_id ,sub_total ,total_price   ;
    public int payment_type;
    public List<ProductModel> listProducts;
}
