/*
 * Binds the layout_save_option_dialog layout: a FrameLayout root with two ImageViews, two
 * TextViews and two ConstraintLayouts. The inflate overloads create the tree and delegate to bind.
 * bind finds each child by id in sequence and returns a binding only when all six exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class SaveOptionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDesign;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared and looked up as a ConstraintLayout despite the tv prefix, so the layout must use a
   * ConstraintLayout for this id.
   */
  @NonNull
  public final ConstraintLayout tvSaveDesign;

  /**
   * Also a ConstraintLayout, found by id like tvSaveDesign.
   */
  @NonNull
  public final ConstraintLayout tvSaveImage;

  public SaveOptionDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgDesign, @NonNull TextView tvDesign, @NonNull TextView tvSave,
      @NonNull ConstraintLayout tvSaveDesign, @NonNull ConstraintLayout tvSaveImage) {
    this.rootView = rootView;
    this.img = img;
    this.imgDesign = imgDesign;
    this.tvDesign = tvDesign;
    this.tvSave = tvSave;
    this.tvSaveDesign = tvSaveDesign;
    this.tvSaveImage = tvSaveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and attaching happens only on request below. That
    // request requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_save_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so the labeled break always exits with the
    // id of the first missing view. For example, a layout without tv_save reports R.id.tv_save,
    // and tvSaveDesign and tvSaveImage are never checked.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_design;
      ImageView imgDesign = ViewBindings.findChildViewById(rootView, id);
      if (imgDesign == null) {
        break missingId;
      }

      id = R.id.tv_design;
      TextView tvDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvDesign == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveDesign;
      ConstraintLayout tvSaveDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDesign == null) {
        break missingId;
      }

      id = R.id.tvSaveImage;
      ConstraintLayout tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      // All six children are present here. The root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new SaveOptionDialogBinding((FrameLayout) rootView, img, imgDesign, tvDesign, tvSave,
          tvSaveDesign, tvSaveImage);
    }
    // Looks up the resource name of the failing id so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
