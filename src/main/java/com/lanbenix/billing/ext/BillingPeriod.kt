package com.lanbenix.billing.ext

const val DAYS_PER_MONTH = 30

const val DAYS_PER_YEAR = 365

/**
 * Regular expression for matching ISO 8601 duration strings specifically for year/month/week/day components.
 *
 * Matches patterns like:
 * - "P1Y" (1 year)
 * - "P6M" (6 months)
 * - "P2W" (2 weeks)
 * - "P30D" (30 days)
 * - "P1Y6M2W15D" (combined)
 *
 * Capture groups:
 * - Group 1: Years (digits before Y)
 * - Group 2: Months (digits before M)
 * - Group 3: Weeks (digits before W)
 * - Group 4: Days (digits before D)
 *
 * Note: Time components (hours, minutes, seconds) are not supported.
 */
val ISO_PERIOD_REGEX = "^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$".toRegex()

/**
 * Total days convention:
 *
 * - year  => 365 days
 * - month =>  30 days
 *
 * Week and day are exact.
 */
const val DAYS_PER_WEEK = 7

/**
 * Computes the total number of days represented by this ISO 8601 period.
 *
 * Mapping:
 * - DAY, MONTH, YEAR => value * days (DAY=1, MONTH=30days, YEAR=365days)
 * - WEEK => value * 7 days
 *
 * Returns 0 for null/blank/PT0S or unsupported formats.
 */
val String?.totalDays: Int
    get() = parseBillingPeriod(this)?.totalDays ?: 0

/**
 * Parses an ISO‑8601 Google Play billing period (e.g., "P1Y", "P12M", "P4W", "P30D").
 *
 * @param iso8601Period ISO 8601 period string possibly null/blank.
 * @return [BillingPeriodInfo] when valid and non‑zero; null otherwise.
 *
 * Notes:
 * - Accepts combined forms like "P1Y6M2W15D"; these are expressed as a count of days.
 * - Uses month=30 convention for [BillingPeriodInfo.totalDays].
 */
internal fun parseBillingPeriod(iso8601Period: String?): BillingPeriodInfo? {
    // Trimming lets " P1M " parse. Null becomes empty and is rejected.
    val period = iso8601Period?.trim().orEmpty()
    if (period.isEmpty()) return null

    // The ^ and $ anchors make find match the whole string, so time forms such as "PT0S" fail
    // here. A bare "P" still matches, with every group empty.
    val match = ISO_PERIOD_REGEX.find(period) ?: return null

    // An absent optional group yields "", which maps to 0. A digit run too long for Int also maps
    // to 0.
    val years = match.groupValues[1].toIntOrNull() ?: 0
    val months = match.groupValues[2].toIntOrNull() ?: 0
    val weeks = match.groupValues[3].toIntOrNull() ?: 0
    val days = match.groupValues[4].toIntOrNull() ?: 0

    // For example, "P1Y6M" gives 365 + 6 * 30 = 545 days.
    val totalDays =
        years * DAYS_PER_YEAR +
            months * DAYS_PER_MONTH +
            weeks * DAYS_PER_WEEK +
            days

    // Rejects a bare "P" and all-zero forms such as "P0D".
    if (totalDays <= 0) return null

    // A single non-zero component keeps its own unit; combined forms fall back to days
    val nonZeroUnits = listOf(years, months, weeks, days).count { it > 0 }

    val (count, unit) =
        when {
            // For example, "P1Y6M" becomes 545 DAY, while "P12M" stays 12 MONTH.
            nonZeroUnits != 1 ->
                totalDays to PeriodUnit.DAY

            years > 0 -> years to PeriodUnit.YEAR
            months > 0 -> months to PeriodUnit.MONTH
            weeks > 0 -> weeks to PeriodUnit.WEEK
            else -> days to PeriodUnit.DAY
        }

    return BillingPeriodInfo(
        iso8601 = period,
        totalDays = totalDays,
        count = count,
        unit = unit
    )
}
