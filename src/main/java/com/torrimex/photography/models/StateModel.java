/*
 * Holds a state's id and name plus its CityModel list; the name comes out only through toString.
 */
package com.torrimex.photography.models;

import java.util.List;

/**
 * A state with its cities. toString gives the name, which is what the state spinner shows.
 */
public class StateModel {
    private String state_id;
    private String state_name;
    /**
     * Null until setCities is called; getCities returns the stored list itself.
     */
    private List<CityModel> cities;

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public List<CityModel> getCities() {
        return cities;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    @Override
    public String toString() {
        return state_name;
    }
}
