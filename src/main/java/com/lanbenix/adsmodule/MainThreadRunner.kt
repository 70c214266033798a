/*
 * Runs blocks on the main thread, inline when already on it, otherwise posted to its queue.
 */
package com.lanbenix.adsmodule

import android.os.Handler
import android.os.Looper

val mainHandler: Handler = Handler(Looper.getMainLooper())

fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}
