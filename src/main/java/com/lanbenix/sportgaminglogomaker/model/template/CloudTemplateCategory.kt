package com.lanbenix.sportgaminglogomaker.model.template

/**
 * A category of the downloaded cloud list; position is its index in CategoryRepository.
 */
class CloudTemplateCategory(
    title: String,
    val position: Int,
    productId: String?,
    val isPro: Boolean,
) : TemplateCategory(title, productId)
