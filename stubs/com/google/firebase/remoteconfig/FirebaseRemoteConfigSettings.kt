// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig; firebase-config is not on the class
// path): the fetch settings a caller sets on an instance.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L
        private var fetchTimeoutInSeconds = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder =
            apply { minimumFetchIntervalInSeconds = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { fetchTimeoutInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}
