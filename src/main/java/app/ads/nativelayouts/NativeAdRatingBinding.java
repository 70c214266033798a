/*
 * Builds the view binding for the nativeAdRating layout, a NativeAdView root with eight required
 * children: three TextViews, a button, a MediaView, a platform RatingBar, a LinearLayout and a
 * ConstraintLayout Guideline. Both inflate overloads inflate the layout and call bind. bind looks
 * the children up in a set order and throws, naming the first missing id. Some fields take other
 * names than their ids: cta comes from callToAction, descriptionTv from adBody, advertiserTv from
 * adAdvertiser, container from contentContainer and opGuideline from guideline.
 */
package app.ads.nativelayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.AdLayoutResources;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeAdRatingBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView advertiserTv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline opGuideline;

  /**
   * The constructor trusts its arguments; bind is where each one is checked to be non-null.
   */
  public NativeAdRatingBinding(@NonNull NativeAdView rootView, @NonNull TextView headlineTv,
      @NonNull AppCompatButton cta, @NonNull TextView descriptionTv,
      @NonNull MediaView mediaView, @NonNull TextView advertiserTv,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout container,
      @NonNull Guideline opGuideline) {
    this.rootView = rootView;
    this.headlineTv = headlineTv;
    this.cta = cta;
    this.descriptionTv = descriptionTv;
    this.mediaView = mediaView;
    this.advertiserTv = advertiserTv;
    this.ratingBar = ratingBar;
    this.container = container;
    this.opGuideline = opGuideline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflated NativeAdView root is returned for bind rather than the
    // parent.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.nativeAdRating, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The first missing view decides the message. For example, if the headline is present but
    // callToAction and guideline are both absent, the break at callToAction fires with id set to
    // that id, and the guideline is never checked.
    missingId: {
      id = AdLayoutResources.ViewIds.headline;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.callToAction;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.adBody;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.adAdvertiser;
      TextView advertiserTv = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTv == null) {
        break missingId;
      }

      // The rating view is typed as the platform RatingBar, not the AppCompatRatingBar used by the
      // compact binding.
      id = AdLayoutResources.ViewIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The container field is filled from the contentContainer id, not the container id used by
      // the banner and media bindings.
      id = AdLayoutResources.ViewIds.contentContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A Guideline only positions other views in a ConstraintLayout, yet a missing one still
      // fails the bind.
      id = AdLayoutResources.ViewIds.guideline;
      Guideline opGuideline = ViewBindings.findChildViewById(rootView, id);
      if (opGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a NativeAdView.
      return new NativeAdRatingBinding((NativeAdView) rootView, headlineTv, cta, descriptionTv,
          mediaView, advertiserTv, ratingBar, container, opGuideline);
    }
    // The failing id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
