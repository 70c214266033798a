/*
 * Wraps the item_background layout, whose root is a ConstraintLayout holding two ImageViews, and
 * exposes those views as final fields. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which looks up each
 * child by ID and throws as soon as one is absent.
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

public final class BackgroundItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lockImage;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  public BackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView lockImage,
      @NonNull ConstraintLayout backgroundLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lockImage = lockImage;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID that was not found; a
    // missing imgLock, for example, leaves id at R.id.imgLock.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, R.id.imgLock);
      if (lockImage == null) {
        break missingId;
      }

      ConstraintLayout backgroundLayout = (ConstraintLayout) rootView;

      return new BackgroundItemBinding((ConstraintLayout) rootView, imageView, lockImage,
          backgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
