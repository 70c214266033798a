/*
 * Binds the item_template_more layout, whose only bound view is its FrameLayout root. bind does no
 * child lookups: it checks for null and casts the root. Both inflate overloads end in that same
 * bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ItemTemplateMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This always refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout frameView;

  public ItemTemplateMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameView) {
    this.rootView = rootView;
    this.frameView = frameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_template_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMoreBinding bind(@NonNull View rootView) {
    // A null root is reported as NullPointerException with the message rootView, before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout frameView = (FrameLayout) rootView;

    return new ItemTemplateMoreBinding((FrameLayout) rootView, frameView);
  }
}
