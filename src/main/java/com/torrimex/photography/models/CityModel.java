/*
 * Stores a city's id and name; the id is read through getCity_id, and the name comes out only
 * through toString.
 */
package com.torrimex.photography.models;

/**
 * A city. toString gives the name, which is what the district spinner shows.
 */
public class CityModel {
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String toString() {
        return city_name;
    }
}
