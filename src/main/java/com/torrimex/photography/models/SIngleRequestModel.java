/*
 * Holds a profession name, its clicked flag and an index, each read and written through a getter
 * and a setter.
 */
package com.torrimex.photography.models;

/**
 * One profession of the vendor in a single request. clicked is its tick in the dialog.
 */
public class SIngleRequestModel {
    private String profession;
    private boolean clicked;
    /**
     * Defaults to 0; this class never reads it itself.
     */
    private int index;

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
