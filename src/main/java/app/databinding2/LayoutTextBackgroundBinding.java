/*
 * Binds layout_text_background: a RelativeLayout with image buttons for palette, picker,
 * transparency and texture removal, a LineColorPicker, a texture row with its RecyclerView, and a
 * SeekBar for transparency. bind performs eight id lookups in a fixed order and fills layout by
 * casting the root, so rootView and layout are the same object. The first missing lookup ends the
 * block, and its resource name goes into a NullPointerException. Otherwise all the views go to the
 * constructor in declaration order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

import uz.shift.colorpicker.LineColorPicker;

public final class LayoutTextBackgroundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRemoveTexture;

  @NonNull
  public final ImageView imgTextBGColorPalette;

  @NonNull
  public final ImageView imgTextBGColorPicker;

  @NonNull
  public final ImageView imgTransparent;

  /**
   * Same instance as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LineColorPicker lineTextBGLinePicker;

  @NonNull
  public final LinearLayout lyTexture;

  @NonNull
  public final RecyclerView recyclerTexture;

  @NonNull
  public final SeekBar sbBGTransparent;

  public LayoutTextBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRemoveTexture, @NonNull ImageView imgTextBGColorPalette,
      @NonNull ImageView imgTextBGColorPicker, @NonNull ImageView imgTransparent,
      @NonNull RelativeLayout layout, @NonNull LineColorPicker lineTextBGLinePicker,
      @NonNull LinearLayout lyTexture, @NonNull RecyclerView recyclerTexture,
      @NonNull SeekBar sbBGTransparent) {
    this.rootView = rootView;
    this.imgRemoveTexture = imgRemoveTexture;
    this.imgTextBGColorPalette = imgTextBGColorPalette;
    this.imgTextBGColorPicker = imgTextBGColorPicker;
    this.imgTransparent = imgTransparent;
    this.layout = layout;
    this.lineTextBGLinePicker = lineTextBGLinePicker;
    this.lyTexture = lyTexture;
    this.recyclerTexture = recyclerTexture;
    this.sbBGTransparent = sbBGTransparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; addView runs only for attachToParent true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextBackgroundBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each id is assigned just before its lookup, so on a break the message names that view. For
    // example, a missing recyclerTexture is reported after the palette, picker, transparency,
    // color picker and texture row lookups have all succeeded.
    missingId: {
      id = R.id.imgRemoveTexture;
      ImageView imgRemoveTexture = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveTexture == null) {
        break missingId;
      }

      id = R.id.imgTextBGColorPalette;
      ImageView imgTextBGColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBGColorPalette == null) {
        break missingId;
      }

      id = R.id.imgTextBGColorPicker;
      ImageView imgTextBGColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBGColorPicker == null) {
        break missingId;
      }

      // The layout ids img_transparent and ly_texture use underscores, while their fields are
      // imgTransparent and lyTexture, so search the layout by the id shown here.
      id = R.id.img_transparent;
      ImageView imgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (imgTransparent == null) {
        break missingId;
      }

      // Unlike the other casts, this one sits mid-sequence. It runs only after the four image
      // views are found and fails with ClassCastException for a root that is not a RelativeLayout.
      // It does not change id.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.lineTextBGLinePicker;
      LineColorPicker lineTextBGLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (lineTextBGLinePicker == null) {
        break missingId;
      }

      id = R.id.ly_texture;
      LinearLayout lyTexture = ViewBindings.findChildViewById(rootView, id);
      if (lyTexture == null) {
        break missingId;
      }

      id = R.id.recyclerTexture;
      RecyclerView recyclerTexture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTexture == null) {
        break missingId;
      }

      id = R.id.sbBGTransparent;
      SeekBar sbBGTransparent = ViewBindings.findChildViewById(rootView, id);
      if (sbBGTransparent == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters. layout and the cast root passed
      // first are the same object.
      return new LayoutTextBackgroundBinding((RelativeLayout) rootView, imgRemoveTexture,
          imgTextBGColorPalette, imgTextBGColorPicker, imgTransparent, layout,
          lineTextBGLinePicker, lyTexture, recyclerTexture, sbBGTransparent);
    }
    // Reached only through a break; getResourceName maps the id of the failed lookup to its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
