/*
 * Binds the layout_ratio_item layout, whose LinearLayout root contains a ConstraintLayout, an
 * ImageView and a TextView. Both inflate overloads hand the new tree to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class RatioItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  /**
   * This is not the binding's root. It is a ConstraintLayout child whose resource ID is rootView,
   * while the rootView field holds the outer LinearLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvRatio;

  public RatioItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rootLayout = rootLayout;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ratio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioItemBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, R.id.imgSelect);
      if (imgSelect == null) {
        break missingId;
      }

      // findChildViewById searches beneath the view passed in, so the ID rootView resolves to the
      // inner ConstraintLayout and not to the root itself.
      id = R.id.rootView;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, R.id.tvRatio);
      if (tvRatio == null) {
        break missingId;
      }

      // The cast requires the outer view to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new RatioItemBinding((LinearLayout) rootView, imgSelect, rootLayout, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
