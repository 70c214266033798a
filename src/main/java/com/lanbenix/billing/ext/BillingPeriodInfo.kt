package com.lanbenix.billing.ext

/**
 * Normalized representation of a Google Play subscription billing period.
 *
 * @property iso8601 Original ISO 8601 period string (e.g., "P1Y", "P30D").
 * @property totalDays Equivalent duration expressed as total calendar days,
 *                     with year = 365 and month = 30 conventions.
 * @property count Number of units of the [unit] type (e.g., "12" for "P12M").
 * @property unit Time unit (DAY, WEEK, MONTH, or YEAR).
 */
internal data class BillingPeriodInfo(
    val iso8601: String,
    val totalDays: Int,
    val count: Int,
    val unit: PeriodUnit
)
