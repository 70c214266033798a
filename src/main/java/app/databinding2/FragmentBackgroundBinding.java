/*
 * Connects the fragment_background layout, rooted in a LinearLayout, to typed fields. The fields
 * are a texture-scale row, a shape list, two seek bars, and five text views labelled background,
 * color, gradient, image and texture. inflate builds the tree and passes its root to bind. bind
 * looks up each child in order and gives them to the constructor. Every lookup must succeed.
 * Otherwise binding stops with a NullPointerException naming the first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * There is no separate main field in this binding. The root is reachable only as rootView or
 * through getRoot().
 */
public final class FragmentBackgroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTextureScale;

  @NonNull
  public final RecyclerView rvShape;

  @NonNull
  public final SeekBar seekbarTextureScale;

  @NonNull
  public final SeekBar seekbarTrans;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGradient;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTexture;

  public FragmentBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTextureScale, @NonNull RecyclerView rvShape,
      @NonNull SeekBar seekbarTextureScale, @NonNull SeekBar seekbarTrans,
      @NonNull TextView tvBackground, @NonNull TextView tvColor, @NonNull TextView tvGradient,
      @NonNull TextView tvImage, @NonNull TextView tvTexture) {
    this.rootView = rootView;
    this.layoutTextureScale = layoutTextureScale;
    this.rvShape = rvShape;
    this.seekbarTextureScale = seekbarTextureScale;
    this.seekbarTrans = seekbarTrans;
    this.tvBackground = tvBackground;
    this.tvColor = tvColor;
    this.tvGradient = tvGradient;
    this.tvImage = tvImage;
    this.tvTexture = tvTexture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent so that it gets params matching that parent, but it is not
   * attached by the inflater. addView attaches it only when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the return. That cast runs only after all nine
   * lookups succeed. The order of lookups sets which id is reported. For example, if both
   * seekbarTrans and tvImage are absent, the search stops at seekbarTrans, so only that id appears
   * in the error.
   */
  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_texture_scale;
      LinearLayout layoutTextureScale = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextureScale == null) {
        break missingId;
      }

      id = R.id.rvShape;
      RecyclerView rvShape = ViewBindings.findChildViewById(rootView, id);
      if (rvShape == null) {
        break missingId;
      }

      // seekbarTextureScale and layoutTextureScale are separate fields. The seek bar is found by
      // its own id even if it sits inside that row, because the search covers every view below the
      // root.
      id = R.id.seekbarTextureScale;
      SeekBar seekbarTextureScale = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextureScale == null) {
        break missingId;
      }

      id = R.id.seekbarTrans;
      SeekBar seekbarTrans = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTrans == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvGradient;
      TextView tvGradient = ViewBindings.findChildViewById(rootView, id);
      if (tvGradient == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvTexture;
      TextView tvTexture = ViewBindings.findChildViewById(rootView, id);
      if (tvTexture == null) {
        break missingId;
      }

      return new FragmentBackgroundBinding((LinearLayout) rootView, layoutTextureScale, rvShape,
          seekbarTextureScale, seekbarTrans, tvBackground, tvColor, tvGradient, tvImage, tvTexture);
    }
    // This point is reached only through a break, with id holding the failed lookup. The result is
    // formatted as the resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
