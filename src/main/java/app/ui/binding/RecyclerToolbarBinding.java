/*
 * Binds the recycler_toolbar layout's ConstraintLayout root to a title text view, a RecyclerView
 * and a Toolbar. Each inflate overload ends in bind. bind finds the three children by id below the
 * root and throws if any is missing, so all fields of the binding it returns are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View Binding for a recycler view with toolbar layout.
 * This binding corresponds to layout resource: R.layout.recycler_toolbar
 */
public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * No checks happen here. A binding built directly can hold views that bind never verified.
     */
    public RecyclerToolbarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title,
                                  @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent and no parent-derived layout params.
        return RecyclerToolbarBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, not the parent. addView
        // attaches it afterwards and needs a non-null parent.
        View view = inflater.inflate(R.layout.recycler_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View view) {
        int id;
        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        // The title is checked first, so when several ids are missing the message names title.
        if (title == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // Binding a root that is not a ConstraintLayout fails here with ClassCastException.
        return new RecyclerToolbarBinding((ConstraintLayout) view, title, recyclerView, toolbar);
    }
}
