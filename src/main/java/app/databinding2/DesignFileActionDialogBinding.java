/*
 * Wraps the inflated R.layout.design_file_action_dialog and exposes only its LinearLayout root. No
 * child views are looked up. inflate defers to bind, whose only checks are the null guard and the
 * cast.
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
 * Binds design_file_action_dialog. Its callers find tvOpen and tvDelete by id, so only the root is held.
 */
public final class DesignFileActionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DesignFileActionDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignFileActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignFileActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.design_file_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignFileActionDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new DesignFileActionDialogBinding((LinearLayout) rootView);
  }
}
