/*
 * Inflates the tool-button layout into this FrameLayout and exposes setTool, which sets the image
 * view's icon and the text view's label from resource ids.
 */
package com.lanbenix.sportgaminglogomaker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding2.ItemToolBinding;

/** One button of the editor's tool bar: an icon over a label (view_item_tool). */
public class ItemToolView extends FrameLayout {

    public final ItemToolBinding binding;

    public ItemToolView(Context context) {
        this(context, null);
    }

    public ItemToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemToolBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Both arguments are resource ids, a drawable and a string, not literal values.
     */
    public void setTool(int iconRes, int titleRes) {
        binding.img.setImageResource(iconRes);
        binding.tv.setText(titleRes);
    }
}
