/*
 * Holds a profile keyed by vendor_id and u_ref_id, made of text fields and a list of photo
 * strings, and lets it pass between Android components as a Parcel. writeToParcel writes the
 * thirteen strings and then the list. The Parcel constructor reads them back in that same
 * sequence. CREATOR is the entry the framework calls to rebuild an instance or to allocate an
 * array.
 */
package com.torrimex.photography.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotographyModel implements Parcelable {
    public String vendor_id;
    public String u_ref_id;
    public String u_name;
    public String u_mobile;
    public String u_image;
    public String u_facebook_link;
    public String u_youtube_link;
    public String u_about;
    public String u_ratings;
    public String state_name;
    public String city_name;
    public String profession_ids;
    public String profession_names;
    public ArrayList<String> photosList;

   /**
    * This field must be public, static and named CREATOR, or unparcelling fails at runtime.
    */
   public static final Creator<PhotographyModel> CREATOR = new Creator<PhotographyModel>() {
        @Override
        public PhotographyModel createFromParcel(Parcel in) {
            return new PhotographyModel(in);
        }

        @Override
        public PhotographyModel[] newArray(int size) {
            return new PhotographyModel[size];
        }
    };

    public PhotographyModel() {

    }


    /**
     * Fields are read strictly in write order. Adding or moving a field in one method but not the
     * other shifts every later value.
     */
    protected PhotographyModel(Parcel in) {
        vendor_id = in.readString();
        u_ref_id = in.readString();
        u_name = in.readString();
        u_mobile = in.readString();
        u_image = in.readString();
        u_facebook_link = in.readString();
        u_youtube_link = in.readString();
        u_about = in.readString();
        u_ratings = in.readString();
        state_name = in.readString();
        city_name = in.readString();
        profession_ids = in.readString();
        profession_names = in.readString();
        // Returns null when a null list was written, so photosList can be null after unparcelling.
        photosList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(vendor_id);
        parcel.writeString(u_ref_id);
        parcel.writeString(u_name);
        parcel.writeString(u_mobile);
        parcel.writeString(u_image);
        parcel.writeString(u_facebook_link);
        parcel.writeString(u_youtube_link);
        parcel.writeString(u_about);
        parcel.writeString(u_ratings);
        parcel.writeString(state_name);
        parcel.writeString(city_name);
        parcel.writeString(profession_ids);
        parcel.writeString(profession_names);
        parcel.writeStringList(photosList);
    }
}
