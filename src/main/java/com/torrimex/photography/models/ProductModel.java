/*
 * Holds one ordered product's id, name, quantity and price, all as strings.
 */
package com.torrimex.photography.models;

public class ProductModel {
    public String product_id, product_name, product_quantity, product_price;
}
