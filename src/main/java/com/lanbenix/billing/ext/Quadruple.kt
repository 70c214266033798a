package com.lanbenix.billing.ext

/**
 * Represents a quadruple of values.
 *
 * @param A Type of the first value
 * @param B Type of the second value
 * @param C Type of the third value
 * @param D Type of the fourth value
 * @property first The first value
 * @property second The second value
 * @property third The third value
 * @property fourth The fourth value
 */
internal data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
