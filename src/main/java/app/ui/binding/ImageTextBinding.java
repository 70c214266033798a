/*
 * Binds the image_text layout's RelativeLayout root, two icons and a label to typed fields. Both
 * inflate overloads inflate the layout and pass the result to bind. bind finds each required child
 * by id and throws if one is missing. The root view is stored twice, as root and as container, so
 * the two fields always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View Binding for an image and text layout.
 * This binding corresponds to layout resource: R.layout.image_text
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    public ImageTextBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView leftIcon,
                            @NonNull AppCompatImageView rightIcon, @NonNull RelativeLayout container,
                            @NonNull TextView label) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ImageTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params built for it. Attaching is done
        // by addView below, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        int id;
        id = R.id.left_icon;
        AppCompatImageView leftIcon = ViewBindings.findChildViewById(view, id);
        // findChildViewById searches below the given view, not the view itself. The checks stop at
        // the first missing child, so the message names that child by its full resource name, in
        // the form package:id/left_icon.
        if (leftIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.right_icon;
        AppCompatImageView rightIcon = ViewBindings.findChildViewById(view, id);
        if (rightIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The root layout doubles as the container.
        RelativeLayout container = (RelativeLayout) view;
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The same RelativeLayout goes in as both root and container. A view of any other type has
        // already failed the cast above with ClassCastException.
        return new ImageTextBinding(container, leftIcon, rightIcon, container, label);
    }
}
