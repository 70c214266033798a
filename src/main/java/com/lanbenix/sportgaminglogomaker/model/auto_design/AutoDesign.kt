/*
 * Holds one automatic logo design as a mutable object. It has string references for the
 * background, logo and font, numeric and colour styling settings, and optional rendering objects
 * such as a preview bitmap, typeface and matrices, which default to null or zero.
 */
package com.lanbenix.sportgaminglogomaker.model.auto_design

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface

import com.google.gson.annotations.Expose

/**
 * The constructor requires the first fourteen values; only the ten trailing defaulted parameters
 * carry the Gson Expose annotation.
 */
class AutoDesign(
    var background: String,
    var logo: String,
    var font: String,
    var font_size: Int,
    var offsetLogo: Float,
    var typeGradient: Int,
    var typeBackgroundLogo: Int,
    var colorText: String,
    var colorStroke: String,
    var colorOutlineLogo: String,
    var colorOutlineText: String,
    var isOutline: Boolean,
    var isOutlineText: Boolean,
    var positionText: Float,
    @Expose var preview: Bitmap? = null,
    @Expose var typeface: Typeface? = null,
    @Expose var titleSize: Float = 0.0f,
    @Expose var title: String = "",
    @Expose var logoMatrix: Matrix? = null,
    @Expose var titleMatrix: Matrix? = null,
    @Expose var strokeWidth: Float = 0.0f,
    @Expose var outLineLogo: Float = 0.0f,
    @Expose var outLineText: Float = 0.0f,
    @Expose var imgError: Int? = null,
 )
