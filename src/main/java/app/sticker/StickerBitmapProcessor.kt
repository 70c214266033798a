package app.sticker

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import java.io.IOException
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Draws an outline of the given colour and width around the opaque part of a logo bitmap. The
 * result is larger by the width on every side, which BitmapSticker's offsets take back. points
 * holds the offsets the outline is stamped at, cachedState the width they were made for.
 */
object StickerBitmapProcessor {

    var points: ArrayList<Point> = ArrayList()
    var cachedState: Float = 0f

    fun process(context: Context, bitmap: Bitmap, color: Int, width: Float, refresh: Boolean): Bitmap {
        val border = width.roundToInt().coerceAtLeast(0)
        val output = Bitmap.createBitmap(bitmap.width + 2 * border, bitmap.height + 2 * border, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        if (border > 0) {
            if (refresh || points.isEmpty() || cachedState != width) {
                points = outlinePoints(border)
                cachedState = width
            }
            val mask = bitmap.extractAlpha()
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            paint.color = color
            for (point in points) {
                canvas.drawBitmap(mask, (border + point.x).toFloat(), (border + point.y).toFloat(), paint)
            }
            mask.recycle()
        }
        canvas.drawBitmap(bitmap, border.toFloat(), border.toFloat(), null)
        return output
    }

    @Throws(IOException::class)
    fun loadAssetBitmap(path: String, assets: AssetManager): Bitmap {
        return assets.open(path).use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode $path")
    }

    /** Offsets on rings up to the radius, close enough to fill the outline without gaps. */
    private fun outlinePoints(radius: Int): ArrayList<Point> {
        val result = ArrayList<Point>()
        for (r in 1..radius) {
            val steps = (2 * Math.PI * r).toInt().coerceAtLeast(8)
            for (i in 0 until steps) {
                val angle = 2 * Math.PI * i / steps
                result.add(Point((r * cos(angle)).roundToInt(), (r * sin(angle)).roundToInt()))
            }
        }
        return result
    }
}
