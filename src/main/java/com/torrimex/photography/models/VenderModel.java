/*
 * Holds one lead: the requested profession, requirement text, request date and event name, user
 * contact details, and reference ids for the user and the vender.
 */
package com.torrimex.photography.models;

public class VenderModel {
    public String profession_id;
    public String profession_name;
    public String lead_id;
    public String requirement;
    public String request_date;
    public String user_name;
    public String email;
    public String vender_ref_id;
    public String user_ref_id;
    public String location;
    public String mobile;
    public String event_name;
}
