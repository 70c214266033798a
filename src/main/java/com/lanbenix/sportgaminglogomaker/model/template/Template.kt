package com.lanbenix.sportgaminglogomaker.model.template

import java.io.Serializable

/**
 * One template of a category row: free, gift (unlocked by sharing) or for sale.
 */
abstract class Template : Serializable {
    var isFree = false
    var isGift = false
}
