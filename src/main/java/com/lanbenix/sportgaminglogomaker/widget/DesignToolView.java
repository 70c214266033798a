/*
 * Inflates the editor's five-button tool bar into this FrameLayout and forwards each button's
 * click to one registered listener. The constructor sets each ItemToolView's icon and label, then
 * wires each click to the matching listener method, so setListener can be called at any time after
 * construction.
 */
package com.lanbenix.sportgaminglogomaker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbenix.esport.gaming.logo.maker.R;

import app.databinding2.DesignToolBinding;

/** The editor's tool bar (view_design_tool): art, background, effect, image and text. */
public class DesignToolView extends FrameLayout {

    public interface DesignToolListener {
        void onArtClicked();

        void onBackgroundClicked();

        void onEffectClicked();

        void onImageClicked();

        void onTextClicked();
    }

    public final DesignToolBinding binding;
    /**
     * Null until setListener is called, and clicks before that are dropped. Each click handler
     * reads this field at click time, so a later replacement takes effect.
     */
    private DesignToolListener listener;

    public DesignToolView(Context context) {
        this(context, null);
    }

    public DesignToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view (attachToRoot true), so the tool items become children of this
        // FrameLayout.
        binding = DesignToolBinding.inflate(LayoutInflater.from(context), this, true);
        binding.itemArt.setTool(R.drawable.ic_tool, R.string.tool_art);
        binding.itemBackground.setTool(R.drawable.ic_tool, R.string.tool_background);
        binding.itemEffect.setTool(R.drawable.ic_tool, R.string.tool_effect);
        binding.itemImage.setTool(R.drawable.ic_tool, R.string.tool_image);
        binding.itemText.setTool(R.drawable.ic_tool, R.string.tool_text);
        binding.itemArt.setOnClickListener(v -> { if (listener != null) listener.onArtClicked(); });
        binding.itemBackground.setOnClickListener(v -> { if (listener != null) listener.onBackgroundClicked(); });
        binding.itemEffect.setOnClickListener(v -> { if (listener != null) listener.onEffectClicked(); });
        binding.itemImage.setOnClickListener(v -> { if (listener != null) listener.onImageClicked(); });
        binding.itemText.setOnClickListener(v -> { if (listener != null) listener.onTextClicked(); });
    }

    public void setListener(DesignToolListener listener) {
        this.listener = listener;
    }
}
