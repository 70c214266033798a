/*
 * Builds the view binding for the frameWrapper layout. Unlike the other frame bindings, bind does
 * no child lookup: rootView and containerAds are the same FrameLayout. Views added through
 * containerAds therefore go straight into the root.
 */
package app.ads.nativelayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbenix.adsmodule.AdLayoutResources;

public final class FrameWrapperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAds;

  public FrameWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerAds) {
    this.rootView = rootView;
    this.containerAds = containerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.frameWrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameWrapperBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast result fills both fields. It throws ClassCastException if the layout root is not a
    // FrameLayout.
    return new FrameWrapperBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
