package com.lanbenix.sportgaminglogomaker.model.template

/**
 * One category of the cloud JSON; freeTemplates / giftTemplates name the templates (folder or zip
 * names) that need no purchase.
 */
class GSONCategory(
    val title: String,
    val productId: String?,
    val isPro: Boolean,
    val position: Int,
    val templates: List<GSONTemplate>,
    val freeTemplates: List<String>?,
    val giftTemplates: List<String>?,
) {
    fun isFreeTemplate(name: String) = freeTemplates?.contains(name) == true

    fun isGiftTemplate(name: String) = giftTemplates?.contains(name) == true
}
