/*
 * Binds a RelativeLayout tree holding three images, a transparency SeekBar and a LineColorPicker,
 * plus the root under a second field name. inflate builds the tree from its layout resource and
 * passes it to bind, which finds each child in order and throws at the first one absent. Callers
 * read the returned final fields directly; there is no state beyond these references to the one
 * tree.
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

public final class TextColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAlpha;

  @NonNull
  public final ImageView imgTextColorPicker;

  @NonNull
  public final ImageView imgTextPalette;

  /**
   * Same object as rootView; bind casts the root into it rather than searching, because the child
   * search covers only views below the root.
   */
  @NonNull
  public final RelativeLayout rlTextColor;

  @NonNull
  public final SeekBar sbTextTransparent;

  /**
   * A color picker view from a third-party library; the lookup only requires the found view to be
   * this type.
   */
  @NonNull
  public final LineColorPicker textColorLinePicker;

  public TextColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAlpha,
      @NonNull ImageView imgTextColorPicker, @NonNull ImageView imgTextPalette,
      @NonNull RelativeLayout rlTextColor, @NonNull SeekBar sbTextTransparent,
      @NonNull LineColorPicker textColorLinePicker) {
    this.rootView = rootView;
    this.imgAlpha = imgAlpha;
    this.imgTextColorPicker = imgTextColorPicker;
    this.imgTextPalette = imgTextPalette;
    this.rlTextColor = rlTextColor;
    this.sbTextTransparent = sbTextTransparent;
    this.textColorLinePicker = textColorLinePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-appropriate layout params without attaching
    // it; attachment happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // Each search sets id first, so after a break id names the failed view; e.g. if img_alpha is
    // present but imgTextColorPicker is not, the message names imgTextColorPicker.
    missingId: {
      id = R.id.img_alpha;
      ImageView imgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (imgAlpha == null) {
        break missingId;
      }

      id = R.id.imgTextColorPicker;
      ImageView imgTextColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgTextColorPicker == null) {
        break missingId;
      }

      id = R.id.imgTextPalette;
      ImageView imgTextPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgTextPalette == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the first
      // three lookups but before the SeekBar and picker are searched.
      RelativeLayout rlTextColor = (RelativeLayout) rootView;

      id = R.id.sbTextTransparent;
      SeekBar sbTextTransparent = ViewBindings.findChildViewById(rootView, id);
      if (sbTextTransparent == null) {
        break missingId;
      }

      id = R.id.textColorLinePicker;
      LineColorPicker textColorLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (textColorLinePicker == null) {
        break missingId;
      }

      // rlTextColor and the cast rootView are one object, so both fields end up referring to the
      // root.
      return new TextColorBinding((RelativeLayout) rootView, imgAlpha, imgTextColorPicker,
          imgTextPalette, rlTextColor, sbTextTransparent, textColorLinePicker);
    }
    // The message gives the package:type/entry name of the id that failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
