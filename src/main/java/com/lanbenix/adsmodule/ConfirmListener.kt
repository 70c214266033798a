package com.lanbenix.adsmodule

/** Told when the user confirms in [AdsBottomSheet]. */
fun interface ConfirmListener {
    fun onConfirm()
}
