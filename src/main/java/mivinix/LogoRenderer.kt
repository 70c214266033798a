/*
 * Renders a square preview bitmap for each design in a style and reports progress through an
 * RxJava stream of design indices. createLogoObservable defers all work to drawLogos, which first
 * writes the shared canvas size and margins into this object's mutable fields. For each design it
 * then loads the sticker, font and background, places the sticker with drawMainSticker, builds
 * three text layers with createTitleLayout, and stacks everything over the background into
 * des.preview. createTitleLayout and drawMainSticker read those shared fields, so they give
 * canvas-sized results only after drawLogos has set them.
 */
package mivinix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.auto_design.AutoDesign
import com.lanbenix.sportgaminglogomaker.model.auto_design.StyleAutoDesign
import com.lanbenix.sportgaminglogomaker.utils.BitmapUtil
import app.context.DimenUtils
import config.AppConfig as LogoStore
import java.io.File
import kotlin.math.roundToInt
import io.reactivex.rxjava3.core.ObservableEmitter as EventEmitter
import io.reactivex.rxjava3.core.Observable as EventStream

object LogoRenderer {
    /**
     * Sizes here are passed through DimenUtils.dpToPx and then divided by previewScale.
     */
    const val strokeWidthBase = 5
    const val outlineLogoWidth = 6
    const val outlineTextWidth = 6
    const val defaultPadding = 2
    /**
     * Every dp-derived size is divided by this, so the preview is drawn at two thirds of its pixel
     * size; the logo outline width is multiplied back up before it is stored.
     */
    const val previewScale = 1.5f

    @JvmField
    var horizontalMargin = 10

    @JvmField
    var verticalMargin = 10

    /**
     * Overwritten on every drawLogos run; 256 applies only if the other methods run first.
     */
    @JvmField
    var canvasWidth = 256

    @JvmField
    var canvasHeight = 256

    /**
     * Input bundle for drawMainSticker; its mainStickerMatrix is overwritten there, not only read.
     */
    data class LogoImage(
        val mainLogo: AutoDesign,
        val mainStickerDrawable: Bitmap,
        val mainStickerMatrix: Matrix,
        val pointCenter: PointF,
        val newStickerWidth: Float,
        val newStickerHeight: Float,
    )

    /**
     * Nothing is drawn until subscription, and then all designs are drawn on the subscribing
     * thread, one onNext per design index.
     */
    fun createLogoObservable(
        context: Context,
        styleObj: StyleAutoDesign,
    ): EventStream<Int> {
        return EventStream.create { emitter ->
            drawLogos(context, styleObj, emitter)
        }
    }

