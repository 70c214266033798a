/*
 * Binds the fragment_effect_editor layout, whose root is a LinearLayout holding an ImageView, a
 * RecyclerView and a SeekBar. Both inflate overloads inflate the layout and then call bind. bind
 * resolves the three ids in order and throws, naming the first absent one, before any binding is
 * built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * Unlike the other bindings, the root field here is named rootLayout, and getRoot returns it.
 */
public final class FragmentEffectEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView cancelImage;

  /**
   * Found under the rcEffect id.
   */
  @NonNull
  public final RecyclerView effectRecyclerView;

  /**
   * Found under the sbTransparent id.
   */
  @NonNull
  public final SeekBar transparencySeekBar;

  public FragmentEffectEditorBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView cancelImage, @NonNull RecyclerView effectRecyclerView,
      @NonNull SeekBar transparencySeekBar) {
    this.rootLayout = rootLayout;
    this.cancelImage = cancelImage;
    this.effectRecyclerView = effectRecyclerView;
    this.transparencySeekBar = transparencySeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentEffectEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout params. Adding it to
    // the parent happens only on request, below.
    View root = inflater.inflate(R.layout.fragment_effect_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is imageCancel, rcEffect, sbTransparent. If the RecyclerView is missing, the
    // exception names rcEffect even when the SeekBar is also missing.
    missingId: {
      id = R.id.imageCancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.rcEffect;
      RecyclerView effectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (effectRecyclerView == null) {
        break missingId;
      }

      id = R.id.sbTransparent;
      SeekBar transparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise.
      return new FragmentEffectEditorBinding((LinearLayout) rootView, cancelImage,
          effectRecyclerView, transparencySeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
