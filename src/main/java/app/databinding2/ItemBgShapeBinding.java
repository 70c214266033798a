/*
 * Binds view_item_bg_shape, a ConstraintLayout root with two ImageView children, to typed fields.
 * The inflate overloads create the view and call bind. bind fetches both images by ID and
 * constructs the binding only when both exist.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemBgShapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgShape;

  public ItemBgShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgShape) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgShape = imgShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's XML layout params be built from
    // parent. Attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_bg_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgCheck is searched first, so if both images are missing the error names imgCheck. If
      // only imgShape is missing, id has moved on to R.id.imgShape.
      id = R.id.imgCheck;
      ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgShape;
      ImageView imgShape = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShape == null) {
        break missingId;
      }

      return new ItemBgShapeBinding((ConstraintLayout) rootView, imgCheck, imgShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
