/*
 * Pairs a product image with its thumbnail and a selection flag.
 */
package com.torrimex.photography.models;

public class ImageModel {
    public String prod_image1, prod_thumbnail1;
    public boolean isSelected;
}
