/*
 * Inflates the amd_layout_my_native layout, whose root is a FrameLayout, and binds its one
 * required child, the adsContent frame, into final fields. Both inflate overloads lead into bind,
 * which looks up that child and either builds the binding or throws with the child's resource
 * name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class AmdLayoutMyNativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsContent;

  public AmdLayoutMyNativeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adsContent) {
    this.rootView = rootView;
    this.adsContent = adsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmdLayoutMyNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmdLayoutMyNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterward makes inflate return the layout's own root rather than
    // the parent, while the parent still supplies layout parameters for the root's attributes.
    View root = inflater.inflate(R.layout.amd_layout_my_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmdLayoutMyNativeBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new AmdLayoutMyNativeBinding((FrameLayout) rootView, adsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
