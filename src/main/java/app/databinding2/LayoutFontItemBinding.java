/*
 * Binds layout_font_item, a FrameLayout root holding one TextView, tvText. inflate creates the
 * tree, and bind finds tvText, then either returns the binding or throws NullPointerException with
 * the id's resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class LayoutFontItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the id tvText below the root; it is not the root itself.
   */
  @NonNull
  public final TextView tvText;

  public LayoutFontItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, so the root's layout_ attributes produce
    // no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after tvText is found, so a root of another type
      // throws ClassCastException here.
      return new LayoutFontItemBinding((FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
