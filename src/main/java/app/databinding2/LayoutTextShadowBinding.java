/*
 * Binds the layout_text_shadow layout: a RelativeLayout root with three ImageViews, a SeekBar and
 * a LineColorPicker. The inflate overloads inflate the layout and then call bind. bind resolves
 * five ids in order, reuses the root as shadowLayout, and throws with the first missing id's name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

import uz.shift.colorpicker.LineColorPicker;

public final class LayoutTextShadowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the imgTextShadowColorPalette id.
   */
  @NonNull
  public final ImageView shadowPaletteImage;

  @NonNull
  public final ImageView shadowColorPickerImage;

  @NonNull
  public final ImageView transparentImage;

  /**
   * This is the root view itself, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout shadowLayout;

  @NonNull
  public final SeekBar shadowLevelSeekBar;

  @NonNull
  public final LineColorPicker textShadowLinePicker;

  public LayoutTextShadowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shadowPaletteImage, @NonNull ImageView shadowColorPickerImage,
      @NonNull ImageView transparentImage, @NonNull RelativeLayout shadowLayout,
      @NonNull SeekBar shadowLevelSeekBar, @NonNull LineColorPicker textShadowLinePicker) {
    this.rootView = rootView;
    this.shadowPaletteImage = shadowPaletteImage;
    this.shadowColorPickerImage = shadowColorPickerImage;
    this.transparentImage = transparentImage;
    this.shadowLayout = shadowLayout;
    this.shadowLevelSeekBar = shadowLevelSeekBar;
    this.textShadowLinePicker = textShadowLinePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent sets the root's layout params, while attaching stays a
    // separate, optional step that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextShadowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is imgTextShadowColorPalette, imgTextShadowColorPicker, img_transparent,
    // sbShadowLevel, textShadowLinePicker. For example, if only the SeekBar is absent, the first
    // three lookups pass and the exception names sbShadowLevel.
    missingId: {
      id = R.id.imgTextShadowColorPalette;
      ImageView shadowPaletteImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowPaletteImage == null) {
        break missingId;
      }

      id = R.id.imgTextShadowColorPicker;
      ImageView shadowColorPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowColorPickerImage == null) {
        break missingId;
      }

      id = R.id.img_transparent;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      // The root is taken between lookups without changing id, so a failure after this line still
      // reports the id being looked up at that point.
      RelativeLayout shadowLayout = (RelativeLayout) rootView;

      id = R.id.sbShadowLevel;
      SeekBar shadowLevelSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (shadowLevelSeekBar == null) {
        break missingId;
      }

      id = R.id.textShadowLinePicker;
      LineColorPicker textShadowLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (textShadowLinePicker == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast requires a RelativeLayout root, and
      // that root fills both rootView and shadowLayout.
      return new LayoutTextShadowBinding((RelativeLayout) rootView, shadowPaletteImage,
          shadowColorPickerImage, transparentImage, shadowLayout, shadowLevelSeekBar,
          textShadowLinePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
