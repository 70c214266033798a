/*
 * Builds a new AutoDesignTemplate from an AutoDesign by copying each value across, mostly under
 * the template's own field names: title, font, colours, stroke and outline widths, gradient and
 * background types, text position and both layout matrices.
 */
package com.lanbenix.sportgaminglogomaker.model.auto_design

fun AutoDesign.transAutoDesignTemplate(): AutoDesignTemplate {
    return AutoDesignTemplate().apply {
        this.logo = this@transAutoDesignTemplate.logo
        // The source's title becomes nameLogo, and its titleSize becomes fontSize.
        this.nameLogo = this@transAutoDesignTemplate.title
        this.font = this@transAutoDesignTemplate.font
        this.offsetLogo = this@transAutoDesignTemplate.offsetLogo
        this.fontSize = this@transAutoDesignTemplate.titleSize
        this.colorText = this@transAutoDesignTemplate.colorText
        this.colorStroke = this@transAutoDesignTemplate.colorStroke
        this.colorOutLogo = this@transAutoDesignTemplate.colorOutlineLogo
        this.colorOutText = this@transAutoDesignTemplate.colorOutlineText
        this.typeGradient = this@transAutoDesignTemplate.typeGradient
        this.typeBackgroundLogo = this@transAutoDesignTemplate.typeBackgroundLogo
        // The values are written into the template's own titleMx and logoMx arrays; a null matrix
        // skips the copy, leaving that array as the new template made it.
        this@transAutoDesignTemplate.titleMatrix?.getValues(this.titleMx)
        this@transAutoDesignTemplate.logoMatrix?.getValues(this.logoMx)
        this.widthStroke = this@transAutoDesignTemplate.strokeWidth
        this.outLineWidth = this@transAutoDesignTemplate.outLineLogo
        // The same typeGradient value also fills typeGd.
        this.typeGd = this@transAutoDesignTemplate.typeGradient
        this.typeBackgroundLogo = this@transAutoDesignTemplate.typeBackgroundLogo
        this.isOutlineText = this@transAutoDesignTemplate.isOutlineText
        this.outLineTextWidth = this@transAutoDesignTemplate.outLineText
        this.posText = this@transAutoDesignTemplate.positionText
        this.backgroundName = this@transAutoDesignTemplate.background
    }

}
