package com.lanbenix.sportgaminglogomaker.model;

/**
 * An industry the create-logo wizard offers for the team.
 */
public class LogoIndustry {
    private final String name;

    public LogoIndustry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
