/*
 * Compound view that inflates a row layout into itself and fills its left icon, right icon and
 * label from attributes of the IconTextItemView styleable. Every constructor goes through
 * applyAttributes, which reads indexes 0, 1 and 2 of that array.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanbenix.esport.gaming.logo.maker.R;

import app.databinding2.LayoutMainMnButtonBinding;

import androidx.annotation.Nullable;

public class IconTextItemView extends LinearLayout {
    public IconTextItemView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        LayoutMainMnButtonBinding binding = LayoutMainMnButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // With null attrs, as from the one-argument constructor, nothing is set, so both icons
        // keep the layout's images and the label falls back to app_name.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.IconTextItemView);
        // Icon from attribute 0
        int drawableId = attributes.getResourceId(0, -1);
        // -1 marks an absent attribute, and the image view is then left as the layout defines it.
        if (drawableId != -1) {
            binding.imageView.setImageResource(drawableId);
        }
        // Icon from attribute 1
        int drawableId2 = attributes.getResourceId(1, -1);
        if (drawableId2 != -1) {
            binding.imgRight.setImageResource(drawableId2);
        }
        // Label from attribute 2
        int stringId = attributes.getResourceId(2, R.string.app_name);
        binding.textView.setText(stringId);

        // Returns the TypedArray to the system for reuse; it must not be read after this.
        attributes.recycle();
    }

    public IconTextItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public IconTextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
}
