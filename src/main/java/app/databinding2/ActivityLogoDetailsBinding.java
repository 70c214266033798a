/*
 * Holds typed references to the views of the activity_logo_details layout: a preview image, a row
 * of actions with three text items, a toolbar and a MyNativeView. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or pass an already
 * inflated root to bind directly. bind resolves every child by id before the constructor runs, so
 * a built instance never holds a null view. getRoot returns the same ConstraintLayout that was
 * bound.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.esport.gaming.logo.maker.R;

public final class ActivityLogoDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyNativeView adView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMoreApp;

  @NonNull
  public final TextView txtShare;

  /**
   * Stores the views as given and checks nothing, so any caller other than bind must supply the
   * matching children itself.
   */
  public ActivityLogoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyNativeView adView, @NonNull ImageView imagePreview,
      @NonNull LinearLayout linearAction, @NonNull Toolbar toolbar, @NonNull TextView txtHome,
      @NonNull TextView txtMoreApp, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.adView = adView;
    this.imagePreview = imagePreview;
    this.linearAction = linearAction;
    this.toolbar = toolbar;
    this.txtHome = txtHome;
    this.txtMoreApp = txtMoreApp;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes false, so a non-null parent only supplies layout params and
    // adding happens in the next step. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_logo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The labeled block is the single exit for failures. Each lookup stores its id in id first, so
    // when a lookup returns null the break leaves id holding that view's id. Lookups run in the
    // order written, so with both toolbar and txt_home absent, only toolbar is reported.
    missingId: {
      id = R.id.adView;
      MyNativeView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.linear_action;
      LinearLayout linearAction = ViewBindings.findChildViewById(rootView, id);
      if (linearAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_more_app;
      TextView txtMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreApp == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // All seven children were found by this point. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ActivityLogoDetailsBinding((ConstraintLayout) rootView, adView, imagePreview,
          linearAction, toolbar, txtHome, txtMoreApp, txtShare);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
