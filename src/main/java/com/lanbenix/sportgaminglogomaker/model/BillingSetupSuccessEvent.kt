package com.lanbenix.sportgaminglogomaker.model

/** Posted on the event bus once billing is set up, with the price of the offered product. */
data class BillingSetupSuccessEvent(val purchaseInfo: PurchaseInfo?)
