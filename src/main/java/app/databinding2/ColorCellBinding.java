/*
 * Binds the item_color_cell layout, a ConstraintLayout root around a single ImageView, for use as
 * one cell. inflate creates the view and delegates to bind, which requires the img child and
 * throws, naming it, when it is absent.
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

public final class ColorCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorImage;

  public ColorCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorImage) {
    this.rootView = rootView;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_color_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches the root's descendants, so the img view need not be a direct
      // child.
      ImageView colorImage = ViewBindings.findChildViewById(rootView, R.id.img);
      if (colorImage == null) {
        break missingId;
      }

      return new ColorCellBinding((ConstraintLayout) rootView, colorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
