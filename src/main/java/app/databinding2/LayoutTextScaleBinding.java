/*
 * Connects the layout_text_scale layout, a LinearLayout root, to four seek bars with four matching
 * text views. They cover curve, scale height, scale width and spacing. inflate builds the tree and
 * passes its root to bind. bind casts the root to main first and then finds each child by id. A
 * missing child ends binding with a NullPointerException naming that child's id. main and rootView
 * both come from the one root view, so they hold the same object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class LayoutTextScaleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SeekBar sbCurve;

  @NonNull
  public final SeekBar sbScaleHeight;

  @NonNull
  public final SeekBar sbScaleWidth;

  @NonNull
  public final SeekBar sbSpacing;

  @NonNull
  public final TextView tvCurve;

  @NonNull
  public final TextView tvScaleHeight;

  @NonNull
  public final TextView tvScaleWidth;

  @NonNull
  public final TextView tvSpacing;

  public LayoutTextScaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull SeekBar sbCurve, @NonNull SeekBar sbScaleHeight, @NonNull SeekBar sbScaleWidth,
      @NonNull SeekBar sbSpacing, @NonNull TextView tvCurve, @NonNull TextView tvScaleHeight,
      @NonNull TextView tvScaleWidth, @NonNull TextView tvSpacing) {
    this.rootView = rootView;
    this.main = main;
    this.sbCurve = sbCurve;
    this.sbScaleHeight = sbScaleHeight;
    this.sbScaleWidth = sbScaleWidth;
    this.sbSpacing = sbSpacing;
    this.tvCurve = tvCurve;
    this.tvScaleHeight = tvScaleHeight;
    this.tvScaleWidth = tvScaleWidth;
    this.tvSpacing = tvSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params during inflation. The root is added to parent only
   * when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static LayoutTextScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails at once
   * with ClassCastException and not with the missing-view error. The seek bars are then searched
   * before the text views. For example, with both sbSpacing and tvCurve absent, the break happens
   * at sbSpacing and the message names only that id.
   */
  @NonNull
  public static LayoutTextScaleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is not yet assigned here. That is allowed because no break can occur before the first
      // lookup sets it.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sbCurve;
      SeekBar sbCurve = ViewBindings.findChildViewById(rootView, id);
      if (sbCurve == null) {
        break missingId;
      }

      id = R.id.sbScaleHeight;
      SeekBar sbScaleHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbScaleHeight == null) {
        break missingId;
      }

      id = R.id.sbScaleWidth;
      SeekBar sbScaleWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbScaleWidth == null) {
        break missingId;
      }

      id = R.id.sbSpacing;
      SeekBar sbSpacing = ViewBindings.findChildViewById(rootView, id);
      if (sbSpacing == null) {
        break missingId;
      }

      // Each text view is bound separately from its seek bar. Keeping a label in step with its
      // bar's value is left to the code that uses this binding.
      id = R.id.tvCurve;
      TextView tvCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvCurve == null) {
        break missingId;
      }

      id = R.id.tvScaleHeight;
      TextView tvScaleHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleHeight == null) {
        break missingId;
      }

      id = R.id.tvScaleWidth;
      TextView tvScaleWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleWidth == null) {
        break missingId;
      }

      id = R.id.tvSpacing;
      TextView tvSpacing = ViewBindings.findChildViewById(rootView, id);
      if (tvSpacing == null) {
        break missingId;
      }

      return new LayoutTextScaleBinding((LinearLayout) rootView, main, sbCurve, sbScaleHeight,
          sbScaleWidth, sbSpacing, tvCurve, tvScaleHeight, tvScaleWidth, tvSpacing);
    }
    // This point is reached only through a break. id then holds the lookup that failed, and
    // getResourceName gives its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
