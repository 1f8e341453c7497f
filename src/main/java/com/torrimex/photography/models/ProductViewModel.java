/*
 * Holds a selectable list item's image, id and title.
 */
package com.torrimex.photography.models;

public class ProductViewModel {
    public String image;
    public String id;
    public String title;
    public boolean isSelected;
}
