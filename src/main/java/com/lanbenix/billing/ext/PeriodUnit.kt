package com.lanbenix.billing.ext

/** Unit of a billing period. */
enum class PeriodUnit { DAY, WEEK, MONTH, YEAR }
