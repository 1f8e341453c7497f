/*
 * Holds a sub-profession's id and name with a selection flag.
 */
package com.torrimex.photography.models;

public class SubProfessionModel {
    public String sub_profession_id;
    public String sub_profession_name;
    public boolean isSelected;
}
