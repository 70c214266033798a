/*
 * Connects the layout_text_fonts layout, rooted in a FrameLayout, to an empty-state image and a
 * fonts list. inflate builds the tree and passes its root to bind, which requires both children.
 * main is the root cast to FrameLayout and is the same object as rootView.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class LayoutTextFontsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RecyclerView recyclerFonts;

  public LayoutTextFontsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull FrameLayout main, @NonNull RecyclerView recyclerFonts) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.main = main;
    this.recyclerFonts = recyclerFonts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params and added to parent only when
   * attachToParent is true; parent must then not be null.
   */
  @NonNull
  public static LayoutTextFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imgEmpty is searched before the root cast, so a missing image is reported even when the root
   * type is wrong. After the cast, recyclerFonts is searched. If it is absent, id equals
   * R.id.recyclerFonts at the break, and the exception names it.
   */
  @NonNull
  public static LayoutTextFontsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The root is used directly as main, so no id lookup happens and id keeps its last value.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.recyclerFonts;
      RecyclerView recyclerFonts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFonts == null) {
        break missingId;
      }

      return new LayoutTextFontsBinding((FrameLayout) rootView, imgEmpty, main, recyclerFonts);
    }
    // Reached only after a break; the failed id becomes its resource name in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
