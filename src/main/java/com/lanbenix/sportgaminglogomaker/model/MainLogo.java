package com.lanbenix.sportgaminglogomaker.model;

import java.io.Serializable;

/** A picture of a logo template: its file name (resID) and the colours it is drawn in. */
public class MainLogo implements Serializable {
    private String resID;
    private String primaryColor;
    private String secondaryColor;

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}
