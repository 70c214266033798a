/*
 * Builds the view binding for the nativeAdCompact layout, a NativeAdView root with nine required
 * children: three TextViews, a button, an icon, a rating bar, a ConstraintLayout and two
 * LinearLayouts. inflate creates the layout and calls bind. bind resolves each child by id in
 * declaration order and gives up at the first missing one, throwing with that id's name. Several
 * fields are named differently from their ids: adHeadlineTv comes from adHeadline, cta from
 * callToAction, descriptionTv from adBody, adAppIcon from adIcon and priceTv from price.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.AdLayoutResources;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeAdCompactBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView adHeadlineTv;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView priceTv;

  /**
   * The constructor stores the views unchecked; bind is the path that ensures none of them is
   * null.
   */
  public NativeAdCompactBinding(@NonNull NativeAdView rootView, @NonNull TextView adHeadlineTv,
      @NonNull AppCompatButton cta, @NonNull TextView descriptionTv,
      @NonNull ImageView adAppIcon, @NonNull AppCompatRatingBar ratingBar,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.adHeadlineTv = adHeadlineTv;
    this.cta = cta;
    this.descriptionTv = descriptionTv;
    this.adAppIcon = adAppIcon;
    this.ratingBar = ratingBar;
    this.constraintContainer = constraintContainer;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the NativeAdView root, not the parent, is returned and bound; the parent
    // only supplies layout params.
    View root = inflater.inflate(AdLayoutResources.LayoutIds.nativeAdCompact, parent, false);
    if (attachToParent) {
      // This call throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdCompactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Only the first gap is reported. For example, if the rating bar and price are both absent,
    // the break at ratingBar fires with id set to ratingBar, so price is never searched or named.
    missingId: {
      id = AdLayoutResources.ViewIds.adHeadline;
      TextView adHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlineTv == null) {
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

      // The icon is looked up by the adIcon id, not adAppIcon as in the banner layout.
      id = AdLayoutResources.ViewIds.adIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The ConstraintLayout, firstRow and secondRow are layout containers; they are bound so
      // callers can reach them, and their absence fails the bind like any other view.
      id = AdLayoutResources.ViewIds.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = AdLayoutResources.ViewIds.price;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a NativeAdView.
      return new NativeAdCompactBinding((NativeAdView) rootView, adHeadlineTv, cta, descriptionTv,
          adAppIcon, ratingBar, constraintContainer, firstRow, secondRow, priceTv);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
