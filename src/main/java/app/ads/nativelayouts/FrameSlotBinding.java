/*
 * Builds the view binding for the frameSlot layout, which holds a FrameLayout root and a
 * FrameLayout child with the containerAds id. inflate adds the root to the parent only on request
 * and then calls bind. bind returns the binding or throws when the child is absent.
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

public final class FrameSlotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAds;

  public FrameSlotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerAds) {
    this.rootView = rootView;
    this.containerAds = containerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root and lets the
    // parent decide the layout params.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.frameSlot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameSlotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A labeled block stands in for early returns: a break leaves the block and reaches the throw
    // below.
    missingId: {
      id = AdLayoutResources.ViewIds.containerAds;
      FrameLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      return new FrameSlotBinding((FrameLayout) rootView, containerAds);
    }
    // The message uses the resource name of the id that failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
