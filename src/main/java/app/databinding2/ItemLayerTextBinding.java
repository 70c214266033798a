/*
 * Holds the views of one item_layer_text row: a LinearLayout root with two ImageViews and a
 * TextView. inflate creates the row, optionally attaches it to a parent, then calls bind. bind
 * finds each child by id and either returns a complete binding or throws naming the first one
 * missing, so fields are never null after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemLayerTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHandleText;

  @NonNull
  public final ImageView imgLockText;

  @NonNull
  public final TextView tvLayerText;

  public ItemLayerTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHandleText,
      @NonNull ImageView imgLockText, @NonNull TextView tvLayerText) {
    this.rootView = rootView;
    this.imgHandleText = imgHandleText;
    this.imgLockText = imgLockText;
    this.tvLayerText = tvLayerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerTextBinding bind(@NonNull View rootView) {
    int id;
    // The steps run handle, lock, then text label. Before each one, id is set to the view about to
    // be searched, so a break carries the id of the first absent view into the exception below.
    missingId: {
      id = R.id.img_handle_text;
      ImageView imgHandleText = ViewBindings.findChildViewById(rootView, id);
      if (imgHandleText == null) {
        break missingId;
      }

      id = R.id.img_lock_text;
      ImageView imgLockText = ViewBindings.findChildViewById(rootView, id);
      if (imgLockText == null) {
        break missingId;
      }

      id = R.id.tv_layer_text;
      TextView tvLayerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root is cast to LinearLayout here,
      // so another root type throws ClassCastException.
      return new ItemLayerTextBinding((LinearLayout) rootView, imgHandleText, imgLockText,
          tvLayerText);
    }
    // Resolves the id that failed to a resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
