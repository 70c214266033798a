/*
 * Binds the activity_color_picker screen, exposing a button, a color preview image, a
 * RecyclerView, a Toolbar and a text view under a ConstraintLayout root. Both inflate overloads
 * end in bind, and bind is also the entry point when the view tree already exists. bind looks up
 * the five children in a fixed order and stops at the first one it cannot find. Otherwise it
 * passes them, with the cast root, to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ColorPickerActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton pickOtherButton;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView currentColorText;

  public ColorPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton pickOtherButton, @NonNull ImageView colorImage,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView currentColorText) {
    this.rootView = rootView;
    this.pickOtherButton = pickOtherButton;
    this.colorImage = colorImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.currentColorText = currentColorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; reaching the
    // return inside it means every required view was found.
    missingId: {
      id = R.id.btnPickOther;
      AppCompatButton pickOtherButton = ViewBindings.findChildViewById(rootView, R.id.btnPickOther);
      if (pickOtherButton == null) {
        break missingId;
      }

      id = R.id.imgColor;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, R.id.imgColor);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the background picker binding, but the search is limited
      // to this root, so the shared ID resolves to this layout's own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentColor;
      TextView currentColorText = ViewBindings.findChildViewById(rootView, R.id.tvCurrentColor);
      if (currentColorText == null) {
        break missingId;
      }

      return new ColorPickerActivityBinding((ConstraintLayout) rootView, pickOtherButton, colorImage,
          recyclerView, toolbar, currentColorText);
    }
    // If several views are absent, only the first in lookup order is reported: with both imgColor
    // and tvCurrentColor missing, the message names imgColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