    private fun drawLogos(
        context: Context,
        styleObj: StyleAutoDesign,
        emitter: EventEmitter<Int>,
    ) {
        // The title comes from the shared store with CR and LF removed, so only StaticLayout
        // wrapping at maxW can split it.
        val desKey =
            removeLineBreaks(LogoStore.getInstance().getLogoName())

        // canvas size and margins
        canvasWidth =
            (DimenUtils.dpToPx(200, context) / previewScale).roundToInt()
        canvasHeight = canvasWidth
        LogoStore.getInstance().setLogoSize(canvasWidth)
        horizontalMargin =
            (DimenUtils.dpToPx(10, context) / previewScale).roundToInt()
        verticalMargin =
            (DimenUtils.dpToPx(10, context) / previewScale).roundToInt()

        val repo = AutoDesignRepository
        val designs = styleObj.listDesign
        // A null list ends the stream with an error, while an empty list completes without any
        // onNext.
        if (designs == null) {
            emitter.onError(IllegalStateException("Draw logo fail"))
            return
        }

        if (designs.isEmpty()) {
            emitter.onComplete()
            return
        }
        designs.forEachIndexed { i, des ->
            try {
                // A missing asset folder throws inside the try, so that design gets the error
                // image instead of stopping the loop.
                val assetDir = repo.getAssetDir(context)
                if (assetDir == null) {
                    throw IllegalStateException("No folder for the style")
                }
                val mainFilePath = File(assetDir, des.logo).path
                val mainSticker = repo.loadBitmap(mainFilePath)
                val stickerMatrix = Matrix()
                // createTitleLayout may later shrink this value for long titles.
                des.titleSize = DimenUtils.dpToPx(des.font_size, context) / previewScale
                des.title = desKey

                val typefaceLogo = repo.loadTypeface(File(assetDir, des.font))
                des.typeface = typefaceLogo

                var strokeWidth = 0f
                var strokeColor = Color.WHITE
                // With no stroke colour the width stays 0, so the stroke layer is built with the
                // default fill style.
                if (des.colorStroke.isNotEmpty()) {
                    strokeColor = Color.parseColor(des.colorStroke)
                    strokeWidth =
                        (DimenUtils.dpToPx(strokeWidthBase, context) / previewScale)
                }
                des.strokeWidth = strokeWidth

                var outlineLogo = 0f
                var outlineWidthLogo = 0f
                // With dpToPx(6) = 18, outlineLogo is 12 and 18 is stored on the design, while
                // addOutline gets 6.
                if (des.isOutline) {
                    outlineLogo =
                        DimenUtils.dpToPx(outlineLogoWidth, context) / previewScale
                    outlineWidthLogo = outlineLogo * previewScale
                }
                des.outLineLogo = outlineWidthLogo

                var outlineText = 0f
                var outlineColorText = 0
                // When disabled, the colour stays 0 (transparent), so the outline layer is still
                // built and drawn but not visible.
                if (des.isOutlineText) {
                    outlineColorText = Color.parseColor(des.colorOutlineText)
                    outlineText =
                        DimenUtils.dpToPx(outlineTextWidth, context) / previewScale
                }
                des.outLineText = outlineText

                // text
                val sizeText = des.titleSize
                val colorText = Color.parseColor(des.colorText)

                // All three layers use the same text, size and width, so their glyphs line up when
                // stacked.
                val mainTextLayout = createTitleLayout(des, desKey, typefaceLogo, colorText, sizeText)

                val strokeLayout = createTitleLayout(
                    des,
                    desKey,
                    typefaceLogo,
                    strokeColor,
                    sizeText,
                    des.strokeWidth,
                )

                // Its stroke is the sum of both widths, so it is the widest layer and shows around
                // the stroke layer.
                val outlineTextLayout = createTitleLayout(
                    des,
                    desKey,
                    typefaceLogo,
                    outlineColorText,
                    sizeText,
                    des.strokeWidth + des.outLineText,
                )

                // logoY uses canvasWidth, which equals canvasHeight here.
                val logoX = canvasWidth / 2f
                val logoY = canvasWidth / 2f
                // For a 200 px canvas and offsetLogo 1, the width is 133.3; a 400 by 200 sticker
                // then gets a height of 66.7.
                val newWidth = canvasWidth * 2 / 3f * des.offsetLogo
                val newHeight = newWidth / mainSticker.width * mainSticker.height
                val newLogoImage = LogoImage(
                    des,
                    mainSticker,
                    stickerMatrix,
                    PointF(logoX, logoY),
                    newWidth,
                    newHeight,
                )
                // This call also records the sticker's placement matrix on the design.
                val mainStickerResult = drawMainSticker(newLogoImage)
                val mainStickerOutline =
                    BitmapUtil.addOutline(mainStickerResult, if (des.isOutline) Color.parseColor(des.colorOutlineLogo) else Color.TRANSPARENT, outlineLogo / 2)

                // Sticker and text are combined on this layer first, so the background can go
                // underneath later.
                val resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(mainStickerOutline, 0f, 0f, null)
                mainStickerOutline.recycle()

                val layoutMatrix = Matrix()
                // The layout is as wide as maxW, so this centres it; positionText scales the
                // centre y, e.g. 1.2 on a 200 px canvas puts the top of the text at 120.
                layoutMatrix.postTranslate(
                    logoX - outlineTextLayout.width / 2f,
                    logoY * des.positionText,
                )

                canvas.save()
                canvas.concat(layoutMatrix)
                // Drawn back to front: outline, stroke, then fill on top.
                outlineTextLayout.draw(canvas)
                strokeLayout.draw(canvas)
                mainTextLayout.draw(canvas)
                des.titleMatrix = layoutMatrix
                canvas.restore()

                // The background is drawn first and the sticker-and-text layer on top of it.
                val finalBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                val finalCanvas = Canvas(finalBitmap)
                val bgPath = File(assetDir, des.background).path
                val bg = repo.loadBitmap(bgPath)
                val newBg = LogoStore.scaleBitmap(
                    canvasWidth,
                    canvasWidth,
                    bg,
                )
                finalCanvas.drawBitmap(newBg, 0f, 0f, null)
                bg.recycle()
                mainSticker.recycle()
                newBg.recycle()

                finalCanvas.drawBitmap(resultBitmap, 0f, 0f, null)
                resultBitmap.recycle()
                des.preview = finalBitmap
            } catch (e: Throwable) {
                e.printStackTrace()
                des.imgError = R.drawable.error_preview
            }
            // Emitted for every design, whether it succeeded or failed.
            emitter.onNext(i)
            // Completion follows the last index only; an empty list emits nothing and completes
            // before the loop.
            if (i == designs.size - 1) {
                emitter.onComplete()
            }
        }
    }

