package com.lanbenix.sportgaminglogomaker.model;

import android.content.Context;

import com.lanbenix.esport.gaming.logo.maker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The font categories of the create-logo wizard, in the order of its font buttons (font_categories array).
 */
public class FontCategoryBO {
    private final Context context;

    public FontCategoryBO(Context context) {
        this.context = context;
    }

    public List<FontCategory> getListFontCategory() {
        List<FontCategory> categories = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.font_categories)) {
            categories.add(new FontCategory(name));
        }
        return categories;
    }
}
