/*
 * Binds the layout_text_stroke layout: a RelativeLayout root with two ImageViews, a SeekBar, a
 * LineColorPicker and a TextView. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks five ids in order, uses the root itself as strokeLayout, and throws, naming
 * the first id not found, before building anything.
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

public final class LayoutTextStrokeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView strokeColorPickerImage;

  /**
   * Found under the imgStrokePalette id, which is checked second, after imgStrokeColorPicker.
   */
  @NonNull
  public final ImageView strokePaletteImage;

  /**
   * This holds the root view, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout strokeLayout;

  @NonNull
  public final SeekBar strokeSizeSeekBar;

  @NonNull
  public final LineColorPicker strokeColorLinePicker;

  @NonNull
  public final TextView sizeText;

  public LayoutTextStrokeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView strokeColorPickerImage, @NonNull ImageView strokePaletteImage,
      @NonNull RelativeLayout strokeLayout, @NonNull SeekBar strokeSizeSeekBar,
      @NonNull LineColorPicker strokeColorLinePicker, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.strokeColorPickerImage = strokeColorPickerImage;
    this.strokePaletteImage = strokePaletteImage;
    this.strokeLayout = strokeLayout;
    this.strokeSizeSeekBar = strokeSizeSeekBar;
    this.strokeColorLinePicker = strokeColorLinePicker;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_text_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextStrokeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run imgStrokeColorPicker, imgStrokePalette, sbSizeStroke, strokeColorLinePicker,
    // tv_size. If both ImageViews are present but the picker is missing, the lookups stop at
    // strokeColorLinePicker and tv_size is never tried.
    missingId: {
      id = R.id.imgStrokeColorPicker;
      ImageView strokeColorPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (strokeColorPickerImage == null) {
        break missingId;
      }

      id = R.id.imgStrokePalette;
      ImageView strokePaletteImage = ViewBindings.findChildViewById(rootView, id);
      if (strokePaletteImage == null) {
        break missingId;
      }

      // This reuse of the root needs no lookup, so id keeps its last value and no id failure can
      // arise here.
      RelativeLayout strokeLayout = (RelativeLayout) rootView;

      id = R.id.sbSizeStroke;
      SeekBar strokeSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (strokeSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.strokeColorLinePicker;
      LineColorPicker strokeColorLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (strokeColorLinePicker == null) {
        break missingId;
      }

      // tv_size is the last check, so a missing size label is reported only when every earlier
      // view exists.
      id = R.id.tv_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The constructor takes its arguments in field order, and the cast requires a RelativeLayout
      // root.
      return new LayoutTextStrokeBinding((RelativeLayout) rootView, strokeColorPickerImage,
          strokePaletteImage, strokeLayout, strokeSizeSeekBar, strokeColorLinePicker, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
