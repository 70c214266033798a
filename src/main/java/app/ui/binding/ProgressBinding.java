/*
 * Binds the progress layout's ConstraintLayout root to an icon, a LinearProgressIndicator and a
 * label. inflate defers to bind. bind resolves the three children in order and throws on the first
 * one missing, so every field of a binding returned from bind is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.R;

/**
 * View Binding for a progress indicator layout.
 * This binding corresponds to layout resource: R.layout.progress
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Keeps the passed views as they are. Only bind checks that they exist.
     */
    public ProgressBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                           @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView label) {
        this.root = root;
        this.icon = icon;
        this.progress = progress;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is built without parent layout params and is left
        // unattached.
        return ProgressBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs.
        // Attaching is left to addView, which requires a non-null parent.
        View view = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        int id;
        id = R.id.progress_icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        // If progress_icon is absent, the message holds its full resource name and the later ids
        // are never looked up.
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.progress;
        LinearProgressIndicator progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.progress_label;
        AppCompatTextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // Fails with ClassCastException if the root is not a ConstraintLayout.
        return new ProgressBinding((ConstraintLayout) view, icon, progress, label);
    }
}
