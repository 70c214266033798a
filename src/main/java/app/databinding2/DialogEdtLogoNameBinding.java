/*
 * Builds the binding for R.layout.dialog_edt_logo_name and keeps only its root, cast to
 * LinearLayout. The one-argument inflate uses no parent. The three-argument form may attach the
 * root, then calls bind, which rejects a null root and casts.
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

/**
 * Binds dialog_edt_logo_name. Its callers find the name field and the buttons by id, so only the root is held.
 */
public final class DialogEdtLogoNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogEdtLogoNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdtLogoNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdtLogoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root. Attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.dialog_edt_logo_name, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdtLogoNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new DialogEdtLogoNameBinding((LinearLayout) rootView);
  }
}
