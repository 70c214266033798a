/*
 * Binds the shimmer_button layout's ConstraintLayout root to a button, a shimmer container, a dots
 * indicator and four optional text views. inflate defers to bind. bind requires the button,
 * shimmer and dots, and throws on the first of those that is missing. It looks up subtitle,
 * titleView, caption and footnote without a check, so those four fields are null whenever the
 * bound tree lacks them, and callers must null-check them before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.R;

/**
 * View Binding for a shimmer button layout.
 * This binding corresponds to layout resource: R.layout.shimmer_button
 */
public final class ShimmerButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Null when the bound tree has no subtitle view, since bind does not check this lookup.
     */
    @Nullable
    public final TextView subtitle;

    @Nullable
    public final AppCompatTextView titleView;

    @NonNull
    public final DotsIndicator dots;

    @Nullable
    public final TextView caption;

    @Nullable
    public final AppCompatTextView footnote;

    /**
     * Stores every view unchecked, including nulls for the optional ones. Only bind verifies the
     * three required views.
     */
    public ShimmerButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
                                @NonNull ShimmerFrameLayout shimmer, @Nullable TextView subtitle,
                                @Nullable AppCompatTextView titleView, @NonNull DotsIndicator dots,
                                @Nullable TextView caption, @Nullable AppCompatTextView footnote) {
        this.root = root;
        this.button = button;
        this.shimmer = shimmer;
        this.subtitle = subtitle;
        this.titleView = titleView;
        this.dots = dots;
        this.caption = caption;
        this.footnote = footnote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return ShimmerButtonBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerButtonBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root is returned for bind. addView
        // then attaches it, which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.shimmer_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ShimmerButtonBinding bind(@NonNull View view) {
        int id;
        id = R.id.button;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);
        // The required views are checked in the order button, shimmer, dots, and the first one
        // missing is named in the exception.
        if (button == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.shimmer;
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, id);
        if (shimmer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // These are optional lookups with no null check, so a layout lacking subtitle or
        // title_view still binds and those fields stay null.
        TextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, R.id.title_view);
        id = R.id.dots;
        DotsIndicator dots = ViewBindings.findChildViewById(view, id);
        if (dots == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The same applies to caption and footnote. Their absence never stops binding.
        TextView caption = ViewBindings.findChildViewById(view, R.id.caption);
        AppCompatTextView footnote = ViewBindings.findChildViewById(view, R.id.footnote);
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ShimmerButtonBinding((ConstraintLayout) view, button, shimmer, subtitle, titleView, dots, caption, footnote);
    }
}
