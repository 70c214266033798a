/*
 * Binds the exit_native_ad layout to typed fields. inflate creates the view tree under an optional
 * parent and hands the root to bind. bind looks up the exit view and the button among the root's
 * children and fails fast with the missing view's resource name. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package app.ads.nativelayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyExitNativeView;
import com.lanbenix.adsmodule.R;

public final class ExitNativeAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyExitNativeView exitNativeView;

    @NonNull
    public final Button exitButton;

    public ExitNativeAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyExitNativeView exitNativeView, @NonNull Button exitButton) {
        this.rootView = rootView;
        this.exitNativeView = exitNativeView;
        this.exitButton = exitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from the parent,
        // and attaching is done separately so bind always gets the inflated root. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.exit_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitNativeAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A break leaves this block with id still holding the lookup that failed. For example, a
        // missing exit button breaks after id was set to R.id.exit_button, so the exception below
        // names that id.
        missingId: {
            id = R.id.exit_native_view;
            MyExitNativeView exitNativeView = ViewBindings.findChildViewById(rootView, id);
            if (exitNativeView == null) {
                break missingId;
            }

            id = R.id.exit_button;
            Button exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            return new ExitNativeAdBinding((ConstraintLayout) rootView, exitNativeView, exitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
