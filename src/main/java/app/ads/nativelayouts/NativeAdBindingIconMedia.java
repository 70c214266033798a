/*
 * Holds typed references to the views of the native_ad_icon_media layout, whose root is a
 * NativeAdView. inflate creates the tree, optionally adds it to a parent, and hands the root to
 * bind. bind looks up eight child views in a fixed order and throws on the first one that is
 * absent. The returned instance exposes the root twice, as rootView and as nativeAdView.
 */
package app.ads.nativelayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class NativeAdBindingIconMedia implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final AppCompatButton callToActionButton;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final ShapeableImageView iconView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    /**
     * Same object as rootView, because bind fills both from the one cast of the root.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    public NativeAdBindingIconMedia(@NonNull NativeAdView rootView,
            @NonNull TextView headlineView, @NonNull AppCompatButton callToActionButton,
            @NonNull TextView bodyView, @NonNull ShapeableImageView iconView,
            @NonNull MediaView mediaView, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull ShimmerFrameLayout shimmerFrame,
            @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.headlineView = headlineView;
        this.callToActionButton = callToActionButton;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.shimmerFrame = shimmerFrame;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBindingIconMedia inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root's layout attributes get no
        // layout params from a container and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBindingIconMedia inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It is attached below only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.native_ad_icon_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBindingIconMedia bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Lookups run in declaration order and stop at the first null. If body_view and media_view
        // are both absent, id is left at R.id.body_view and only that name is reported.
        missingId: {
            id = R.id.headline_view;
            TextView headlineView = ViewBindings.findChildViewById(rootView, id);
            if (headlineView == null) {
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

            id = R.id.icon_view;
            // findChildViewById searches only below rootView, so the icon must be a descendant
            // rather than the root itself. A view of another type under this id fails with
            // ClassCastException on assignment.
            ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.media_view;
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_frame;
            ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NativeAdView. This cast runs only
            // after all eight children were found.
            NativeAdView nativeAdView = (NativeAdView) rootView;

            return new NativeAdBindingIconMedia((NativeAdView) rootView, headlineView,
                    callToActionButton, bodyView, iconView, mediaView, contentLayout, footerLayout,
                    shimmerFrame, nativeAdView);
        }
        // getResourceName yields the full package:id/name form, so the message reads like "Missing
        // required view with ID: <package>:id/shimmer_frame".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
