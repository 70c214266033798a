/*
 * Binds item_texture, a ConstraintLayout root with two ImageViews, to typed final fields. inflate
 * creates the view, and bind looks up both images by ID. bind returns the binding or throws with
 * the name of the missing image.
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

public final class TextureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLockTexture;

  @NonNull
  public final ImageView imgTexture;

  public TextureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLockTexture, @NonNull ImageView imgTexture) {
    this.rootView = rootView;
    this.imgLockTexture = imgLockTexture;
    this.imgTexture = imgTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is this layout's root even when a
    // parent is given. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_texture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_lock_texture is checked before img_texture, so when both are absent only
      // img_lock_texture is named in the error.
      id = R.id.img_lock_texture;
      ImageView imgLockTexture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLockTexture == null) {
        break missingId;
      }

      id = R.id.img_texture;
      ImageView imgTexture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTexture == null) {
        break missingId;
      }

      return new TextureItemBinding((ConstraintLayout) rootView, imgLockTexture, imgTexture);
    }
    // A missing ID raises a NullPointerException whose message is the fixed prefix plus the
    // package:id/name string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
