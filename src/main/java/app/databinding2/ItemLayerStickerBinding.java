/*
 * Holds the views of one item_layer_sticker row: a LinearLayout root with three ImageViews. A list
 * adapter or similar caller can inflate a row through inflate with its parent, or rebind an
 * existing row view through bind. Both paths end in bind, which requires all three images to be
 * present and throws naming the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemLayerStickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHandleSticker;

  @NonNull
  public final ImageView imgLockSticker;

  @NonNull
  public final ImageView imgViewLayer;

  public ItemLayerStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHandleSticker, @NonNull ImageView imgLockSticker,
      @NonNull ImageView imgViewLayer) {
    this.rootView = rootView;
    this.imgHandleSticker = imgHandleSticker;
    this.imgLockSticker = imgLockSticker;
    this.imgViewLayer = imgViewLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params. This
    // matters for list containers, which attach rows themselves, so they would pass attachToParent
    // as false.
    View root = inflater.inflate(R.layout.item_layer_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerStickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order handle, lock, view. id tracks the current one, so if
    // img_lock_sticker is missing, the error names it even when img_view_layer is also absent.
    missingId: {
      id = R.id.img_handle_sticker;
      ImageView imgHandleSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgHandleSticker == null) {
        break missingId;
      }

      id = R.id.img_lock_sticker;
      ImageView imgLockSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgLockSticker == null) {
        break missingId;
      }

      id = R.id.img_view_layer;
      ImageView imgViewLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLayer == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last. A mismatched root type surfaces as
      // ClassCastException only after all three children are found.
      return new ItemLayerStickerBinding((LinearLayout) rootView, imgHandleSticker, imgLockSticker,
          imgViewLayer);
    }
    // The name lookup uses the root's Resources, so the failing int id is shown by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
