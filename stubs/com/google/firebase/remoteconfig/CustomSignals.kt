// Stand-in for Firebase Remote Config's CustomSignals (the served firebase-config 21.5.0 lacks it): the
// key/value signals an app publishes for its Remote Config conditions.
package com.google.firebase.remoteconfig

class CustomSignals private constructor(val signals: Map<String, String>) {

    class Builder {
        private val signals = LinkedHashMap<String, String>()

        fun put(key: String, value: String): Builder = apply { signals[key] = value }

        fun build(): CustomSignals = CustomSignals(signals.toMap())
    }
}
