/*
 * Binds the custom_tab_my_design layout, where the root FrameLayout itself serves as the container
 * field and one TextView child holds the name. The inflate overloads create the tree and pass it
 * to bind, which needs only the text view to be present.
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

public final class CustomTabMyDesignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvNameMyDesign;

  public CustomTabMyDesignBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tvNameMyDesign) {
    this.rootView = rootView;
    this.container = container;
    this.tvNameMyDesign = tvNameMyDesign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_my_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabMyDesignBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root. A root of another type fails
      // here with ClassCastException, before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_name_my_design;
      TextView tvNameMyDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMyDesign == null) {
        break missingId;
      }

      return new CustomTabMyDesignBinding((FrameLayout) rootView, container, tvNameMyDesign);
    }
    // Reached only when tv_name_my_design is absent, since that is the one id that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
