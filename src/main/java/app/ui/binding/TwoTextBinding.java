/*
 * Binds the two_text layout's ConstraintLayout root to an icon and two text views. Each inflate
 * overload defers to bind. bind looks up each child by id below the root and throws on the first
 * one missing, so a binding returned from bind has all three fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View Binding for a two-text layout.
 * This binding corresponds to layout resource: R.layout.two_text
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                          @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent there are no parent layout params and nothing is
        // attached.
        return TwoTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root instead of the parent.
        // addView does the attaching and needs a non-null parent.
        View view = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        int id;
        id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        // A tree without the icon fails here with its resource name in the message, and the two
        // text views are never examined.
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.first_text;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.second_text;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // Fails with ClassCastException if the root is not a ConstraintLayout.
        return new TwoTextBinding((ConstraintLayout) view, icon, firstText, secondText);
    }
}
