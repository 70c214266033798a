/*
 * Wraps the item_mivi_nix layout as typed fields: a FrameLayout, two ImageViews and a
 * LottieAnimationView under a ConstraintLayout root. The inflate overloads build the view tree,
 * and bind checks every child id in turn. The first null lookup ends the check, and its id becomes
 * the name in a NullPointerException. A binding is built only when all four views are found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * Binds item_mivi_nix: one rendered auto-design logo, its lock badge and loading animation.
 */
public final class ItemMiviNixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBuy;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LottieAnimationView progressAnimation;

  /**
   * Takes views already found by bind; nothing here checks them, so calling it directly bypasses
   * the missing-view check.
   */
  public ItemMiviNixBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView imgBuy, @NonNull ImageView imgLogo, @NonNull LottieAnimationView progressAnimation) {
    this.rootView = rootView;
    this.container = container;
    this.imgBuy = imgBuy;
    this.imgLogo = imgLogo;
    this.progressAnimation = progressAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiviNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiviNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_mivi_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiviNixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // container is checked first, so a layout missing every child reports container, not
      // progressAnimation.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBuy;
      ImageView imgBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgBuy == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException.
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type surfaces only
      // once the children are all present.
      return new ItemMiviNixBinding((ConstraintLayout) rootView, container, imgBuy, imgLogo, progressAnimation);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
