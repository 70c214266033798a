package com.lanbenix.adsmodule

import org.json.JSONObject

/**
 * Parser/validator for the remote ad-unit-ID payload.
 *
 * Payload shape:
 * ```json
 * {
 *   "version": "...",
 *   "enabled": true,
 *   "package": "com.example.app",
 *   "<slot key>": "ca-app-pub-.../..."
 * }
 * ```
 *
 * Slot keys are the [AdSlot.key] strings; the reserved keys `version`, `enabled` and `package`
 * are metadata, not slots. `package` is optional and only checked when present.
 *
 * The whole payload is dropped on bad JSON, `enabled: false`, a package mismatch, or ad units
 * that don't belong to the AdMob account of the app id. Unknown, non-string or malformed slots
 * are dropped individually.
 */
internal object RemoteAdIdsParser {

    // Reserved metadata keys that are NOT ad-unit slot ids — skipped before validation.
    private const val VERSION_KEY = "version"
    private const val ENABLED_KEY = "enabled"
    private const val PACKAGE_KEY = "package"

    /**
     * Metadata keys are skipped before slot lookup, so they are never reported as unknown slots.
     */
    private val KNOWN_KEYS = setOf(VERSION_KEY, ENABLED_KEY, PACKAGE_KEY)

    /** Build-variant suffixes removed by [stripVariantSuffix]. */
    private val DEBUG_SUFFIXES = listOf(".debug", ".dev", ".staging", ".internal")

    /**
     * AdMob id shape: `ca-app-pub-` + 16-digit publisher + `~`/`/` + 10-digit suffix.
     * Group 1 is the publisher id.
     */
    private val APP_ID_PATTERN = Regex("^ca-app-pub-(\\d{16})[~/]\\d{10}$")

    internal class ParseResult(
        /** Validated updates — possibly empty (e.g. `enabled:false` or version-only payload). */
        val values: Map<AdSlot, String>,
        /** Version tag ("" when missing). */
        val version: String,
        /** Non-null ⇒ the whole payload was dropped. */
        val reason: String?,
        /** Slots dropped individually (key string + reason); surfaces typos without aborting. */
        val dropped: List<String>,
    )

    /** Removes the first matching build-variant suffix from [packageName], if any. */
    fun stripVariantSuffix(packageName: String): String =
        DEBUG_SUFFIXES.firstOrNull(packageName::endsWith)
            ?.let { packageName.removeSuffix(it) }
            ?: packageName

    /**
     * Example: "ca-app-pub-1234567890123456/1234567890" gives "1234567890123456". Both `~` and `/`
     * match, so app ids and ad units yield comparable ids.
     */
    private fun extractPublisherId(appId: String): String? =
        APP_ID_PATTERN.find(appId)?.groupValues?.get(1)

    private fun isValidAdUnit(slot: AdSlot, value: String): Boolean =
        if (slot == AdSlot.APP_ID)
            AdsConstant.appIdFormat.matches(value) else AdsConstant.adUnitFormat.matches(value)

    /**
     * Checks that the ad units resolve to the **same AdMob publisher (account)** as the app id
     * (the remote one, else the baked one). Only slots present in [remote] are checked, or every
     * slot when [remote] changes the app id; a slot missing from [remote] is checked with its
     * baked value, and empty values are skipped.
     *
     * @return non-null ⇒ abort the payload (caller falls back wholesale). Null ⇒ apply.
     */
    private fun validateAdUnits(
        remote: Map<AdSlot, String>,
        baked: Map<AdSlot, String>,
    ): String? {
        // Nothing to cross-check, so a version-only payload or one where every slot was dropped
        // still passes.
        if (remote.isEmpty()) return null
        // The remote app id wins. A missing baked one becomes "", which fails the pattern and
        // aborts.
        val appId = remote[AdSlot.APP_ID] ?: baked[AdSlot.APP_ID].orEmpty()
        val account = extractPublisherId(appId) ?: return "no valid app_id to check the ad units against"
        for (slot in AdSlot.entries) {
            if (slot == AdSlot.APP_ID) continue
            // If the remote payload changes the app id, every baked slot must also belong to the
            // new account. Otherwise only remote slots are checked.
            if (slot !in remote && AdSlot.APP_ID !in remote) continue
            val value = remote[slot] ?: baked[slot].orEmpty()
            // Unset slots have no account to compare against, so they cannot abort the payload.
            if (value.isEmpty()) continue
            if (extractPublisherId(value) != account) {
                val origin = if (slot in remote) "remote" else "baked"
                return "${slot.key} ($origin $value) is not in the AdMob account of app_id $appId"
            }
        }
        return null
    }

    fun parse(json: String, baked: Map<AdSlot, String>, basePackage: String): ParseResult {
        // Any construction failure, such as a JSON array or truncated text, drops everything with
        // an empty version.
        val obj = try { JSONObject(json) } catch (e: Exception) { return failure("", "not a JSON object") }
        val version = obj.optString(VERSION_KEY)
        // A missing `enabled` counts as enabled.
        if (!obj.optBoolean(ENABLED_KEY, true)) return failure(version, "disabled by payload")

        // Drop on package mismatch.
        val declaredPackage = obj.optString(PACKAGE_KEY)
        // The check is an exact comparison. An absent or empty `package` skips it.
        if (declaredPackage.isNotEmpty() && declaredPackage != basePackage) {
            return failure(version, "payload is for package '$declaredPackage'")
        }

        val updates = mutableMapOf<AdSlot, String>()
        val dropped = mutableListOf<String>()
        obj.keys().forEach { key ->
            if (key in KNOWN_KEYS) return@forEach
            val slot = AdSlot.fromKey(key)
            // Numbers, booleans, nested objects and JSON null all give null here. Surrounding
            // whitespace is removed.
            val value = (obj.opt(key) as? String)?.trim()
            when {
                slot == null     -> dropped += "$key (unknown slot)"
                value == null    -> dropped += "$key (not a string)"
                // An empty value keeps the baked id and is not reported as dropped.
                value.isEmpty()  -> { /* empty = no-op */ }
                !isValidAdUnit(slot, value) -> dropped += "$key (malformed '$value')"
                else             -> updates[slot] = value
            }
        }
        // Cross-slot cohesion gate: drop wholesale on a placement from another AdMob account.
        validateAdUnits(updates, baked)?.let { return failure(version, it) }

        // Individually dropped slots never block the valid updates.
        return ParseResult(updates, version, reason = null, dropped)
    }

    /**
     * On a wholesale drop, any per-slot drop reasons are discarded.
     */
    private fun failure(version: String, reason: String) =
        ParseResult(emptyMap(), version, reason, emptyList())
}
