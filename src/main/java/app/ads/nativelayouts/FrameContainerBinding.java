/*
 * Builds the view binding for the frameContainer layout, whose FrameLayout root must hold a
 * FrameLayout child with the containerAds id. Both inflate overloads end in bind. bind looks that
 * child up and returns both views in one binding, or throws an error that names the missing id.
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

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAds;

  public FrameContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerAds) {
    this.rootView = rootView;
    this.containerAds = containerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // without adding the view; the returned view is then the layout's own root, which bind needs,
    // not the parent.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.frameContainer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = AdLayoutResources.ViewIds.containerAds;
      FrameLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when the
      // child was found.
      return new FrameContainerBinding((FrameLayout) rootView, containerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
