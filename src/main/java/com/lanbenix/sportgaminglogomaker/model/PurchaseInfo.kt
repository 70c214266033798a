/*
 * Holds a price as text and a free-trial length in days.
 */
package com.lanbenix.sportgaminglogomaker.model

data class PurchaseInfo(val price: String, val freeTrialDays: Int)
