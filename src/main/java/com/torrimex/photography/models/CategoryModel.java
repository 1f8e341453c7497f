/*
 * Holds a category's id and name, an int type and a selection flag.
 */
package com.torrimex.photography.models;

public class CategoryModel {
   public String cat_id;
   public String cat_name;
   public int type;
   public boolean isSelected;
}
