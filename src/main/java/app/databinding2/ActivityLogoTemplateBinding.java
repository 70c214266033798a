/*
 * Wraps the activity_logo_template layout, exposing its ConstraintLayout root and one required
 * LinearLayout, lnAds. Both inflate overloads end in bind, which finds lnAds by id and either
 * builds the binding or throws an exception naming the missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.esport.gaming.logo.maker.R;

public final class ActivityLogoTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnAds;

  public ActivityLogoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnAds) {
    this.rootView = rootView;
    this.lnAds = lnAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; it is attached below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_logo_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      // Assigning id inside the call keeps it set for the message below if the lookup returns
      // null.
      LinearLayout lnAds = ViewBindings.findChildViewById(rootView, id = R.id.lnAds);
      if (lnAds == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ActivityLogoTemplateBinding((ConstraintLayout) rootView, lnAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
