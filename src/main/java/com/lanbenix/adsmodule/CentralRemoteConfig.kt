package com.lanbenix.adsmodule

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads per-package ad ids from one **central** Firebase Remote Config project.
 *
 * The central project is held in a private, *named* [FirebaseApp] (options from
 * [AdLayoutResources]), so the app's own default Firebase project stays untouched. This app's
 * package key is published as the `package_name` custom signal so Remote Config conditions can
 * target it, and the `ads_ids` parameter carries the mapping for the matching package.
 *
 * The top-level boolean `ads_ids_enabled` switches every remote id override off; the app then runs
 * on its baked-in ids.
 *
 * Failure-isolation rule: nothing in here may break ads. Every failure path — missing config,
 * fetch timeout, parse error, old `firebase-config` — keeps the baked-in ids and local config.
 */
internal object CentralRemoteConfig {

    private const val TAG = "CentralRemoteConfig"

    private const val CENTRAL_APP_NAME = "adsmodule-central"

    /** Remote Config parameter holding the ad-id mapping. */
    internal const val ADS_IDS_KEY = "ads_ids"

    /** Master switch over every remote ad-id override. */
    private const val ADS_IDS_ENABLED_KEY = "ads_ids_enabled"

    /** Custom-signal key carrying this app's package key. */
    private const val PACKAGE_NAME_KEY = "package_name"

    /** Upper bound on waiting for the pending fetch before falling back to the cached values. */
    private const val FETCH_WAIT_MILLIS = 1_500L

    /** Upper bound on waiting for activate / ensureInitialized. */
    private const val ACTIVATE_WAIT_MILLIS = 1_000L

    /** HTTP fetch timeout handed to the SDK. */
    private const val FETCH_TIMEOUT_SECONDS = 10L

    /** Minimum gap between network fetches outside debuggable builds. */
    private const val MIN_FETCH_INTERVAL_SECONDS = 3_600L

    private val setupStarted = AtomicBoolean(false)

    /** Apply runs at most once per process. */
    private val applyStarted = AtomicBoolean(false)

    /** The central instance; null while setup has not run or when it failed. */
    @Volatile
    private var remoteConfig: FirebaseRemoteConfig? = null

    /** Config fetch started in [initialize]; bounded-awaited in [applyCentralConfig]. */
    @Volatile
    private var pendingFetch: Task<Void>? = null

    /** Set once [applyCentralConfig] has run. */
    @Volatile
    private var applied = false

    /** True while the central instance exists and [applyCentralConfig] has not run yet. */
    fun isActive(): Boolean = remoteConfig != null && !applied

    fun isConfigured(): Boolean = remoteConfig != null

    /**
     * Start central setup: add the named central app, configure its Remote Config instance and
     * start the fetch once settings, defaults and the package signal are queued.
     * Runs at most once per process and only in the main process.
     *
     * `fetchTimeoutInSeconds` bounds a single HTTP attempt, `minimumFetchIntervalInSeconds` keeps
     * repeated launches from fetching again (no minimum in debuggable builds).
     */
    fun initialize(context: Context) {
        // The flag is claimed before any check. A call that returns early (secondary process, no
        // central project, or an exception) still uses up the single attempt, so later calls never
        // retry.
        if (!setupStarted.compareAndSet(false, true)) return
        try {
            val appContext = context.applicationContext
            // Only the main process sets up the central config.
            if (!isMainProcess(appContext)) return

            val options = buildFirebaseOptions(appContext) ?: run {
                Log.i(TAG, "No central project configured - using each app's own Firebase project")
                return
            }
            // Reuse the named app if this process already holds one, because initializeApp throws
            // when the name is already taken.
            val existing = FirebaseApp.getApps(appContext).firstOrNull { it.name == CENTRAL_APP_NAME }
            val app = existing ?: FirebaseApp.initializeApp(appContext, options, CENTRAL_APP_NAME)
            val remote = FirebaseRemoteConfig.getInstance(app)

            // Debuggable builds fetch on every launch. Other builds reuse a fetch younger than 3
            // 600 s, which is one hour.
            val debuggable = (appContext.applicationInfo.flags and
                    ApplicationInfo.FLAG_DEBUGGABLE) != 0
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(if (debuggable) 0L else MIN_FETCH_INTERVAL_SECONDS)
                .setFetchTimeoutInSeconds(FETCH_TIMEOUT_SECONDS)
                .build()
            val packageKey = packageKey(appContext)

            // The package signal is null when custom signals are unsupported; whenAll rejects nulls.
            val armed = listOf<Task<Void>?>(
                remote.setConfigSettingsAsync(settings),
                remote.setDefaultsAsync(AdLayoutResources.XmlIds.remoteConfigDefaults),
                setPackageSignal(remote, packageKey),
            ).filterNotNull()

            // Fetch only after settings, defaults and the package signal are in place.
            val fetch = Tasks.whenAll(armed)
                .continueWithTask { remote.fetch() }
            // Written before remoteConfig. Because both are volatile, a thread that sees a
            // non-null remoteConfig also sees this task.
            pendingFetch = fetch
            remoteConfig = remote
        } catch (e: Exception) {
            // With the instance cleared, isConfigured and isActive return false and
            // applyCentralConfig returns at once, so the baked ids stay.
            remoteConfig = null
            Log.e(TAG, "Central Remote Config unavailable - falling back to local config", e)
        } catch (e: LinkageError) {
            remoteConfig = null
            Log.e(TAG, "Central Remote Config unavailable - falling back to local config", e)
        }
    }

