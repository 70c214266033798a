/*
 * Binds the layout_outline panel, a RelativeLayout root with palette and picker images, a
 * LineColorPicker, a SeekBar and a size text view. inflate builds the tree and calls bind. bind
 * finds the children in order and takes the root itself as pickerLayout. It builds the binding
 * only when every lookup succeeds and otherwise throws with the missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

import uz.shift.colorpicker.LineColorPicker;

public final class OutlinePickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView paletteImage;

  @NonNull
  public final ImageView pickerImage;

  /**
   * Holds the same RelativeLayout object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout pickerLayout;

  @NonNull
  public final LineColorPicker colorPicker;

  @NonNull
  public final SeekBar transparencySeekBar;

  @NonNull
  public final TextView sizeText;

  public OutlinePickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView paletteImage,
      @NonNull ImageView pickerImage, @NonNull RelativeLayout pickerLayout,
      @NonNull LineColorPicker colorPicker, @NonNull SeekBar transparencySeekBar,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.paletteImage = paletteImage;
    this.pickerImage = pickerImage;
    this.pickerLayout = pickerLayout;
    this.colorPicker = colorPicker;
    this.transparencySeekBar = transparencySeekBar;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlinePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlinePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlinePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgOutlinePalette;
      ImageView paletteImage = ViewBindings.findChildViewById(rootView, R.id.imgOutlinePalette);
      if (paletteImage == null) {
        break missingId;
      }

      id = R.id.imgOutlinePicker;
      ImageView pickerImage = ViewBindings.findChildViewById(rootView, R.id.imgOutlinePicker);
      if (pickerImage == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before colorPicker, transparencySeekBar and sizeText are
      // searched.
      RelativeLayout pickerLayout = (RelativeLayout) rootView;

      id = R.id.outlineColorLinePicker;
      // The generic lookup is assigned to the LineColorPicker type from the uz.shift.colorpicker
      // library, so the view under this ID must be of that class or the assignment fails with
      // ClassCastException.
      LineColorPicker colorPicker = ViewBindings.findChildViewById(rootView, R.id.outlineColorLinePicker);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.sbTransparent;
      SeekBar transparencySeekBar = ViewBindings.findChildViewById(rootView, R.id.sbTransparent);
      if (transparencySeekBar == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, R.id.tv_size);
      if (sizeText == null) {
        break missingId;
      }

      return new OutlinePickerBinding((RelativeLayout) rootView, paletteImage, pickerImage,
          pickerLayout, colorPicker, transparencySeekBar, sizeText);
    }
    // id holds whichever of the five IDs was last assigned; with sbTransparent absent, the
    // exception names sbTransparent and tv_size is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
