/*
 * Base Application that remembers the last activity to reach onStart and, when the whole process
 * comes to the foreground, shows an app-open ad on that activity. onCreate initializes
 * CentralRemoteConfig first, then registers this object both for per-activity callbacks and as a
 * process-lifecycle observer. onActivityStarted fills currentActivity, and the process-level
 * onStart reads it.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

abstract class ActivityTrackingApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Set on every activity start and never cleared in this class.
     */
    @JvmField
    var currentActivity: Activity? = null

    companion object {
        /**
         * Lives in the companion so it can be read without the Application instance; true only
         * after a process start that found an activity, and false after process stop.
         */
        @JvmField
        var isForeground = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onCreate() {
        super<Application>.onCreate()

        CentralRemoteConfig.initialize(this)

        registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP after
        // the last one stops, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The activity is captured now and the ad is requested 500 ms later on the main looper.
        // isForeground turns true at once, before the ad is shown.
        currentActivity?.let { activity ->
            Handler(Looper.getMainLooper()).postDelayed({
                AppOpenAdManager.sharedInstance.showAd(activity, null)
            }, 500)
            isForeground = true
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        isForeground = false
    }
}
