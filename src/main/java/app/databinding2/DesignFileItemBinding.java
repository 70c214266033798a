/*
 * Binds the item_design_file layout, a ConstraintLayout root with two ImageViews and a TextView.
 * inflate produces the view tree, and bind resolves the children in order, building the binding
 * only when all three are present.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class DesignFileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up through R.id.imageTransparentGrid. The field names differ from the layout IDs, so
   * check the mapping in bind when changing the layout.
   */
  @NonNull
  public final ImageView transparentGridImage;

  @NonNull
  public final ImageView designImage;

  @NonNull
  public final TextView nameText;

  public DesignFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView transparentGridImage, @NonNull ImageView designImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.transparentGridImage = transparentGridImage;
    this.designImage = designImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageTransparentGrid;
      ImageView transparentGridImage = ViewBindings.findChildViewById(rootView, R.id.imageTransparentGrid);
      if (transparentGridImage == null) {
        break missingId;
      }

      // designImage comes from the generic R.id.imageView, the same ID the background item binding
      // uses. Each lookup searches only its own root, so the two do not clash.
      id = R.id.imageView;
      ImageView designImage = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (designImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (nameText == null) {
        break missingId;
      }

      return new DesignFileItemBinding((ConstraintLayout) rootView, transparentGridImage,
          designImage, nameText);
    }
    // At this point id still holds the last assigned ID, which belongs to the lookup that returned
    // null; getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
