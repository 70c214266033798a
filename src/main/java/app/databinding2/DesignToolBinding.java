/*
 * Wraps the view_design_tool layout as typed fields: a LinearLayout root and five ItemToolView
 * children. Both inflate overloads build the tree and end in bind. bind looks each child up by ID
 * and passes them to the constructor, so bind returns a binding only when every required view was
 * found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.widget.ItemToolView;

public final class DesignToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemToolView itemArt;

  @NonNull
  public final ItemToolView itemBackground;

  @NonNull
  public final ItemToolView itemEffect;

  @NonNull
  public final ItemToolView itemImage;

  @NonNull
  public final ItemToolView itemText;

  /**
   * Same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout layout;

  public DesignToolBinding(@NonNull LinearLayout rootView, @NonNull ItemToolView itemArt,
      @NonNull ItemToolView itemBackground, @NonNull ItemToolView itemEffect,
      @NonNull ItemToolView itemImage, @NonNull ItemToolView itemText,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.itemArt = itemArt;
    this.itemBackground = itemBackground;
    this.itemEffect = itemEffect;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater can build the root's layout params from it
    // without attaching it. When attachToParent is true the parent must be non-null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.view_design_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignToolBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break lands on the error with the first missing view. If
    // itemEffect is absent, id is R.id.itemEffect, and itemImage and itemText are never searched.
    missingId: {
      id = R.id.itemArt;
      ItemToolView itemArt = (ItemToolView) ViewBindings.findChildViewById(rootView, id);
      if (itemArt == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      ItemToolView itemBackground = (ItemToolView) ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.itemEffect;
      ItemToolView itemEffect = (ItemToolView) ViewBindings.findChildViewById(rootView, id);
      if (itemEffect == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ItemToolView itemImage = (ItemToolView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemText;
      ItemToolView itemText = (ItemToolView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-ID message.
      LinearLayout layout = (LinearLayout) rootView;

      return new DesignToolBinding((LinearLayout) rootView, itemArt, itemBackground, itemEffect,
          itemImage, itemText, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
