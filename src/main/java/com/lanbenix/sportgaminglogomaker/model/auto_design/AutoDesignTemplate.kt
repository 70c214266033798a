package com.lanbenix.sportgaminglogomaker.model.auto_design

import com.lanbenix.sportgaminglogomaker.model.MainLogo
import com.lanbenix.sportgaminglogomaker.model.SimpleLogoTemplate

import java.io.Serializable

class AutoDesignTemplate() : SimpleLogoTemplate(), Serializable {
    var backgroundName: String = ""
    var logo: String = ""
    var font: String = ""
    var offsetLogo: Float = 1f

     var colorText : String = ""

     var colorStroke : String = ""
    var colorOutLogo : String = ""
    var colorOutText : String= ""
    var widthStroke : Float = 10f
    var outLineWidth : Float = 10f
    var outLineTextWidth :  Float =10f
     var typeGradient: Int = 0
    var typeBackgroundLogo: Int = 0
    var isOutlineText = false
    var posText: Float = 1f
    var fontSize: Float = 10f
    var nameLogo: String = ""
    /**
     * Nine entries fit the values of a 3x3 transform; both arrays start filled with zeros until
     * assigned.
     */
    var logoMx: FloatArray = FloatArray(9)
    var titleMx: FloatArray = FloatArray(9)

    /**
     * Builds a separate SimpleLogoTemplate instead of returning this object, mapping each field to
     * its differently named counterpart.
     */
    fun toSimpleLogo(): SimpleLogoTemplate {
        return SimpleLogoTemplate().apply {
            mainLogo = MainLogo().apply {
                // colorText is written to both the primary and the secondary colour, so the logo
                // gets a single colour.
                primaryColor = colorText
                secondaryColor = colorText
                resID = logo
            }
            mainLogoMatrix = logoMx
            // Marks the result as coming from an auto design.
            isAutoLog = true
            background = backgroundName
            title = nameLogo
            titleSize = fontSize
            titleMatrix = titleMx
            titleFont = font
            colorOutlineLogo =  colorOutLogo
            colorOutlineText =  colorOutText
            colorStrokeText =  colorStroke
            strokeWidth = widthStroke
            widthOutLine = outLineWidth
            typeGd = typeGradient
            typeBg = typeBackgroundLogo
            offSetLogo = offsetLogo
            widthOutLineText = outLineTextWidth
            positionText = posText
        }
    }
}