    /**
     * A non-zero width gives a rounded stroke outline of the text; otherwise the text is filled.
     */
    fun createTitleLayout(
        des: AutoDesign,
        desName: String,
        typeface: Typeface,
        color: Int,
        size: Float,
        width: Float = 0f,
    ): StaticLayout {
        val p = TextPaint(Paint.ANTI_ALIAS_FLAG)
        p.color = color
        p.textSize = size
        p.typeface = typeface
        // Example: canvas 200, margin 7, outline 4 and stroke 3 give a maxW of 186.
        val maxW = canvasWidth - horizontalMargin - (des.outLineText + des.strokeWidth)
        if (width != 0f) {
            p.style = Paint.Style.STROKE
            p.strokeJoin = Paint.Join.ROUND
            p.strokeCap = Paint.Cap.ROUND
            p.strokeWidth = width
        }

        // check width, auto resize
        val measureBound = Rect()
        p.getTextBounds(desName, 0, desName.length, measureBound)
        // Only titles longer than 6 characters are shrunk: size 40 with a bound of 250 and maxW
        // 186 becomes 40·186/250 − 2 = 27.76, which is also written back to des.titleSize.
        if (desName.length > 6 && measureBound.width() > maxW) {
            val newSize = size * maxW / measureBound.width().toFloat() - defaultPadding
            p.textSize = newSize
            des.titleSize = newSize
        }

        // create layout
        return StaticLayout.Builder
            .obtain(
                desName,
                0,
                desName.length,
                p,
                maxW.toInt(),
            ).setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0.0f, 1.0f)
            .setIncludePad(true)
            .build()
    }

    /**
     * Draws the sticker on a transparent full-canvas bitmap, scaled to fit inside the target rect
     * around pointCenter while keeping its aspect ratio.
     */
    fun drawMainSticker(sticker: LogoImage): Bitmap {
        val newBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        val rect =
            RectF(
                sticker.pointCenter.x - sticker.newStickerWidth / 2,
                sticker.pointCenter.y - sticker.newStickerHeight / 2,
                sticker.pointCenter.x + sticker.newStickerWidth / 2,
                sticker.pointCenter.y + sticker.newStickerHeight / 2,
            )
        sticker.mainStickerMatrix.setRectToRect(
            RectF(
                0f,
                0f,
                sticker.mainStickerDrawable.width.toFloat(),
                sticker.mainStickerDrawable.height.toFloat(),
            ),
            rect,
            Matrix.ScaleToFit.CENTER,
        )
        canvas.drawBitmap(sticker.mainStickerDrawable, sticker.mainStickerMatrix, null)
        // A copy is stored so that later changes to the LogoImage's matrix do not change the
        // design's logoMatrix.
        sticker.mainLogo.logoMatrix = Matrix(sticker.mainStickerMatrix)

        return newBitmap
    }

    /**
     * Removes CRLF, lone LF and lone CR.
     */
    fun removeLineBreaks(text: String): String = text.replace(Regex("\\r?\\n|\\r"), "")
}
