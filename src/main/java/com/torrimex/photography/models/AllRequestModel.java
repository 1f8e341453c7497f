/*
 * Holds two lists of PhotoModel, one for photo and one for video professions, read and replaced
 * only through the getters and setters.
 */
package com.torrimex.photography.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The photo and video professions offered when requesting by category. Passed as the "data"
 * intent extra, hence Serializable.
 */
public class AllRequestModel implements Serializable {
    /**
     * Both lists are null until set; the getters return the stored list itself, so changes to it
     * change this model.
     */
    private ArrayList<PhotoModel> photoModelArrayList;
    private ArrayList<PhotoModel> videoModelArrayList;

    public ArrayList<PhotoModel> getPhotoModelArrayList() {
        return photoModelArrayList;
    }

    public void setPhotoModelArrayList(ArrayList<PhotoModel> photoModelArrayList) {
        this.photoModelArrayList = photoModelArrayList;
    }

    public ArrayList<PhotoModel> getVideoModelArrayList() {
        return videoModelArrayList;
    }

    public void setVideoModelArrayList(ArrayList<PhotoModel> videoModelArrayList) {
        this.videoModelArrayList = videoModelArrayList;
    }
}
