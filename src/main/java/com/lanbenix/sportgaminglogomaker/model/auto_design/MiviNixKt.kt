package com.lanbenix.sportgaminglogomaker.model.auto_design

/**
 * Copies each field of this MiviNix into a new MiviNixTemplate, mapping title to nameLogo
 * and titleSize to fontSize.
 */
fun MiviNix.transMiviNixTemplate(): MiviNixTemplate {
    return MiviNixTemplate().apply {
        this.logo = this@transMiviNixTemplate.logo
        this.nameLogo = this@transMiviNixTemplate.title
        this.font = this@transMiviNixTemplate.font
        this.offsetLogo = this@transMiviNixTemplate.offsetLogo
        this.fontSize = this@transMiviNixTemplate.titleSize
        this.colorText = this@transMiviNixTemplate.colorText
        this.colorStroke = this@transMiviNixTemplate.colorStroke
        this.colorOutLogo = this@transMiviNixTemplate.colorOutlineLogo
        this.colorOutText = this@transMiviNixTemplate.colorOutlineText
        this.typeGradient = this@transMiviNixTemplate.typeGradient
        this.typeBackgroundLogo = this@transMiviNixTemplate.typeBackgroundLogo
        // getValues writes into the template's existing titleMx array. When titleMatrix is null,
        // that array is left as the template created it.
        this@transMiviNixTemplate.titleMatrix?.getValues(this.titleMx)
        // logoMx follows the same rule: it is filled in place, or left unchanged when logoMatrix
        // is null.
        this@transMiviNixTemplate.logoMatrix?.getValues(this.logoMx)
        this.widthStroke = this@transMiviNixTemplate.strokeWidth
        this.outLineWidth = this@transMiviNixTemplate.outLineLogo
        this.typeGd = this@transMiviNixTemplate.typeGradient
        this.typeBackgroundLogo = this@transMiviNixTemplate.typeBackgroundLogo
        this.isOutlineText = this@transMiviNixTemplate.isOutlineText
        this.outLineTextWidth = this@transMiviNixTemplate.outLineText
        this.posText = this@transMiviNixTemplate.positionText
        this.backgroundName = this@transMiviNixTemplate.background
    }

}
