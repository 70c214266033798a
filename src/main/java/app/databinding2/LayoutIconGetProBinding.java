/*
 * Binds layout_icon_get_pro, whose root is a single ImageView with no child views to look up. bind
 * exposes that one view twice, as rootView and iconImage, and inflate passes it the freshly
 * inflated root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class LayoutIconGetProBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ImageView iconImage;

  public LayoutIconGetProBinding(@NonNull ImageView rootView, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconGetProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_icon_get_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconGetProBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    ImageView iconImage = (ImageView) rootView;

    return new LayoutIconGetProBinding((ImageView) rootView, iconImage);
  }
}
