package com.lanbenix.sportgaminglogomaker.model.template

import java.io.Serializable

/**
 * A category of templates; passed to the category screen as a Serializable extra.
 */
abstract class TemplateCategory(
    @JvmField val title: String,
    @JvmField val productId: String?,
) : Serializable
