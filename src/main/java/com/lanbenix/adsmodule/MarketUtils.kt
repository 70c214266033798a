/*
 * Picks a minimum interval between full-screen ads from the device's country and an optional
 * override. getCountryCode takes the mobile network's country and falls back to the country of the
 * first locale. resolveTimeout upper-cases that code and finds its tier in paired two-letter and
 * three-letter lists. Tiers 1 to 5 map to 30 down to 10 seconds, and unknown codes get 20 seconds.
 * An override stored by setShowFullMs replaces the tier value when set, and the chosen value is
 * written to InterstitialAdManager's minIntervalMillis and passed to a callback.
 */
package com.lanbenix.adsmodule

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Locale

object MarketUtils {

    @Volatile
    private var overrideTimeoutMs: Long = 0 // 0 = not set

    /**
     * Tier timeouts step down by 5,000 ms each, from 30,000 ms for tier 1 to 10,000 ms for tier 5.
     */
    const val tier1TimeoutMs = 30_000L
    const val tier2TimeoutMs = 25_000L
    const val tier3TimeoutMs = 20_000L
    const val tier4TimeoutMs = 15_000L
    const val tier5TimeoutMs = 10_000L

    /**
     * The smallest override accepted; anything below it clears the override instead of being
     * stored.
     */
    private const val minShowFullMs: Long = 5_000L
    /**
     * Used when the country is unknown or appears in no tier list.
     */
    private const val defaultTimeoutMs = 20_000L

    fun setShowFullMs(ms: Long) {
        // Only positive values under the minimum are logged; zero and negative values clear the
        // override silently.
        if (ms in 1L..<minShowFullMs) {
            Log.w("MarketUtils", "Ignoring time_show_full_ms=$ms, below $minShowFullMs")
        }
        // Example: 3,000 logs a warning and stores 0, while 8,000 stores 8,000. Clearing leaves
        // InterstitialAdManager's interval at whatever it was set to before.
        overrideTimeoutMs = if (ms < minShowFullMs) 0L else ms
        // The accepted override is applied at once, without waiting for the next resolveTimeout
        // call.
        if (overrideTimeoutMs > 0) {
            InterstitialAdManager.getInstance().minIntervalMillis = overrideTimeoutMs
        }
    }

