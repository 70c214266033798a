/*
 * Holds typed references to the views of the native_ad_media layout, which is rooted at a
 * NativeAdView and has no icon view. inflate builds the tree and passes its root to bind. bind
 * finds seven children in a fixed order and throws NullPointerException naming the first missing
 * one. Otherwise it returns an instance whose rootView and nativeAdView both point at the root.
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

public final class NativeAdBindingMedia implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final AppCompatButton callToActionButton;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    /**
     * Refers to the root itself, not a child: it is the NativeAdView cast of rootView made in
     * bind.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    public NativeAdBindingMedia(@NonNull NativeAdView rootView,
            @NonNull TextView headlineView, @NonNull AppCompatButton callToActionButton,
            @NonNull TextView bodyView, @NonNull MediaView mediaView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull ShimmerFrameLayout shimmerFrame,
            @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.headlineView = headlineView;
        this.callToActionButton = callToActionButton;
        this.bodyView = bodyView;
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
    public static NativeAdBindingMedia inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached and its layout attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBindingMedia inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params that
        // match the parent type, and the explicit addView then attaches it. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.native_ad_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBindingMedia bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out with id still set to that lookup, skipping the return. For
        // example, a layout lacking footer_layout passes the first five checks and reports
        // R.id.footer_layout.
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

            id = R.id.media_view;
            // Only descendants of rootView are searched, and a view of the wrong type under this
            // id fails with ClassCastException on assignment.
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

            // The root cast happens only after all children were found, so a missing child is
            // reported before a wrong root type.
            NativeAdView nativeAdView = (NativeAdView) rootView;

            return new NativeAdBindingMedia((NativeAdView) rootView, headlineView,
                    callToActionButton, bodyView, mediaView, contentLayout, footerLayout,
                    shimmerFrame, nativeAdView);
        }
        // The message names the resource rather than the raw integer, for example ending in
        // ":id/media_view" when the media view lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
