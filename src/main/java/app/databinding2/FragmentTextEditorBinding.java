/*
 * Binds the text editor screen: a ConstraintLayout root with a horizontal menu, nine tab labels
 * and nine option panels, each panel wrapped in its own nested binding. inflate creates the view
 * and hands it to bind, which looks up every required child in a fixed order. Each panel container
 * is bound to its nested binding as soon as it is found. The first missing ID stops the walk and
 * is reported by resource name, and a nested bind can throw for its own missing views before any
 * later ID here is checked.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class FragmentTextEditorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView textEditorMenu;
    /**
     * Panel fields hold nested bindings rather than raw views, so a panel's container is reached
     * through the panel, for example panel3d.getRoot(), and its inner views through that binding's
     * fields.
     */
    @NonNull
    public final LayoutText3dBinding panel3d;
    @NonNull
    public final LayoutTextBackgroundBinding panelBg;
    @NonNull
    public final TextColorBinding panelColor;
    @NonNull
    public final TextControlBinding panelControl;
    @NonNull
    public final LayoutTextFontsBinding panelFont;
    @NonNull
    public final OutlinePickerBinding panelOutline;
    @NonNull
    public final LayoutTextScaleBinding panelScale;
    @NonNull
    public final LayoutTextShadowBinding panelShadow;
    @NonNull
    public final LayoutTextStrokeBinding panelStroke;
    /**
     * Nine labels, matching the nine panel fields in count; each is found by its own tv-prefixed
     * ID in bind.
     */
    @NonNull
    public final TextView text3dEffect, textBg, textColors, textControls, textFonts, textOutline, textScale, textShadow, textStroke;

    /**
     * Stores references only and makes no null checks, so any caller other than bind must supply
     * every view itself.
     */
    public FragmentTextEditorBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalScrollView textEditorMenu, @NonNull LayoutText3dBinding panel3d, @NonNull LayoutTextBackgroundBinding panelBg, @NonNull TextColorBinding panelColor, @NonNull TextControlBinding panelControl, @NonNull LayoutTextFontsBinding panelFont, @NonNull OutlinePickerBinding panelOutline, @NonNull LayoutTextScaleBinding panelScale, @NonNull LayoutTextShadowBinding panelShadow, @NonNull LayoutTextStrokeBinding panelStroke, @NonNull TextView text3dEffect, @NonNull TextView textBg, @NonNull TextView textColors, @NonNull TextView textControls, @NonNull TextView textFonts, @NonNull TextView textOutline, @NonNull TextView textScale, @NonNull TextView textShadow, @NonNull TextView textStroke) {
        this.rootView = rootView;
        this.textEditorMenu = textEditorMenu;
        this.panel3d = panel3d;
        this.panelBg = panelBg;
        this.panelColor = panelColor;
        this.panelControl = panelControl;
        this.panelFont = panelFont;
        this.panelOutline = panelOutline;
        this.panelScale = panelScale;
        this.panelShadow = panelShadow;
        this.panelStroke = panelStroke;
        this.text3dEffect = text3dEffect;
        this.textBg = textBg;
        this.textColors = textColors;
        this.textControls = textControls;
        this.textFonts = textFonts;
        this.textOutline = textOutline;
        this.textScale = textScale;
        this.textShadow = textShadow;
        this.textStroke = textStroke;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that bind received, not the menu or any panel.
        return rootView;
    }

    @NonNull
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach forced to false gives the view the parent's layout params;
        // attaching is done below only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_text_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextEditorBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be reported by name.
        int id;
        // The labeled block sends every failed lookup to one shared error path; the block ends in
        // a return, so control reaches the code after it only through a break, meaning some lookup
        // returned null.
        missingId: {
            // Each step sets id before its lookup, so after a break id holds exactly the ID that
            // was not found; for example, if lyColor is missing, panel3d and panelBg are already
            // bound and the message names lyColor.
            id = R.id.layout_text_editor_menu;
            HorizontalScrollView textEditorMenu = ViewBindings.findChildViewById(rootView, R.id.layout_text_editor_menu);
            if (textEditorMenu == null) {
                break missingId;
            }

            id = R.id.ly3d;
            View ly3d = ViewBindings.findChildViewById(rootView, R.id.ly3d);
            if (ly3d == null) {
                break missingId;
            }
            // The nested bind runs at once, so a panel missing one of its own children throws from
            // inside LayoutText3dBinding.bind before any later top-level ID is looked up.
            LayoutText3dBinding panel3d = LayoutText3dBinding.bind(ly3d);

            id = R.id.lyBg;
            View lyBg = ViewBindings.findChildViewById(rootView, R.id.lyBg);
            if (lyBg == null) {
                break missingId;
            }
            LayoutTextBackgroundBinding panelBg = LayoutTextBackgroundBinding.bind(lyBg);

            id = R.id.lyColor;
            View lyColor = ViewBindings.findChildViewById(rootView, R.id.lyColor);
            if (lyColor == null) {
                break missingId;
            }
            // Panel IDs and binding types do not follow one naming pattern (lyColor binds
            // TextColorBinding, lyOutline binds OutlinePickerBinding), so the pairing is fixed
            // only by these lines.
            TextColorBinding panelColor = TextColorBinding.bind(lyColor);

            id = R.id.lyControl;
            View lyControl = ViewBindings.findChildViewById(rootView, R.id.lyControl);
            if (lyControl == null) {
                break missingId;
            }
            TextControlBinding panelControl = TextControlBinding.bind(lyControl);

            id = R.id.lyFont;
            View lyFont = ViewBindings.findChildViewById(rootView, R.id.lyFont);
            if (lyFont == null) {
                break missingId;
            }
            LayoutTextFontsBinding panelFont = LayoutTextFontsBinding.bind(lyFont);

            id = R.id.lyOutline;
            View lyOutline = ViewBindings.findChildViewById(rootView, R.id.lyOutline);
            if (lyOutline == null) {
                break missingId;
            }
            OutlinePickerBinding panelOutline = OutlinePickerBinding.bind(lyOutline);

            id = R.id.lyScale;
            View lyScale = ViewBindings.findChildViewById(rootView, R.id.lyScale);
            if (lyScale == null) {
                break missingId;
            }
            LayoutTextScaleBinding panelScale = LayoutTextScaleBinding.bind(lyScale);

            id = R.id.lyShadow;
            View lyShadow = ViewBindings.findChildViewById(rootView, R.id.lyShadow);
            if (lyShadow == null) {
                break missingId;
            }
            LayoutTextShadowBinding panelShadow = LayoutTextShadowBinding.bind(lyShadow);

            id = R.id.lyStroke;
            View lyStroke = ViewBindings.findChildViewById(rootView, R.id.lyStroke);
            if (lyStroke == null) {
                break missingId;
            }
            LayoutTextStrokeBinding panelStroke = LayoutTextStrokeBinding.bind(lyStroke);

            // From here on the lookups are plain TextViews with no nested binding; a view with the
            // right ID but another type fails on the assignment with ClassCastException.
            id = R.id.tv3DEffect;
            TextView text3dEffect = ViewBindings.findChildViewById(rootView, R.id.tv3DEffect);
            if (text3dEffect == null) {
                break missingId;
            }

            id = R.id.tvBG;
            TextView textBg = ViewBindings.findChildViewById(rootView, R.id.tvBG);
            if (textBg == null) {
                break missingId;
            }

            id = R.id.tvColors;
            TextView textColors = ViewBindings.findChildViewById(rootView, R.id.tvColors);
            if (textColors == null) {
                break missingId;
            }

            id = R.id.tvControls;
            TextView textControls = ViewBindings.findChildViewById(rootView, R.id.tvControls);
            if (textControls == null) {
                break missingId;
            }

            id = R.id.tvFonts;
            TextView textFonts = ViewBindings.findChildViewById(rootView, R.id.tvFonts);
            if (textFonts == null) {
                break missingId;
            }

            id = R.id.tvOutline;
            TextView textOutline = ViewBindings.findChildViewById(rootView, R.id.tvOutline);
            if (textOutline == null) {
                break missingId;
            }

            id = R.id.tvScale;
            TextView textScale = ViewBindings.findChildViewById(rootView, R.id.tvScale);
            if (textScale == null) {
                break missingId;
            }

            id = R.id.tvShadow;
            TextView textShadow = ViewBindings.findChildViewById(rootView, R.id.tvShadow);
            if (textShadow == null) {
                break missingId;
            }

            id = R.id.tvStroke;
            TextView textStroke = ViewBindings.findChildViewById(rootView, R.id.tvStroke);
            if (textStroke == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; all nineteen
            // child references are passed in the constructor's parameter order.
            return new FragmentTextEditorBinding((ConstraintLayout) rootView, textEditorMenu,
                    panel3d, panelBg, panelColor, panelControl, panelFont, panelOutline, panelScale, panelShadow, panelStroke,
                    text3dEffect, textBg, textColors, textControls, textFonts, textOutline, textScale, textShadow, textStroke);
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows the
        // readable ID instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
