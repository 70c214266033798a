/*
 * Wraps a tab layout whose root is a FrameLayout holding one required TextView, and gives callers
 * typed access to both. Either inflate overload sends the new view through bind, which can also be
 * called on a view that is already inflated. bind fails fast with a NullPointerException that
 * names the missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class CustomTabStyleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout tabFrame;

    @NonNull
    public final TextView nameText;

    public CustomTabStyleBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout tabFrame, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.tabFrame = tabFrame;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CustomTabStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater apply the parent's layout
        // params without attaching the view; attaching happens below only when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.custom_tab_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabStyleBinding bind(@NonNull View rootView) {
        // The root itself is the tab frame, so rootLayout and tabFrame always refer to the same
        // object; a root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout tabFrame = (FrameLayout) rootView;

        int id = R.id.tv_name_tab;
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name_tab);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CustomTabStyleBinding((FrameLayout) rootView, tabFrame, nameText);
    }
}
