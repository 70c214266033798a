/*
 * Wraps the views of the fragment_art3d_effect layout (a LinearLayout root with three rotation
 * SeekBars and three TextViews) in one object with typed final fields. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind. Both
 * routes end in bind, which finds every required child by id and then either builds the binding or
 * throws. A returned binding therefore never holds a null view.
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

public final class Art3dEffectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SeekBar seekBarXRotation;

  @NonNull
  public final SeekBar seekBarYRotation;

  @NonNull
  public final SeekBar seekBarZRotation;

  @NonNull
  public final TextView textXRotation;

  @NonNull
  public final TextView textYRotation;

  @NonNull
  public final TextView textZRotation;

  public Art3dEffectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull SeekBar seekBarXRotation, @NonNull SeekBar seekBarYRotation,
      @NonNull SeekBar seekBarZRotation, @NonNull TextView textXRotation,
      @NonNull TextView textYRotation, @NonNull TextView textZRotation) {
    this.rootView = rootView;
    this.layout = layout;
    this.seekBarXRotation = seekBarXRotation;
    this.seekBarYRotation = seekBarYRotation;
    this.seekBarZRotation = seekBarZRotation;
    this.textXRotation = textXRotation;
    this.textYRotation = textYRotation;
    this.textZRotation = textZRotation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Art3dEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Art3dEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while leaving the attach to the next
    // step. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_art3d_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Art3dEffectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found. For example, if sbYRotation is absent, the message names that id and the Z and
    // text lookups never run.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;
      id = R.id.sbXRotation;
      SeekBar seekBarXRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarXRotation == null) {
        break missingId;
      }

      id = R.id.sbYRotation;
      SeekBar seekBarYRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarYRotation == null) {
        break missingId;
      }

      id = R.id.sbZRotation;
      SeekBar seekBarZRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZRotation == null) {
        break missingId;
      }

      id = R.id.tvXRotation;
      TextView textXRotation = ViewBindings.findChildViewById(rootView, id);
      if (textXRotation == null) {
        break missingId;
      }

      id = R.id.tvYRotation;
      TextView textYRotation = ViewBindings.findChildViewById(rootView, id);
      if (textYRotation == null) {
        break missingId;
      }

      id = R.id.tvZRotation;
      TextView textZRotation = ViewBindings.findChildViewById(rootView, id);
      if (textZRotation == null) {
        break missingId;
      }

      // All six children were found, so every field the constructor receives is non-null.
      return new Art3dEffectBinding((LinearLayout) rootView, layout, seekBarXRotation,
          seekBarYRotation, seekBarZRotation, textXRotation, textYRotation, textZRotation);
    }
    // getResourceName turns the failing int id into its resource name, so the exception text can
    // be read without an id table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
