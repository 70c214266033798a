/*
 * Binds the activity_rate_us layout: a ConstraintLayout root with four child views, namely a
 * LinearLayout, a MyNativeView, a Toolbar and a TextView. The inflate overloads inflate the layout
 * and then call bind. bind looks up the four ids in a fixed order and builds the binding only when
 * all four are found, so the public fields are never null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.lanbenix.esport.gaming.logo.maker.R;

public final class ActivityRateUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentRateLayout;

  /**
   * Found under the lnAds id, not under an id matching the field name.
   */
  @NonNull
  public final MyNativeView nativeAdView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView askText;

  public ActivityRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentRateLayout, @NonNull MyNativeView nativeAdView,
      @NonNull Toolbar toolbar, @NonNull TextView askText) {
    this.rootView = rootView;
    this.contentRateLayout = contentRateLayout;
    this.nativeAdView = nativeAdView;
    this.toolbar = toolbar;
    this.askText = askText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then adds the root to the
    // parent by hand if asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is contentRate, lnAds, toolbar, tvAsk, and the first null ends the block with id
    // still set to that id. For example, a layout lacking only tvAsk passes three checks and then
    // reports tvAsk.
    missingId: {
      id = R.id.contentRate;
      LinearLayout contentRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRateLayout == null) {
        break missingId;
      }

      id = R.id.lnAds;
      MyNativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast still requires a
      // ConstraintLayout root.
      return new ActivityRateUsBinding((ConstraintLayout) rootView, contentRateLayout,
          nativeAdView, toolbar, askText);
    }
    // This is reached only by a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
