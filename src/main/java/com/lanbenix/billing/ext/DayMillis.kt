package com.lanbenix.billing.ext

import java.util.Calendar

/** First millisecond of the day in the device time zone; [month] is 1-based. */
fun startOfDayMillis(year: Int, month: Int, day: Int): Long =
    Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, 0, 0, 0)
    }.timeInMillis

/** Last millisecond of the day in the device time zone; [month] is 1-based. */
fun endOfDayMillis(year: Int, month: Int, day: Int): Long =
    Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
    }.timeInMillis
