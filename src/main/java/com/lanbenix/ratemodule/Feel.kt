package com.lanbenix.ratemodule

/** The rating a user picks; value travels in RateFragment2's arguments. */
enum class Feel(val value: Int) {
    BAD(0),
    GOOD(1),
    EXCELLENT(2),
}
