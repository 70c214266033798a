/*
 * Registers with the lifecycle owner of the view's tree on attach and unregisters on detach.
 * Attach does nothing while registered, and if the view has no owner yet, nothing is registered,
 * so a later attach can retry.
 */
package com.lanbenix.adsmodule

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Calls [onResume] every time the lifecycle owner found in [view]'s tree resumes,
 * between [attach] and [detach].
 */
internal class ResumeRefreshObserver(
    private val view: View,
    private val onResume: () -> Unit,
) : DefaultLifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    fun attach() {
        if (lifecycleOwner != null) return
        val owner = view.findViewTreeLifecycleOwner()
        // If the lifecycle is already resumed, adding the observer delivers onResume at once, so
        // the callback also runs on attach.
        owner?.lifecycle?.addObserver(this)
        lifecycleOwner = owner
    }

    fun detach() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    override fun onResume(owner: LifecycleOwner) = onResume.invoke()
}
