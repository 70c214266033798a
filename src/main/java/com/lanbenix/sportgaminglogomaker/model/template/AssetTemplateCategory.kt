package com.lanbenix.sportgaminglogomaker.model.template

/**
 * A category listed in template_info.json; assetPath is "template/<key>".
 */
class AssetTemplateCategory(title: String, @JvmField val assetPath: String) :
    TemplateCategory(title, null)
