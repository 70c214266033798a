package com.lanbenix.sportgaminglogomaker.model;

/**
 * A font style the create-logo wizard lets the user choose.
 */
public class FontCategory {
    private final String name;

    public FontCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
