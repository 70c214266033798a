// Stand-in for the next-gen Google Mobile Ads SDK: the preloader behind every ad format. There is no ad
// service here, so a started preload is answered with a failure (no fill), nothing is ever available and
// polling gives null.
package com.google.android.libraries.ads.mobile.sdk.common

import java.util.concurrent.ConcurrentHashMap

open class AdPreloader<T : Any> {

    private val started = ConcurrentHashMap<String, PreloadConfiguration>()

    /** Starts preloading for [preloadId]; the callback hears at once that no ad could be loaded. */
    fun start(preloadId: String, configuration: PreloadConfiguration, callback: PreloadCallback): Boolean {
        started[preloadId] = configuration
        callback.onAdFailedToPreload(preloadId, LoadAdError(LoadAdError.NO_FILL, "No ad service available"))
        return true
    }

    fun isAdAvailable(preloadId: String): Boolean = false

    fun pollAd(preloadId: String): T? = null

    fun destroy(preloadId: String): Boolean = started.remove(preloadId) != null
}
