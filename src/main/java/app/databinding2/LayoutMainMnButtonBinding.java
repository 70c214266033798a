/*
 * Exposes the layout_main_mn_button views, two ImageViews and a TextView inside a LinearLayout
 * root, as final fields. inflate builds the tree and hands it to bind. bind looks up each child by
 * id in field order and stops at the first one absent, reporting its resource name through a
 * NullPointerException.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

/**
 * Binds layout_main_mn_button: a left icon, a label and a right icon in a row.
 */
public final class LayoutMainMnButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView textView;

  public LayoutMainMnButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView imgRight, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgRight = imgRight;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMnButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMnButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_main_mn_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMnButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // imageView is searched first, so its absence is reported even if the later ids are absent
      // too.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException from the typed
      // lookup, not the missing-view error.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutMainMnButtonBinding((LinearLayout) rootView, imageView, imgRight, textView);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message names the
    // layout entry, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
