/*
 * A ConstraintLayout subclass that adds no behavior; its two constructors cover creation from code
 * and inflation from XML with attributes.
 */
package com.lanbenix.sportgaminglogomaker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The templates tab's action bar container: a plain ConstraintLayout. */
public class CustomConstraintLayout extends ConstraintLayout {

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
