/*
 * Bitmap helpers for the logo editor: cropping with a margin, adding a coloured outline, uniform
 * scaling and drawing a checkerboard backdrop. crop widens the requested rectangle and uses
 * clampLower and clampUpper to keep it inside the source. addOutline works at half size, builds a
 * tinted silhouette from the alpha mask, scales it back up and draws the original over it. It
 * recycles each intermediate bitmap once it has been used. Nothing is kept between calls.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object BitmapUtil {
    /**
     * Grows the rectangle by margin on each side, clamped to the bitmap bounds. It returns null
     * when the source has no config. On a 500-wide bitmap, left 5 becomes 0 and right 490 becomes
     * 500. The clamped width and height must each be at least one pixel, or createBitmap throws.
     */
    fun crop(
        bitmapOrigin: Bitmap,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        margin: Float = 20f
    ): Bitmap? {
        val newLeft = clampLower(left, margin, 0f)
        val newTop = clampLower(top, margin, 0f)
        val newRight = clampUpper(right, margin, bitmapOrigin.width.toFloat())
        val newBottom = clampUpper(bottom, margin, bitmapOrigin.height.toFloat())
        val rect = RectF(newLeft, newTop, newRight, newBottom)
        val outBitmap =
            bitmapOrigin.config?.let { Bitmap.createBitmap(rect.width().toInt(), rect.height().toInt(), it) }
        val outCanvas = outBitmap?.let { Canvas(it) }
        // Drawing the source shifted by minus the new left and top puts the cropped region at the
        // output's origin.
        outCanvas?.drawBitmap(
            bitmapOrigin,
            -newLeft,
            -newTop,
            null
        )
        return outBitmap
    }

    fun addOutline(originalBitmap: Bitmap, color: Int, outlineWidth: Float): Bitmap {
        val outlineRadius = outlineWidth / 2

        val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        outlinePaint.color = color
        outlinePaint.isFilterBitmap = true
        outlinePaint.isDither = true


        // The outline is later scaled back up by two, so an offset of outlineWidth / 2 here
        // becomes about outlineWidth in the result. For example, 10 gives roughly 10 pixels.
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap, (originalBitmap.width / 2f).roundToInt(), (originalBitmap.height / 2f).roundToInt(),
            true
        )

        // ALPHA_8 keeps only transparency. An alpha-only bitmap drawn with a paint takes the
        // paint's colour, which is how the silhouette gets the outline colour.
        val alphaBitmap = Bitmap.createBitmap(
            scaledBitmap.width, scaledBitmap.height,
            Bitmap.Config.ALPHA_8
        )

        val alphaCanvas = Canvas(alphaBitmap)
        alphaCanvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null)

        val outlineBitmap = scaledBitmap.config?.let {
            Bitmap.createBitmap(
                scaledBitmap.width,
                scaledBitmap.height,
                it
            )
        }


        // The scaled copy is recycled only after its pixels and config have been read.
        val scaledBitmapRecycle = scaledBitmap
        scaledBitmapRecycle.recycle()


        val canvas = outlineBitmap?.let { Canvas(it) }
        // Stamp the alpha mask around a circle to build the outline
        for (angleStep in 0 until 360 step 15) {

            // Angles 0 to 345 give 24 copies, each shifted by outlineRadius in its direction, so
            // together they widen the silhouette by that radius.
            val outlineDx = outlineRadius * cos(Math.toRadians(angleStep.toDouble())).toFloat()
            val outlineDy = outlineRadius * sin(Math.toRadians(angleStep.toDouble())).toFloat()
            canvas?.drawBitmap(alphaBitmap, outlineDx, outlineDy, outlinePaint)
        }


        val alphaBitmapRecycle = alphaBitmap
        alphaBitmapRecycle.recycle()

        val outlineBitmapScale = outlineBitmap?.let {
            Bitmap.createScaledBitmap(
                it,
                originalBitmap.width,
                originalBitmap.height,
                true
            )
        }

        val outlineBitmapRecycle = outlineBitmap
        outlineBitmapRecycle?.recycle()

        val finalBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val finalCanvas = Canvas(finalBitmap)
        outlineBitmapScale?.let { finalCanvas.drawBitmap(it, 0.0f, 0.0f, null) }
        // The original is drawn last, covering the inside of the silhouette so only the rim shows.
        finalCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null)

        val outlineBitmapScaleRecycle = outlineBitmapScale
        outlineBitmapScaleRecycle?.recycle()
        return finalBitmap
    }

    fun scaleSquare(bmMainBg: Bitmap, width: Int, scale: Float): Bitmap {
        val newWidth = scale * width
        return Bitmap.createScaledBitmap(bmMainBg, newWidth.toInt(), newWidth.toInt(), true)
    }

    fun scaleBy(bmMainBg: Bitmap, width: Int, height: Int, scale: Float): Bitmap {
        val newWidth = scale * width
        val newHeight = scale * height
        return Bitmap.createScaledBitmap(bmMainBg, newWidth.toInt(), newHeight.toInt(), true)
    }


    fun clampLower(value: Float, delta: Float, limit: Float): Float {
        if (value - delta < limit) {
            return limit
        }
        return value - delta
    }

    fun clampUpper(value: Float, delta: Float, limit: Float): Float {
        if (value + delta > limit) {
            return limit
        }
        return value + delta
    }

    /**
     * The transparency grid behind a logo tile: white and grey squares in a rounded rectangle.
     */
    fun createBlackWhiteBackground(width: Int, height: Int, roundedRadius: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val clip = Path()
        clip.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            roundedRadius.toFloat(), roundedRadius.toFloat(), Path.Direction.CW
        )
        // Clipping first keeps both the white fill and the grey squares inside the rounded
        // corners.
        canvas.clipPath(clip)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.LTGRAY }
        // Cells are a sixteenth of the width and at least one pixel. The inclusive ranges add a
        // partial last row and column: width 320 gives 20-pixel cells in columns 0 to 16.
        val cell = maxOf(1, width / 16)
        for (row in 0..height / cell) {
            for (column in 0..width / cell) {
                if ((row + column) % 2 == 1) {
                    val left = (column * cell).toFloat()
                    val top = (row * cell).toFloat()
                    canvas.drawRect(left, top, left + cell, top + cell, paint)
                }
            }
        }
        return bitmap
    }
}
