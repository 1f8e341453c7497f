/*
 * Holds a profession with its parent id, a have_sub_type string, nested CategoryModel entries, a
 * selection flag and an index.
 */
package com.torrimex.photography.models;

import java.util.List;

public class ProfessionModel {
    public String profession_id;
    public String profession_name;
    public boolean isSelected;
    public String have_sub_type;
    public String parrent_id;
    public List<CategoryModel> listSubpro;
    public int index ;
}
