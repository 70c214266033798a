package com.lanbenix.sportgaminglogomaker.model.template

/**
 * A template shipped with the app: assetPath is its folder (copied from assets template/).
 */
class AssetTemplate(@JvmField val assetPath: String) : Template()
