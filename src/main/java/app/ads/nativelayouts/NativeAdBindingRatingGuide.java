/*
 * Holds typed references to the views of the native_ad_rating_guide layout, whose root is a
 * NativeAdView. inflate creates the tree, optionally attaches it to a parent and passes the root
 * to bind. bind finds nine children in a fixed order, including a rating bar, an info LinearLayout
 * and a Guideline. It throws NullPointerException naming the first one that is absent. The root is
 * held only in rootView, with no second field for it.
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

import com.lanbenix.adsmodule.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeAdBindingRatingGuide implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final TextView advertiserView;

    @NonNull
    public final AppCompatButton callToActionButton;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * This layout helper must be present under R.id.guideline too, and its absence fails bind just
     * like a missing visible view.
     */
    @NonNull
    public final Guideline guideline;

    public NativeAdBindingRatingGuide(@NonNull NativeAdView rootView,
            @NonNull TextView headlineView, @NonNull TextView advertiserView,
            @NonNull AppCompatButton callToActionButton, @NonNull TextView bodyView,
            @NonNull MediaView mediaView, @NonNull RatingBar ratingBar,
            @NonNull ShimmerFrameLayout shimmerFrame, @NonNull LinearLayout infoLayout,
            @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.headlineView = headlineView;
        this.advertiserView = advertiserView;
        this.callToActionButton = callToActionButton;
        this.bodyView = bodyView;
        this.mediaView = mediaView;
        this.ratingBar = ratingBar;
        this.shimmerFrame = shimmerFrame;
        this.infoLayout = infoLayout;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBindingRatingGuide inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBindingRatingGuide inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. It is attached afterwards when attachToParent is
        // true, and then it must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.native_ad_rating_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBindingRatingGuide bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A break leaves id at the lookup that failed. For a layout missing rating_bar, the first
        // five lookups succeed and the exception names R.id.rating_bar, with the later views never
        // checked.
        missingId: {
            id = R.id.headline_view;
            TextView headlineView = ViewBindings.findChildViewById(rootView, id);
            if (headlineView == null) {
                break missingId;
            }

            // advertiser_view is required here, so a layout without it fails right after the
            // headline check.
            id = R.id.advertiser_view;
            TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
            if (advertiserView == null) {
                break missingId;
            }

            id = R.id.call_to_action_button;
            AppCompatButton callToActionButton = ViewBindings.findChildViewById(rootView, id);
            if (callToActionButton == null) {
                break missingId;
            }

            id = R.id.body_view;
            TextView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }

            id = R.id.media_view;
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.shimmer_frame;
            ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a NativeAdView throws
            // ClassCastException only once all nine children were found.
            return new NativeAdBindingRatingGuide((NativeAdView) rootView, headlineView,
                    advertiserView, callToActionButton, bodyView, mediaView, ratingBar,
                    shimmerFrame, infoLayout, guideline);
        }
        // getResourceName turns the int id into package:id/name form, giving a message such as
        // "Missing required view with ID: <package>:id/guideline".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
