/*
 * Binds the activity_gradient_picker_activty layout, exposing its button, image views, layouts,
 * radio controls, seek bar, toolbar and text view as final fields under a ConstraintLayout root.
 * Both inflate overloads create the tree and pass it to bind, so bindings made that way all pass
 * through the same lookup sequence. bind probes the eighteen children in a fixed order and stops
 * at the first absent one, turning its ID into a NullPointerException message. Only when all
 * eighteen are found is the constructor called, and the fields then stay tied to that one view
 * tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class GradientPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final ImageView imgDirDown;

  @NonNull
  public final ImageView imgDirDownLeft;

  @NonNull
  public final ImageView imgDirDownRight;

  @NonNull
  public final ImageView imgDirRight;

  @NonNull
  public final ImageView imgEndColor;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgStartColor;

  @NonNull
  public final ImageView imgSwap;

  @NonNull
  public final LinearLayout layoutDirection;

  /**
   * A ConstraintLayout nested under the root, found by the ID ly_preview; it is a different object
   * from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutRadialRadius;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLinear;

  @NonNull
  public final RadioButton rbRadial;

  @NonNull
  public final SeekBar seekBarRadial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPreview;

  /**
   * Stores the references without checking them. The non-null guarantee comes only from bind, so a
   * direct caller must supply real views itself.
   */
  public GradientPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull ImageView imgDirDown,
      @NonNull ImageView imgDirDownLeft, @NonNull ImageView imgDirDownRight,
      @NonNull ImageView imgDirRight, @NonNull ImageView imgEndColor,
      @NonNull ImageView imgPreview, @NonNull ImageView imgStartColor,
      @NonNull ImageView imgSwap, @NonNull LinearLayout layoutDirection,
      @NonNull ConstraintLayout layoutPreview, @NonNull LinearLayout layoutRadialRadius,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLinear,
      @NonNull RadioButton rbRadial, @NonNull SeekBar seekBarRadial, @NonNull Toolbar toolbar,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imgDirDown = imgDirDown;
    this.imgDirDownLeft = imgDirDownLeft;
    this.imgDirDownRight = imgDirDownRight;
    this.imgDirRight = imgDirRight;
    this.imgEndColor = imgEndColor;
    this.imgPreview = imgPreview;
    this.imgStartColor = imgStartColor;
    this.imgSwap = imgSwap;
    this.layoutDirection = layoutDirection;
    this.layoutPreview = layoutPreview;
    this.layoutRadialRadius = layoutRadialRadius;
    this.radioGroup = radioGroup;
    this.rbLinear = rbLinear;
    this.rbRadial = rbRadial;
    this.seekBarRadial = seekBarRadial;
    this.toolbar = toolbar;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, narrowed to ConstraintLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static GradientPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching happens in the next step, which keeps one code path for both cases.
    View root = inflater.inflate(R.layout.activity_gradient_picker_activty, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it calls addView on parent, so
      // parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientPickerBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's ID.
    int id;
    missingId: {
      // The order of these blocks fixes which ID is reported when several are missing. For
      // example, with both btnApply and toolbar absent, the exception names btnApply because it is
      // probed first.
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.imgDirDown;
      ImageView imgDirDown = ViewBindings.findChildViewById(rootView, R.id.imgDirDown);
      if (imgDirDown == null) {
        break missingId;
      }

      id = R.id.imgDirDownLeft;
      ImageView imgDirDownLeft = ViewBindings.findChildViewById(rootView, R.id.imgDirDownLeft);
      if (imgDirDownLeft == null) {
        break missingId;
      }

      // The imgDirDownRight field is filled from the resource ID imgDirDownRigh, so lookups or
      // layout edits for this view must use that ID.
      id = R.id.imgDirDownRigh;
      ImageView imgDirDownRight = ViewBindings.findChildViewById(rootView, R.id.imgDirDownRigh);
      if (imgDirDownRight == null) {
        break missingId;
      }

      id = R.id.imgDirRight;
      ImageView imgDirRight = ViewBindings.findChildViewById(rootView, R.id.imgDirRight);
      if (imgDirRight == null) {
        break missingId;
      }

      id = R.id.imgEndColor;
      ImageView imgEndColor = ViewBindings.findChildViewById(rootView, R.id.imgEndColor);
      if (imgEndColor == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, R.id.imgPreview);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgStartColor;
      ImageView imgStartColor = ViewBindings.findChildViewById(rootView, R.id.imgStartColor);
      if (imgStartColor == null) {
        break missingId;
      }

      id = R.id.imgSwap;
      ImageView imgSwap = ViewBindings.findChildViewById(rootView, R.id.imgSwap);
      if (imgSwap == null) {
        break missingId;
      }

      // The three layout fields come from ly_-prefixed IDs (ly_direction, ly_preview,
      // ly_radial_radius), so field names and resource names differ for these three.
      id = R.id.ly_direction;
      LinearLayout layoutDirection = ViewBindings.findChildViewById(rootView, R.id.ly_direction);
      if (layoutDirection == null) {
        break missingId;
      }

      id = R.id.ly_preview;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, R.id.ly_preview);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.ly_radial_radius;
      LinearLayout layoutRadialRadius = ViewBindings.findChildViewById(rootView, R.id.ly_radial_radius);
      if (layoutRadialRadius == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbLinear;
      RadioButton rbLinear = ViewBindings.findChildViewById(rootView, R.id.rbLinear);
      if (rbLinear == null) {
        break missingId;
      }

      id = R.id.rbRadial;
      RadioButton rbRadial = ViewBindings.findChildViewById(rootView, R.id.rbRadial);
      if (rbRadial == null) {
        break missingId;
      }

      id = R.id.seekBarRadial;
      SeekBar seekBarRadial = ViewBindings.findChildViewById(rootView, R.id.seekBarRadial);
      if (seekBarRadial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, R.id.tvPreview);
      if (tvPreview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The cast demands a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new GradientPickerBinding((ConstraintLayout) rootView, btnApply, imgDirDown,
          imgDirDownLeft, imgDirDownRight, imgDirRight, imgEndColor, imgPreview, imgStartColor,
          imgSwap, layoutDirection, layoutPreview, layoutRadialRadius, radioGroup, rbLinear,
          rbRadial, seekBarRadial, toolbar, tvPreview);
    }
    // getResourceName returns the package:type/entry form, so a failure reads like "Missing
    // required view with ID: <package>:id/btnApply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
