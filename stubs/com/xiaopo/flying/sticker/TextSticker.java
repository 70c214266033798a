// Stand-in for the customised StickerView library (com.xiaopo.flying.sticker), written from its
// callers: a text sticker with font, colour, stroke, outline, shadow, background, 3D turn, curve,
// letter spacing and scale, all applied when it is drawn.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {

    public enum TEXT_BG_STYLE {
        NONE, COLOR, TEXTURE
    }

    private static final float BASE_PADDING = 8f;

    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;

    private String text = "";
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    private Typeface typeface = Typeface.DEFAULT;
    private int textStyle = Typeface.NORMAL;
    private String fontName = "";
    private int fontIndex = -1;
    private float textSize;
    private int textColor = Color.BLACK;
    private int alpha = 255;

    private int strokeColor = Color.BLACK;
    private float strokeWidth;
    private int outlineColor = Color.WHITE;
    private float outlineWidth;
    private int shadowColor = Color.BLACK;
    private int shadowLevel;

    private TEXT_BG_STYLE backgroundStyle = TEXT_BG_STYLE.NONE;
    private int backgroundColor = Color.WHITE;
    private int backgroundAlpha = 255;
    private Bitmap backgroundTexture;

    private float degreesZRotation;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float space;
    private float curve;

    private boolean autoSizeEnabled = true;
    private int widthOrigin;
    private int heightOrigin;

    // Built by refreshText
    private StaticLayout staticLayout;
    private Path curvePath;
    private float padding;
    private float contentLeft;
    private float contentTop;

    public TextSticker(Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics());
        refreshText();
    }

    /** Lays the text out again with the current properties and, with auto size on, resizes the box. */
    public TextSticker refreshText() {
        applyTextPaint();
        padding = BASE_PADDING + strokeWidth / 2f + outlineWidth + shadowLevel;
        staticLayout = null;
        curvePath = null;
        float contentWidth;
        float contentHeight;
        if (curve == 0f) {
            int layoutWidth;
            if (autoSizeEnabled || widthOrigin <= 0) {
                float widest = 1f;
                for (String line : text.split("\n", -1)) {
                    widest = Math.max(widest, StaticLayout.getDesiredWidth(line, textPaint));
                }
                layoutWidth = (int) Math.ceil(widest);
            } else {
                layoutWidth = Math.max(1, Math.round(widthOrigin - 2 * padding));
            }
            staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, layoutWidth)
                    .setAlignment(textAlign).setIncludePad(true).build();
            contentWidth = layoutWidth;
            contentHeight = staticLayout.getHeight();
            contentLeft = 0;
            contentTop = 0;
        } else {
            // The text runs along an arc whose length is the text width and whose angle is the curve
            // in degrees: a positive curve bends the ends down, a negative one bends them up.
            String line = text.replace('\n', ' ');
            float curveTextWidth = Math.max(1f, textPaint.measureText(line));
            float sweep = Math.max(-359f, Math.min(359f, curve));
            float radius = (float) (curveTextWidth / Math.toRadians(Math.abs(sweep)));
            RectF oval = new RectF(-radius, -radius, radius, radius);
            curvePath = new Path();
            if (sweep > 0) {
                curvePath.addArc(oval, -90 - sweep / 2f, sweep);
            } else {
                curvePath.addArc(oval, 90 - sweep / 2f, sweep);
            }
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            RectF bounds = new RectF();
            curvePath.computeBounds(bounds, true);
            float textHeight = metrics.descent - metrics.ascent;
            bounds.inset(-textHeight, -textHeight);
            contentWidth = bounds.width();
            contentHeight = bounds.height();
            contentLeft = bounds.left;
            contentTop = bounds.top;
        }
        if (autoSizeEnabled || widthOrigin <= 0 || heightOrigin <= 0) {
            widthOrigin = (int) Math.ceil(contentWidth + 2 * padding);
            heightOrigin = (int) Math.ceil(contentHeight + 2 * padding);
        }
        return this;
    }

    private void applyTextPaint() {
        textPaint.setTypeface(Typeface.create(typeface, textStyle));
        textPaint.setTextSize(textSize);
        textPaint.setLetterSpacing(space);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        Matrix turn = new Matrix();
        Camera camera = new Camera();
        camera.rotateX(xRotation);
        camera.rotateY(yRotation);
        camera.rotateZ(zRotation);
        camera.getMatrix(turn);
        turn.preTranslate(-getWidth() / 2f, -getHeight() / 2f);
        turn.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.concat(turn);
        canvas.scale(scaleX, scaleY);
        canvas.rotate(degreesZRotation, widthOrigin / 2f, heightOrigin / 2f);

        drawBackground(canvas);

        canvas.translate(padding, padding);
        if (outlineWidth > 0) {
            drawTextPass(canvas, Paint.Style.STROKE, strokeWidth + 2 * outlineWidth, outlineColor, true);
        }
        if (strokeWidth > 0) {
            drawTextPass(canvas, Paint.Style.STROKE, strokeWidth, strokeColor, outlineWidth <= 0);
        }
        drawTextPass(canvas, Paint.Style.FILL, 0, textColor, outlineWidth <= 0 && strokeWidth <= 0);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        if (backgroundStyle == TEXT_BG_STYLE.NONE) {
            return;
        }
        backgroundPaint.setShader(null);
        if (backgroundStyle == TEXT_BG_STYLE.COLOR) {
            backgroundPaint.setColor(backgroundColor);
        } else if (backgroundTexture != null) {
            backgroundPaint.setColor(Color.BLACK);
            backgroundPaint.setShader(new BitmapShader(backgroundTexture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            return;
        }
        backgroundPaint.setAlpha(Color.alpha(backgroundPaint.getColor()) * backgroundAlpha / 255 * alpha / 255);
        canvas.drawRect(0, 0, widthOrigin, heightOrigin, backgroundPaint);
    }

    private void drawTextPass(Canvas canvas, Paint.Style style, float width, int color, boolean withShadow) {
        textPaint.setStyle(style);
        textPaint.setStrokeWidth(width);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setColor(color);
        textPaint.setAlpha(Color.alpha(color) * alpha / 255);
        if (withShadow && shadowLevel > 0) {
            textPaint.setShadowLayer(shadowLevel, shadowLevel / 2f, shadowLevel / 2f, shadowColor);
        } else {
            textPaint.clearShadowLayer();
        }
        if (staticLayout != null) {
            staticLayout.draw(canvas);
        } else if (curvePath != null) {
            canvas.save();
            canvas.translate(-contentLeft, -contentTop);
            canvas.drawTextOnPath(text.replace('\n', ' '), curvePath, 0, 0, textPaint);
            canvas.restore();
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.clearShadowLayer();
    }

    @Override
    public int getWidth() {
        return Math.round(widthOrigin * scaleX);
    }

    @Override
    public int getHeight() {
        return Math.round(heightOrigin * scaleY);
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public TextSticker setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    /** Reads back the enum name that getTextAlign().toString() gives. */
    public TextSticker setTextAlignByName(String name) {
        this.textAlign = Layout.Alignment.valueOf(name);
        return this;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** Sets the font and remembers its index in the app's font list. */
    public TextSticker setTypeface(Typeface typeface, int fontIndex) {
        this.typeface = typeface;
        this.fontIndex = fontIndex;
        return this;
    }

    public TextSticker setTypefaceOnly(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    public String getFontName() {
        return fontName;
    }

    public TextSticker setFontName(String fontName) {
        this.fontName = fontName == null ? "" : fontName;
        return this;
    }

    public TextSticker setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public TextSticker setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextSticker setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public TextSticker setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public TextSticker setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public TextSticker setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        return this;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public TextSticker setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public TextSticker setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public int getShadowLevel() {
        return shadowLevel;
    }

    /** Shadow blur radius in pixels; 0 draws no shadow. */
    public TextSticker setShadowLevel(int shadowLevel) {
        this.shadowLevel = shadowLevel;
        return this;
    }

    public TEXT_BG_STYLE getBackgroundStyle() {
        return backgroundStyle;
    }

    public TextSticker setBackgroundStyle(TEXT_BG_STYLE backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public TextSticker setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public TextSticker setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        return this;
    }

    public Bitmap getBackgroundTexture() {
        return backgroundTexture;
    }

    public TextSticker setBackgroundTexture(Bitmap backgroundTexture) {
        this.backgroundTexture = backgroundTexture;
        return this;
    }

    public float getDegreesZRotation() {
        return degreesZRotation;
    }

    /** A flat turn of the text inside its box, in degrees. */
    public TextSticker setDegreesZRotation(float degreesZRotation) {
        this.degreesZRotation = degreesZRotation;
        return this;
    }

    public float getScaleX() {
        return scaleX;
    }

    public TextSticker setScaleX(float scaleX) {
        this.scaleX = scaleX;
        return this;
    }

    public float getScaleY() {
        return scaleY;
    }

    public TextSticker setScaleY(float scaleY) {
        this.scaleY = scaleY;
        return this;
    }

    public float getSpace() {
        return space;
    }

    /** Letter spacing in ems. */
    public TextSticker setSpace(float space) {
        this.space = space;
        return this;
    }

    public float getCurve() {
        return curve;
    }

    /** Degrees of arc the text bends through; 0 keeps it straight. */
    public TextSticker setCurve(float curve) {
        this.curve = curve;
        return this;
    }

    public TextSticker setAutoSizeEnabled(boolean autoSizeEnabled) {
        this.autoSizeEnabled = autoSizeEnabled;
        return this;
    }

    public int getWidthOrigin() {
        return widthOrigin;
    }

    public TextSticker setWidthOrigin(int widthOrigin) {
        this.widthOrigin = widthOrigin;
        return this;
    }

    public int getHeightOrigin() {
        return heightOrigin;
    }

    public TextSticker setHeightOrigin(int heightOrigin) {
        this.heightOrigin = heightOrigin;
        return this;
    }

    /** A copy with its own paints, so that styling one does not restyle the other. */
    @Override
    public TextSticker clone() throws CloneNotSupportedException {
        TextSticker sticker = (TextSticker) super.clone();
        sticker.textPaint = new TextPaint(textPaint);
        sticker.backgroundPaint = new Paint(backgroundPaint);
        return sticker.refreshText();
    }
}
