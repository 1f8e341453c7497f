/*
 * Holds one gallery photo's id, name, title and description.
 */
package com.torrimex.photography.models;

public class GalleryModel {
    public String photo_id;
    public String photo_name;
    public String desc;
    public String title;
}