    /**
     * Wait for the (already started) fetch at most [FETCH_WAIT_MILLIS], then apply the central ad
     * ids and the small native config. Runs at most once per process.
     *
     * Never throws: on every failure path the local config stays in place. When the fetch had not
     * finished in time, its later success activates it and reapplies the native config only.
     */
    fun applyCentralConfig(context: Context) {
        // Claimed before the null check. A call made while remoteConfig is still null uses up the
        // only apply for this process.
        if (!applyStarted.compareAndSet(false, true)) return
        val remote = remoteConfig ?: return
        val start = SystemClock.elapsedRealtime()
        try {
            val fetched = awaitTask(pendingFetch, FETCH_WAIT_MILLIS)
            // After a finished fetch, activate promotes the fetched values. Otherwise
            // ensureInitialized only loads what was activated earlier, or the XML defaults.
            val activation = if (fetched) remote.activate() else remote.ensureInitialized()
            // The result is ignored. The getters below read whatever values are active when they
            // run.
            awaitTask(activation, ACTIVATE_WAIT_MILLIS)
            val waited = SystemClock.elapsedRealtime() - start
            val source = if (fetched) "fetched" else "cached"
            applyAdIds(context, remote, source, waited)
            SmallNativeRemoteConfig.apply(context, remote)
            // A fetch that misses the wait still completes later. Only the native config is
            // reapplied then; the ad ids set above stay for the rest of the process.
            if (!fetched) {
                val pending = pendingFetch
                if (pending != null) {
                    pending.addOnSuccessListener { _ ->
                        remote.activate().addOnCompleteListener { applyLateNativeConfig(context, remote) }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Applying central config failed - keeping local values", e)
        } finally {
            // In finally, so isActive turns false even when applying threw.
            applied = true
        }
    }

    private fun applyLateNativeConfig(context: Context, remote: FirebaseRemoteConfig) {
        try {
            SmallNativeRemoteConfig.apply(context, remote)
        } catch (e: Exception) {
            Log.e(TAG, "Applying late native config failed", e)
        }
    }

    /**
     * Parse the `ads_ids` value for this package against the baked ids of every [AdSlot] and hand
     * the valid overrides to [AdIdOverrides]. Does nothing while `ads_ids_enabled` is false.
     */
    private fun applyAdIds(
        context: Context,
        remote: FirebaseRemoteConfig,
        source: String,
        waitedMillis: Long,
    ) {
        // Checked before the payload, so switching it off disables every override even when
        // ads_ids holds a value.
        if (!remote.getBoolean(ADS_IDS_ENABLED_KEY)) {
            Log.w(TAG, "Remote ad ids switched off by $ADS_IDS_ENABLED_KEY - using baked ids")
            return
        }
        val packageKey = packageKey(context)
        val raw = remote.getString(ADS_IDS_KEY)
        if (raw.isBlank()) {
            Log.i(TAG, "No $ADS_IDS_KEY condition matches package_name=$packageKey ($source) - using baked ids")
            return
        }
        // Every slot is paired with its baked id so the parser can judge each remote value against
        // it.
        val slots = AdSlot.allSlots().associateWith { AdsConstant.bakedAdId(context, it) }
        val result = RemoteAdIdsParser.parse(raw, slots, packageKey)
        // Any reason rejects the whole payload, so no slot gets an override.
        result.reason?.let { reason ->
            Log.e(TAG, "Ignoring $ADS_IDS_KEY for $packageKey (version=${result.version}): $reason - using baked ids")
            return
        }
        // Dropped slots are rejected one by one; the remaining valid values are still applied.
        result.dropped.forEach { slot ->
            Log.w(TAG, "Ignoring $ADS_IDS_KEY.${slot} - that slot keeps its baked id")
        }
        AdIdOverrides.setOverrides(result.values, AdIdOverrides.Source.REMOTE_CONFIG, result.version)
        Log.i(
            TAG,
            "Applied $ADS_IDS_KEY for $packageKey: ${result.values.size} slot(s), " +
                    "version=${result.version}, source=$source, waited=${waitedMillis}ms",
        )
    }

    /**
     * Bound wait on a Remote Config task; returns true only when the task finished in time.
     * Never throws.
     */
    private fun awaitTask(task: Task<*>?, millis: Long): Boolean {
        // No pending fetch counts as not finished, so the caller falls back to ensureInitialized.
        if (task == null) return false
        return try {
            Tasks.await(task, millis, TimeUnit.MILLISECONDS)
            true
        } catch (e: Exception) {
            Log.w(TAG, "Remote Config task did not complete in ${millis}ms: ${e.javaClass.simpleName}")
            false
        }
    }

    /** This app's package key, as derived by [RemoteAdIdsParser.stripVariantSuffix]. */
    private fun packageKey(context: Context): String =
        RemoteAdIdsParser.stripVariantSuffix(context.applicationInfo.packageName)

    /**
     * Publish this app's package key as the `package_name` custom signal so Remote Config
     * conditions can target it.
     *
     * Custom signals need `firebase-config` 22.1.0+; an older version throws a [LinkageError],
     * which is caught and yields null, so the app keeps its baked ids.
     */
    private fun setPackageSignal(
        remote: FirebaseRemoteConfig,
        packageKey: String,
    ): Task<Void>? {
        return try {
            remote.setCustomSignals(
                CustomSignals.Builder().put(PACKAGE_NAME_KEY, packageKey).build(),
            )
        } catch (e: LinkageError) {
            Log.w(TAG, "firebase-config < 22.1.0 in this app: remote ad ids need 22.1.0+, using baked ids")
            null
        }
    }

    /** True for the main process, or when the process name can't be determined. */
    private fun isMainProcess(context: Context): Boolean {
        // Application.getProcessName exists from API 28. Older releases look up this pid among the
        // running processes.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }
                ?.processName
        }
        // An unknown name counts as main, so setup is not skipped when the lookup fails. The main
        // process is named after the package.
        return processName == null || processName == context.packageName
    }

    /**
     * Build the central [FirebaseOptions] from [AdLayoutResources]. Returns null when the project
     * id / api key / app id are blank (not configured) — the caller then keeps the app's own
     * Firebase project untouched.
     */
    private fun buildFirebaseOptions(context: Context): FirebaseOptions? {
        val projectId = context.getString(AdLayoutResources.StringIds.centralProjectId)
        val apiKey = context.getString(AdLayoutResources.StringIds.centralApiKey)
        val applicationId = context.getString(AdLayoutResources.StringIds.centralApplicationId)
        // Only these three are required. The sender id is optional and is set only when it is
        // non-blank.
        if (projectId.isBlank() || apiKey.isBlank() || applicationId.isBlank()) return null
        val senderId = context.getString(AdLayoutResources.StringIds.centralGcmSenderId)

        return FirebaseOptions.Builder()
            .setProjectId(projectId)
            .setApiKey(apiKey)
            .setApplicationId(applicationId)
            .apply { if (senderId.isNotBlank()) setGcmSenderId(senderId) }
            .build()
    }
}