    private fun getLocaleCountry(context: Context): String? {
        return try {
            // Uses the first locale in the user's list. An empty country becomes null, so it is
            // treated as unknown.
            val locale = context.resources.configuration.locales[0]
            locale?.country?.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    private fun getNetworkCountry(context: Context): String? {
        return try {
            // If the service is missing, the cast throws and the catch turns it into null, as it
            // does for any other failure.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso = tm.networkCountryIso
            // An empty ISO string counts as unknown, so getCountryCode falls through to the
            // locale.
            iso.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    /** Get country code from network, fallback to locale */
    fun getCountryCode(context: Context): String? {
        return getNetworkCountry(context) ?: getLocaleCountry(context)
    }

    fun resolveTimeout(
        context: Context,
        onLogEvent: (String, Long) -> Unit
    ) {
        val countryCode = getCountryCode(context)
        val timeout: Long = if (countryCode != null) {
            // Network ISO codes may be lower-case, so the code is upper-cased with Locale.ROOT to
            // match the lists whatever the device language.
            val code = countryCode.uppercase(Locale.ROOT)
            // Tiers are checked in order, so a code found in more than one list gets the earliest
            // tier. Example: "us" becomes "US", matches tier 1 and yields 30,000 ms; "XYZ" matches
            // nothing and yields 20,000 ms.
            val baseTimeout = when {
                code in tier1Countries || code in tier1CountriesAlpha3 -> tier1TimeoutMs
                code in tier2Countries || code in tier2CountriesAlpha3 -> tier2TimeoutMs
                code in tier3Countries || code in tier3CountriesAlpha3 -> tier3TimeoutMs
                code in tier4Countries || code in tier4CountriesAlpha3 -> tier4TimeoutMs
                code in tier5Countries || code in tier5CountriesAlpha3 -> tier5TimeoutMs
                else -> defaultTimeoutMs
            }
            (overrideTimeoutMs.takeIf { it > 0 } ?: baseTimeout).also {
                // The interval is only applied when a country could be determined
                InterstitialAdManager.getInstance().minIntervalMillis = it
            }
        } else {
            // With no country, the override or the 20,000 ms default is only reported, and
            // minIntervalMillis is left unchanged.
            overrideTimeoutMs.takeIf { it > 0 } ?: defaultTimeoutMs
        }
        // Runs in both branches. The callback gets the upper-cased code, or "N/A", plus the chosen
        // timeout, even when that timeout was not applied.
        onLogEvent(countryCode?.uppercase(Locale.ROOT) ?: "N/A", timeout)
    }

    /**
     * Membership is tested with `in`, which is a linear scan of the list. A tier matches if the
     * code is in either its two-letter list or its three-letter list, so both code forms resolve.
     */
    private val tier1Countries: List<String> = listOf(
        "CH",
        "US",
        "AU",
        "NZ",
        "CA",
        "GG",
        "KR",
        "MC",
        "NO",
        "AT",
        "BE",
        "SE",
        "JP",
        "VI",
        "IE",
        "DK",
        "AI",
        "LU",
        "FI",
        "GB",
        "DE",
        "NL",
        "FR",
    )
    private val tier1CountriesAlpha3: List<String> = listOf(
        "CHE",
        "USA",
        "AUS",
        "NZL",
        "CAN",
        "GGY",
        "KOR",
        "MCO",
        "NOR",
        "AUT",
        "BEL",
        "SWE",
        "JPN",
        "VIR",
        "IRL",
        "DNK",
        "AIA",
        "LUX",
        "FIN",
        "GBR",
        "DEU",
        "NLD",
        "FRA",
    )

    private val tier2Countries: List<String> = listOf(
        "IS", "KW", "IL", "EE", "HK", "SK", "CZ", "MO", "LI", "AE", "ZA", "SA", "NG", "PR", "MP", "NU",
        "SG", "SI", "BM", "GU", "ES", "KE", "FM", "DM", "YT", "PT", "TW", "HU", "NC", "QA", "RO", "NA",
        "CI", "KY", "MT", "TH", "BH", "TC", "VU", "LT", "LV", "IT", "AG", "MZ", "BS", "GH", "MH", "NR",
        "PL", "TZ", "CU", "CL", "BW", "MX"
    )

    private val tier2CountriesAlpha3: List<String> = listOf(
        "ISL", "KWT", "ISR", "EST", "HKG", "SVK", "CZE", "MAC", "LIE", "ARE", "ZAF", "SAU", "NGA", "PRI",
        "MNP", "NIU", "SGP", "SVN", "BMU", "GUM", "ESP", "KEN", "FSM", "DMA", "MYT", "PRT", "TWN", "HUN",
        "NCL", "QAT", "ROU", "NAM", "CIV", "CYM", "MLT", "THA", "BHR", "TCA", "VUT", "LTU", "LVA", "ITA",
        "ATG", "MOZ", "BHS", "GHA", "MHL", "NRU", "POL", "TZA", "CUB", "CHL", "BWA", "MEX",
    )

    private val tier3Countries: List<String> = listOf(
        "CY", "GP", "MQ", "PW", "GR", "AW", "BG", "GN", "JE", "RE", "ZM", "AO", "PL", "BR", "GW", "BB",
        "HR", "UG", "MD", "MY", "OM", "SX", "CG", "GF", "AD", "CR", "SD", "RS", "PF", "ST", "MW", "CF",
        "CN", "LR", "LC", "FO", "PA", "GI", "JM", "KZ", "GL", "ML", "ID", "MA", "CW", "PG", "CM", "GD",
        "KN", "PE", "EG", "VC", "BF", "DO", "TO", "AS", "MF", "KI", "WS", "BN", "TT", "BY", "FJ", "BL",
        "KM", "RW", "BZ", "MU", "IO", "MS", "CD", "UA", "VN", "GE", "ME", "SL", "SS", "ZW", "SN",
    )

    private val tier3CountriesAlpha3: List<String> = listOf(
        "CYP", "GLP", "MTQ", "PLW", "GRC", "ABW", "BGR", "GIN", "JEY", "REU", "ZMB", "AGO", "PHL", "BRA",
        "GNB", "BRB", "HRV", "UGA", "MDA", "MYS", "OMN", "SXM", "COG", "GUF", "AND", "CRI", "SDN", "SRB",
        "PYF", "STP", "MWI", "CAF", "CHN", "LBR", "LCA", "FRO", "PAN", "GIB", "JAM", "KAZ", "GRL", "MLI",
        "IDN", "MAR", "CUW", "PNG", "CMR", "GRD", "KNA", "PER", "EGY", "VCT", "BFA", "DOM", "TON", "ASM",
        "MAF", "KIR", "WSM", "BRN", "TTO", "BLR", "FJI", "BLM", "COM", "RWA", "BLZ", "MUS", "IOT", "MSR",
        "COD", "UKR", "VNM", "GEO", "MNE", "SLE", "SSD", "ZWE", "SEN",
    )

    private val tier4Countries: List<String> = listOf(
        "SB", "CK", "GQ", "GY", "UY", "NI", "SO", "GT", "SC", "VG", "ET", "HN", "HT", "GM", "LS", "MG",
        "TN", "IM", "MK", "BI", "PS", "AL", "KH", "SZ", "AR", "TG", "KG", "TD", "MM", "SV", "AM", "CO",
        "DJ", "GA", "UZ", "XK", "CV", "TJ", "BA", "PY", "BJ", "EC", "JO", "LA", "LB", "LY", "NE", "TR",
        "TV", "AZ", "IQ", "SR", "EH", "YE", "MN",
    )

    private val tier4CountriesAlpha3: List<String> = listOf(
        "SLB", "COK", "GNQ", "GUY", "URY", "NIC", "SOM", "GTM", "SYC", "VGB", "ETH", "HND", "HTI", "GMB",
        "LSO", "MDG", "TUN", "IMN", "MKD", "BDI", "PSE", "ALB", "KHM", "SWZ", "ARG", "TGO", "KGZ", "TCD",
        "MMR", "SLV", "ARM", "COL", "DJI", "GAB", "UZB", "XKX", "CPV", "TJK", "BIH", "PRY", "BEN", "ECU",
        "JOR", "LAO", "LBN", "LBY", "NER", "TUR", "TUV", "AZE", "IRQ", "SUR", "ESH", "YEM", "MNG",
    )

    private val tier5Countries: List<String> = listOf(
        "DZ", "IN", "MR", "MV", "VE", "BO", "SJ", "SM", "BT", "NP", "TL", "TM", "AF", "WF", "PK", "BD",
        "LK", "SY", "FK", "IR", "ER", "NF", "PM", "SH",
    )

    private val tier5CountriesAlpha3: List<String> = listOf(
        "DZA", "IND", "MRT", "MDV", "VEN", "BOL", "SJM", "SMR", "BTN", "NPL", "TLS", "TKM", "AFG", "WLF",
        "PAK", "BGD", "LKA", "SYR", "FLK", "IRN", "ERI", "NFK", "SPM", "SHN",
    )
}
