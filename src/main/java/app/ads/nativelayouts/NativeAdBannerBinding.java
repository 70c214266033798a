/*
 * Builds the view binding for the nativeAdBanner layout, whose root is an ads SDK NativeAdView
 * holding seven required views: two ImageViews, three TextViews, an AppCompatButton and a
 * LinearLayout. Both inflate overloads inflate the layout and end in bind. bind looks the views up
 * one at a time in a fixed order and stops at the first one that is missing. All fields are final
 * and set once, so a binding always refers to the views of a single inflation.
 */
package app.ads.nativelayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.AdLayoutResources;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeAdBannerBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView ad_body;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adMediaIcon;

  @NonNull
  public final LinearLayout container;

  /**
   * The constructor does no checks of its own; going through bind is what guarantees every
   * argument is a found, non-null view.
   */
  public NativeAdBannerBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adHeadline, @NonNull AppCompatButton callToAction,
      @NonNull TextView ad_body, @NonNull TextView adAdvertiser, @NonNull ImageView adMediaIcon,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.callToAction = callToAction;
    this.ad_body = ad_body;
    this.adAdvertiser = adAdvertiser;
    this.adMediaIcon = adMediaIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach is false, so the inflated NativeAdView
    // root is what reaches bind.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.nativeAdBanner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The lookup order fixes which id is reported. For example, if adAppIcon and headline are
    // found but callToAction is not, id holds callToAction when the break runs, so the error names
    // it and adBody is never searched.
    missingId: {
      id = AdLayoutResources.ViewIds.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      // The adHeadline field is filled from the view with the headline id.
      id = AdLayoutResources.ViewIds.headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.adBody;
      TextView ad_body = ViewBindings.findChildViewById(rootView, id);
      if (ad_body == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.adAdvertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.adMediaIcon;
      ImageView adMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (adMediaIcon == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to NativeAdView, which throws ClassCastException if the layout root is of
      // another type.
      return new NativeAdBannerBinding((NativeAdView) rootView, adAppIcon, adHeadline,
          callToAction, ad_body, adAdvertiser, adMediaIcon, container);
    }
    // getResourceName gives the id in package:type/entry form, and it throws if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
