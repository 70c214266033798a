/*
 * Binds layout_gallery_or_camera_dialog, a FrameLayout root with three TextViews: a title and
 * labels for camera and gallery. inflate builds the tree, and bind looks up lb_title, tvLbCamera
 * and tvLbGallery in that order, so the exception names the first one that is absent.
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

public final class LayoutGalleryOrCameraDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final TextView tvLbCamera;

  @NonNull
  public final TextView tvLbGallery;

  /**
   * The arguments must be the child views already found; the constructor stores them without
   * checking them.
   */
  public LayoutGalleryOrCameraDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView lbTitle,
      @NonNull TextView tvLbCamera, @NonNull TextView tvLbGallery) {
    this.rootView = rootView;
    this.lbTitle = lbTitle;
    this.tvLbCamera = tvLbCamera;
    this.tvLbGallery = tvLbGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryOrCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryOrCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view stays the layout root; adding it to the parent
    // afterwards attaches it when that is requested.
    View root = inflater.inflate(R.layout.layout_gallery_or_camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryOrCameraDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // If lb_title is absent, id stays at lb_title and the two later lookups never run.
      id = R.id.lb_title;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.tvLbCamera;
      TextView tvLbCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvLbCamera == null) {
        break missingId;
      }

      id = R.id.tvLbGallery;
      TextView tvLbGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvLbGallery == null) {
        break missingId;
      }

      // Reached only when all three views are present; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutGalleryOrCameraDialogBinding((FrameLayout) rootView, lbTitle,
          tvLbCamera, tvLbGallery);
    }
    // For example, a missing tvLbCamera yields a message ending in id/tvLbCamera, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
