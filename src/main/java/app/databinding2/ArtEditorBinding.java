/*
 * Inflates or wraps a view tree and holds typed references to its LinearLayout root and four
 * required children, so callers read fields instead of repeating id lookups. Both inflate calls
 * end in bind, which checks each child in a fixed order and fails fast by naming the first one
 * absent. Every field is final and set once, so a binding always describes the single tree it was
 * built from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ArtEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tv3DEffect;

  @NonNull
  public final TextView tvColorOpacity;

  @NonNull
  public final TextView tvControls;

  public ArtEditorBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout frameLayout,
      @NonNull TextView tv3DEffect, @NonNull TextView tvColorOpacity, @NonNull TextView tvControls) {
    this.rootView = rootView_;
    this.frameLayout = frameLayout;
    this.tv3DEffect = tv3DEffect;
    this.tvColorOpacity = tvColorOpacity;
    this.tvControls = tvControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params suited to parent
    // without attaching; attachment happens below only on request, so a true flag with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_art_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtEditorBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failed id; e.g. if
    // frame_layout is found but tv3DEffect is not, the message names tv3DEffect and the last two
    // are never searched.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv3DEffect;
      TextView tv3DEffect = ViewBindings.findChildViewById(rootView, id);
      if (tv3DEffect == null) {
        break missingId;
      }

      id = R.id.tvColorOpacity;
      TextView tvColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvColorOpacity == null) {
        break missingId;
      }

      id = R.id.tvControls;
      TextView tvControls = ViewBindings.findChildViewById(rootView, id);
      if (tvControls == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout; any other root throws ClassCastException here,
      // after all four children were found.
      return new ArtEditorBinding((LinearLayout) rootView, frameLayout, tv3DEffect,
          tvColorOpacity, tvControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
