/*
 * Binds the list_layout resource's FrameLayout root and six views found below it to final typed
 * fields: a content LinearLayout, a RecyclerView, three labels and a RelativeLayout footer. Each
 * inflate overload ends in bind. bind looks up all six children by id and throws on the first one
 * that is absent, so a binding returned from bind never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View Binding for a list layout with labels.
 * This binding corresponds to layout resource: R.layout.list_layout
 */
public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final RelativeLayout footer;

    /**
     * Stores the given views as they are, without checking them or checking that they share one
     * tree. Only bind verifies that each view exists.
     */
    public ListLayoutBinding(@NonNull FrameLayout root, @NonNull LinearLayout content,
                             @NonNull RecyclerView list, @NonNull TextView firstLabel,
                             @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
                             @NonNull RelativeLayout footer) {
        this.root = root;
        this.content = content;
        this.list = list;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.footer = footer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // params from any parent.
        return ListLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so inflate returns the
        // layout's own root rather than the parent. addView then attaches that root, which needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View view) {
        int id;
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(view, id);
        // Each lookup searches the descendants of view and throws NullPointerException naming the
        // missing id. The order of these lookups decides which id is reported when several are
        // absent.
        if (content == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.first_label;
        TextView firstLabel = ViewBindings.findChildViewById(view, id);
        if (firstLabel == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.second_label;
        TextView secondLabel = ViewBindings.findChildViewById(view, id);
        if (secondLabel == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.third_label;
        TextView thirdLabel = ViewBindings.findChildViewById(view, id);
        if (thirdLabel == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.footer;
        RelativeLayout footer = ViewBindings.findChildViewById(view, id);
        if (footer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The root is cast to FrameLayout, so binding a view of another type fails with
        // ClassCastException, but only after all six children were found.
        return new ListLayoutBinding((FrameLayout) view, content, list, firstLabel, secondLabel, thirdLabel, footer);
    }
}
