/*
 * Holds one profession's id and name together with its checked flag, all reached through getters
 * and setters.
 */
package com.torrimex.photography.models;

import java.io.Serializable;

/**
 * Photo or video profession of the request lists. checked is the UI selection state. Serializable
 * because it travels inside AllRequestModel as an intent extra.
 */
public class PhotoModel implements Serializable {
    private String profession_id;
    private String profession_name;
    /**
     * False until setChecked(true); as a normal field it is kept when the model is serialized.
     */
    private boolean checked;

    public String getProfession_id() {
        return profession_id;
    }

    public void setProfession_id(String profession_id) {
        this.profession_id = profession_id;
    }

    public String getProfession_name() {
        return profession_name;
    }

    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
