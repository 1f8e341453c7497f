/*
 * Holds a user's profile strings: ids, name, email, mobile, location and image.
 */
package com.torrimex.photography.models;

public class User {
    public String u_ref_id, u_name, u_email, u_mobile, u_location, u_id, u_image;

}
