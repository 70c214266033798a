/*
 * Turns the logo_industries string array into LogoIndustry objects, one per entry, in array order.
 */
package com.lanbenix.sportgaminglogomaker.model;

import android.content.Context;

import com.lanbenix.esport.gaming.logo.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The industries of the create-logo wizard, read from the logo_industries array.
 */
public class IndustryBO {
    private final Context context;

    public IndustryBO(Context context) {
        this.context = context;
    }

    /**
     * A new list is built on each call, so callers may change it; an empty array gives an empty
     * list.
     */
    public List<LogoIndustry> getListIndustry() {
        List<LogoIndustry> industries = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.logo_industries)) {
            industries.add(new LogoIndustry(name));
        }
        return industries;
    }
}
