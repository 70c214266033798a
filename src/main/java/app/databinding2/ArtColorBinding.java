/*
 * Wraps the views of the fragment_art_color layout in one object: a LinearLayout root holding
 * three ImageViews, a LineColorPicker and two SeekBars. Both inflate overloads route through bind,
 * which finds each child by id in a fixed order. bind returns a fully populated binding or throws
 * on the first child it cannot find. Callers reach the widgets through the final fields and the
 * container through getRoot.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

import uz.shift.colorpicker.LineColorPicker;

public final class ArtColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgColorPicker;

  @NonNull
  public final ImageView imgPalette;

  @NonNull
  public final ImageView imgReset;

  /**
   * This is the same object as rootView. bind assigns it from a cast of the root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * This is a picker widget from the uz.shift.colorpicker library, found by id like the platform
   * views.
   */
  @NonNull
  public final LineColorPicker lineColorPicker;

  @NonNull
  public final SeekBar sbColor;

  @NonNull
  public final SeekBar sbTransparent;

  public ArtColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgColorPicker,
      @NonNull ImageView imgPalette, @NonNull ImageView imgReset, @NonNull LinearLayout layout,
      @NonNull LineColorPicker lineColorPicker, @NonNull SeekBar sbColor,
      @NonNull SeekBar sbTransparent) {
    this.rootView = rootView;
    this.imgColorPicker = imgColorPicker;
    this.imgPalette = imgPalette;
    this.imgReset = imgReset;
    this.layout = layout;
    this.lineColorPicker = lineColorPicker;
    this.sbColor = sbColor;
    this.sbTransparent = sbTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that parent, if given, only shapes its layout params. An
    // attach happens only below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_art_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtColorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is overwritten before each one. If imgPalette is
    // missing, the break happens with id equal to R.id.imgPalette, so the exception names that
    // view and none after it is searched.
    missingId: {
      id = R.id.imgColorPicker;
      ImageView imgColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPicker == null) {
        break missingId;
      }

      id = R.id.imgPalette;
      ImageView imgPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgPalette == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      // The cast comes after the three image lookups, so a missing image is reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.lineColorPicker;
      LineColorPicker lineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (lineColorPicker == null) {
        break missingId;
      }

      id = R.id.sbColor;
      SeekBar sbColor = ViewBindings.findChildViewById(rootView, id);
      if (sbColor == null) {
        break missingId;
      }

      id = R.id.sbTransparent;
      SeekBar sbTransparent = ViewBindings.findChildViewById(rootView, id);
      if (sbTransparent == null) {
        break missingId;
      }

      return new ArtColorBinding((LinearLayout) rootView, imgColorPicker, imgPalette, imgReset,
          layout, lineColorPicker, sbColor, sbTransparent);
    }
    // Runs only after a break. It resolves the last attempted id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
