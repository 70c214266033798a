/*
 * Wraps a settings layout whose root is a LinearLayout, with no child views to look up, and
 * exposes that root under two field names. inflate creates the view and passes it to bind, which
 * only checks for null and casts.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class LayoutIconSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout settingsLayout;

    public LayoutIconSettingsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout settingsLayout) {
        this.rootLayout = rootLayout;
        this.settingsLayout = settingsLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutIconSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIconSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_icon_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIconSettingsBinding bind(@NonNull View rootView) {
        // A null root is rejected here with the message rootView; without this check the casts
        // below would accept null and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields receive the same LinearLayout, so settingsLayout and getRoot() are
        // interchangeable; a root of another type fails with ClassCastException.
        LinearLayout settingsLayout = (LinearLayout) rootView;
        return new LayoutIconSettingsBinding((LinearLayout) rootView, settingsLayout);
    }
}
