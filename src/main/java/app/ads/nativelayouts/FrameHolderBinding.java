/*
 * Builds the view binding for the frameHolder layout, a FrameLayout root that must contain a
 * FrameLayout child with the containerAds id. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks the child up and either returns the pair or throws.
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

public final class FrameHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAds;

  public FrameHolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerAds) {
    this.rootView = rootView;
    this.containerAds = containerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root by the
    // parent's layout params while still returning the layout root.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.frameHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error after it.
    missingId: {
      id = AdLayoutResources.ViewIds.containerAds;
      FrameLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      return new FrameHolderBinding((FrameLayout) rootView, containerAds);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
