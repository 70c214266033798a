/*
 * Builds the view binding for the nativeAdMedia layout, a NativeAdView root with seven required
 * children, among them an ads SDK MediaView. The inflate overloads inflate the layout and finish
 * in bind. bind resolves the children in a fixed order and throws, naming the id, at the first one
 * that is missing. Field names and lookup ids differ: headlineTv is read from adBody,
 * descriptionTv from adAdvertiser and adAppIcon from appIcon.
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
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeAdMediaBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final LinearLayout container;

  /**
   * No validation happens here; bind supplies only views it has already found.
   */
  public NativeAdMediaBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton callToAction, @NonNull TextView headlineTv,
      @NonNull MediaView mediaView, @NonNull TextView descriptionTv, @NonNull ImageView adAppIcon,
      @NonNull ImageView secondaryIcon, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.headlineTv = headlineTv;
    this.mediaView = mediaView;
    this.descriptionTv = descriptionTv;
    this.adAppIcon = adAppIcon;
    this.secondaryIcon = secondaryIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the NativeAdView layout root, while the parent still
    // sets its layout params.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.nativeAdMedia, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // callToAction is searched first, so it is the id reported when several views are missing;
      // for example, if both it and mediaView are absent, only callToAction is named.
      id = AdLayoutResources.ViewIds.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      // The headlineTv field holds the view with the adBody id.
      id = AdLayoutResources.ViewIds.adBody;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The descriptionTv field holds the view with the adAdvertiser id.
      id = AdLayoutResources.ViewIds.adAdvertiser;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The icon comes from the appIcon id, which differs from the adAppIcon and adIcon ids used
      // by the banner and compact bindings.
      id = AdLayoutResources.ViewIds.appIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a NativeAdView.
      return new NativeAdMediaBinding((NativeAdView) rootView, callToAction, headlineTv, mediaView,
          descriptionTv, adAppIcon, secondaryIcon, container);
    }
    // getResourceName throws if the id has no resource entry; otherwise it returns the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
