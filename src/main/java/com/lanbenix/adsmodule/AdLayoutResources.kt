/*
 * Gives short names to the module's generated resource ids, grouped as layouts, view ids, strings
 * and XML, so callers hold no R references of their own. Each @JvmField inside an object becomes a
 * static field, so Java reads them directly, as AdLayoutResources.LayoutIds.frameContainer.
 * SmallNativeRemoteConfig picks nativeAdMedia or nativeAdCompact and wraps either in
 * frameContainer.
 */
package com.lanbenix.adsmodule

/**
 * The resources the module's layouts, bindings and central Remote Config read, in one place.
 */
object AdLayoutResources {

    object LayoutIds {
        @JvmField val adsBottomSheet = R.layout.ads_bottom_sheet
        // The frame bindings differ only in name: one root frame holding the ad container.
        @JvmField val frameContainer = R.layout.ads_frame_container
        @JvmField val frameHolder = R.layout.ads_frame_container
        @JvmField val framePlaceholder = R.layout.ads_frame_container
        @JvmField val frameSlot = R.layout.ads_frame_container
        @JvmField val frameWrapper = R.layout.ads_frame_container
        @JvmField val loading = R.layout.dialog_loading
        @JvmField val nativeAdBanner = R.layout.ads_native_banner
        @JvmField val nativeAdCompact = R.layout.ads_native_compact
        @JvmField val nativeAdMedia = R.layout.ads_native_media
        @JvmField val nativeAdRating = R.layout.ads_native_rating
    }

    /**
     * Several names share one id: headline and adHeadline both point to R.id.headline, and adIcon,
     * appIcon and adAppIcon all point to R.id.icon, so any of them finds the same view in a native
     * layout.
     */
    object ViewIds {
        @JvmField val btnConfirm = R.id.btn_confirm
        @JvmField val containerAds = R.id.ad_container
        @JvmField val progressBar = R.id.progress_bar
        @JvmField val headline = R.id.headline
        @JvmField val adHeadline = R.id.headline
        @JvmField val adBody = R.id.body
        @JvmField val adAdvertiser = R.id.ad_advertiser
        @JvmField val callToAction = R.id.call_to_action
        @JvmField val ratingBar = R.id.rating_bar
        @JvmField val mediaView = R.id.media
        @JvmField val adIcon = R.id.icon
        @JvmField val appIcon = R.id.icon
        @JvmField val adAppIcon = R.id.icon
        @JvmField val adMediaIcon = R.id.ad_media_icon
        @JvmField val secondaryIcon = R.id.secondary_icon
        @JvmField val price = R.id.price
        @JvmField val container = R.id.container
        @JvmField val contentContainer = R.id.content_container
        @JvmField val constraintContainer = R.id.constraint_container
        @JvmField val firstRow = R.id.first_row
        @JvmField val secondRow = R.id.second_row
        @JvmField val guideline = R.id.guideline
    }

    /**
     * These are resource ids of the central project's identifiers, not the values; a caller turns
     * them into text with getString.
     */
    object StringIds {
        @JvmField val centralProjectId = R.string.ads_central_project_id
        @JvmField val centralApiKey = R.string.ads_central_api_key
        @JvmField val centralApplicationId = R.string.ads_central_application_id
        @JvmField val centralGcmSenderId = R.string.ads_central_gcm_sender_id
    }

    /**
     * Id of the XML resource holding the Remote Config default values.
     */
    object XmlIds {
        @JvmField val remoteConfigDefaults = R.xml.ads_remote_config_defaults
    }
}
