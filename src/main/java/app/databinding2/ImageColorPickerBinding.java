/*
 * Binds the activity_image_color_picker layout, a ConstraintLayout root with an ImageView and two
 * LinearLayouts. Both inflate overloads create the tree and pass it to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one missing, so a
 * binding built this way always has all three views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ImageColorPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutPicker;

  /**
   * Found under the ID ly_color_picker, not under a name matching the field, unlike layoutPicker,
   * which comes from layout_picker.
   */
  @NonNull
  public final LinearLayout layoutColorPicker;

  public ImageColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutPicker,
      @NonNull LinearLayout layoutColorPicker) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutPicker = layoutPicker;
    this.layoutColorPicker = layoutColorPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the actual attach is done below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageColorPickerBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.imageView;
      // imageView is probed first, so if it and either layout are both missing, the message names
      // imageView.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_picker;
      LinearLayout layoutPicker = ViewBindings.findChildViewById(rootView, R.id.layout_picker);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.ly_color_picker;
      LinearLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, R.id.ly_color_picker);
      if (layoutColorPicker == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type fails with
      // ClassCastException.
      return new ImageColorPickerBinding((ConstraintLayout) rootView, imageView, layoutPicker,
          layoutColorPicker);
    }
    // The message carries the full package:type/entry resource name, for example
    // "<package>:id/ly_color_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
