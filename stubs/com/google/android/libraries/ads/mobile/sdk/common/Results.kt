// Stand-in for the next-gen Google Mobile Ads SDK: the value types its callbacks carry.
package com.google.android.libraries.ads.mobile.sdk.common

class ResponseInfo(val responseId: String?)

class LoadAdError(val code: Int, val message: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message)"

    companion object {
        /** No ad was returned for the request. */
        const val NO_FILL = 3
    }
}

class FullScreenContentError(val code: Int, val message: String) {
    override fun toString(): String = "FullScreenContentError(code=$code, message=$message)"
}

class AdValue(val valueMicros: Long, val currencyCode: String)

class VideoOptions private constructor(val startMuted: Boolean) {

    class Builder {
        private var startMuted = true

        fun setStartMuted(startMuted: Boolean): Builder = apply { this.startMuted = startMuted }

        fun build(): VideoOptions = VideoOptions(startMuted)
    }
}
