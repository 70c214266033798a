/*
 * Builds the view binding for the framePlaceholder layout: a FrameLayout root plus its required
 * FrameLayout child with the containerAds id. Inflation always passes through bind. bind checks
 * that the child exists before it builds the binding, so a binding that is returned never holds a
 * null view.
 */
package app.ads.nativelayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.AdLayoutResources;

public final class FramePlaceholderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAds;

  public FramePlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerAds) {
    this.rootView = rootView;
    this.containerAds = containerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the returned view is the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.framePlaceholder, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramePlaceholderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = AdLayoutResources.ViewIds.containerAds;
      FrameLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      // This runs only after the child lookup succeeded. The root cast fails with
      // ClassCastException if the layout root is not a FrameLayout.
      return new FramePlaceholderBinding((FrameLayout) rootView, containerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
