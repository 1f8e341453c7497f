/*
 * Holds a shop product: ids, name, float cost, int quantity, seller mobile, rating, type and a
 * list of images.
 */
package com.torrimex.photography.models;

import java.util.List;

public class ShopModel {
    public String prod_id;
    public String prod_name;
    public String prod_category_id;
    public float prod_cost;
    public int prod_quantity;
    public String u_mobile ,rating;
    public int prod_type;
    public List<ImageModel> listImages;
}
