/*
 * A sticker that draws a Bitmap with a camera rotation about its centre, an offset shift, the
 * sticker's matrix and an optional colour filter. The bitmap it shows comes from a source (asset
 * path, file path or sourceBitmap) run through the shared StickerBitmapProcessor. reloadBitmap and
 * applyEffect both give points and cachedState to that singleton before processing and read them
 * back afterwards, so those two fields carry state from one run to the next. Its size comes from
 * the current bitmap and is 0 while no bitmap is set.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.Sticker;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

public class BitmapSticker extends Sticker {

  public Drawable drawable;
  public Bitmap sourceBitmap;
  public Bitmap bitmap;

  /**
   * When both filter flags are set, draw uses the atop filter and ignores the multiply one.
   */
  public boolean useAtopFilter;
  public boolean useMultiplyFilter;
  public int atopColor;
  public int multiplyColor;
  public ArrayList<Point> points = new ArrayList<>();
  public float offset = 0.0f;
  /**
   * Rotation and offset are passed to the processor; offset is also the negative shift that draw
   * and the offset getters use.
   */
  public int rotation = -1;
  public String assetPath = "";
  public String filePath = "";
  public Float cachedState = 0.0f;
  public boolean fixedSource = false;
  public int alpha;
  public Paint paint;
  /**
   * Holds the loaded source after the first reloadBitmap, so later reloads skip loading it again.
   */
  public Bitmap cachedBitmap = null;
  public BitmapSticker(Bitmap bitmap) {
    this.bitmap = bitmap;
    this.setXRotation(0f);
    this.setYRotation(0f);
    this.setZRotation(0f);
    this.setLocked(false);
    this.paint = new Paint();
    this.alpha = 255;
    this.useAtopFilter = false;
    this.useMultiplyFilter = false;

  }

  public BitmapSticker() {
    this.setXRotation(0f);
    this.setYRotation(0f);
    this.setZRotation(0f);
    this.setLocked(false);
    this.paint = new Paint();
    this.alpha = 255;
    this.useAtopFilter = false;
    this.useMultiplyFilter = false;
  }

  @Override
  @NonNull
  public Drawable getDrawable() {
    return drawable;
  }


  @Override
  public int getOffsetX() {
    // Both offset getters return minus the offset, cast toward zero. For example, an offset of 12.7 gives
    // -12.
    return (int) -offset;
  }

  @Override
  public int getOffsetY() {
    return (int) -offset;
  }

  @Override
  public int getWidth() {
    // A recycled bitmap counts as absent, so the size is 0 rather than read from a recycled
    // bitmap.
    if (this.bitmap == null || this.bitmap.isRecycled()) {
      return 0;
    }
    return this.bitmap.getWidth();
  }

  @Override
  public int getHeight() {
    if (this.bitmap == null || this.bitmap.isRecycled()) {
      return 0;
    }
    return this.bitmap.getHeight();
  }

  @Override
  public void release() {
    super.release();
  }

  @Override
  public void setRealBounds(Rect rect) {

  }

  @Override
  public void draw(@NonNull Canvas canvas) {

    if (this.bitmap == null) {
      return;
    }

    // 3D rotation around the centre of the bitmap
    Matrix matrix = new Matrix();
    int width = this.getWidth();
    int height = this.getHeight();
    // These are integer halves of the size; for a 101 by 50 bitmap the pivot is 50,25.
    int offSetX = width / 2;
    int offSetY = height / 2;
    Camera mCamera = new Camera();
    mCamera.save();
    mCamera.translate(0, 0, 0);
    mCamera.setLocation(0, 0, 50f);
    mCamera.rotateX(xRotation);
    mCamera.rotateY(yRotation);
    mCamera.rotateZ(zRotation);
    mCamera.getMatrix(matrix);
    // Moves the centre to the origin before the rotation and back after it, so the rotation pivots
    // on the centre.
    matrix.preTranslate(-offSetX, -offSetY);
    matrix.postTranslate(offSetX, offSetY);
    // work on a copy so the sticker's own matrix stays untouched
    Matrix mDecorMatrix = new Matrix();
    float[] values = new float[9];
    this.getMatrix().getValues(values);
    mDecorMatrix.setValues(values);
    // Shifts by -offset on both axes, matching the offset getters. For example, an offset of 10 draws the
    // bitmap 10 units up and left.
    mDecorMatrix.preTranslate(-offset, -offset);
    // Both the shift and the rotation are pre-applied, so a point is rotated first, then shifted
    // by the offset, then mapped by the sticker matrix.
    mDecorMatrix.preConcat(matrix);

    // The paint is kept between draws, so the filter is set or cleared on every draw to match the
    // current flags.
    if (isUseAtopFilter()) {
      PorterDuffColorFilter atopfilter = new PorterDuffColorFilter(getAtopColor(), PorterDuff.Mode.SRC_ATOP);
      this.paint.setColorFilter(atopfilter);
    }else if (isUseMultiplyFilter()) {
      PorterDuffColorFilter multiplyfilter = new PorterDuffColorFilter(getMultiplyColor(), PorterDuff.Mode.MULTIPLY);
      this.paint.setColorFilter(multiplyfilter);
    }else {

      this.paint.setColorFilter(null);
    }
    // Alpha comes from setAlpha and defaults to 255.
    this.paint.setAlpha(this.alpha);
    this.paint.setAntiAlias(true);
    this.paint.setFilterBitmap(true);
    canvas.drawBitmap(this.bitmap, mDecorMatrix, this.paint);
  }

  @Override
  public void resize(RectF rect) {
  }

  @Override
  @NonNull
  public BitmapSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    this.alpha = alpha;
    return this;
  }

  @Override
  public BitmapSticker setDrawable(@NonNull Drawable drawable) {
    this.drawable = drawable;
    return this;
  }

  public BitmapSticker setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    return this;
  }

  public void reloadBitmap(Context context) {
    // Loads only while nothing is cached; a later change of asset or file path takes no effect
    // until cachedBitmap is cleared.
    if (cachedBitmap == null) {
      cachedBitmap = this.loadSourceBitmap(context);
    }

    if (cachedBitmap != null) {
      // A fixed source leaves the current bitmap untouched; otherwise the processor runs with
      // false as its last argument, unlike applyEffect.
      if (!fixedSource) {
        // Points and cachedState must be set before process and read back after it, because the
        // processor singleton keeps them between calls.
        StickerBitmapProcessor.INSTANCE.setPoints(points);
        StickerBitmapProcessor.INSTANCE.setCachedState(cachedState);
        Bitmap out = StickerBitmapProcessor.INSTANCE.process(context, cachedBitmap, rotation, offset, false);
        this.bitmap = out;
        points.clear();
        points.addAll(StickerBitmapProcessor.INSTANCE.getPoints());
        cachedState = StickerBitmapProcessor.INSTANCE.getCachedState();
      }
    }
  }

  @Override
  public BitmapSticker clone() throws CloneNotSupportedException {
    BitmapSticker sticker = (BitmapSticker) super.clone();
    if (this.bitmap != null) {
      Bitmap.Config config;
      if ((config = this.bitmap.getConfig()) == null) {
        config = Bitmap.Config.ARGB_8888;
      }
      // The clone gets its own mutable copy of the pixels, using ARGB_8888 when the source reports
      // no config.
      sticker.bitmap = this.bitmap.copy(config, true);
    }
    // A new paint and points list keep the two stickers from sharing filter or list changes,
    // though the Point objects themselves are still shared.
    sticker.paint = new Paint(this.paint);
    sticker.points = new ArrayList<>(this.points);
    return sticker;
  }

  public int getAlpha() {
    return this.alpha;
  }

  public Bitmap getBitmap() {
    return this.bitmap;
  }

  public Bitmap loadSourceBitmap(Context context) {
    // Asset path wins over file path, which wins over sourceBitmap; for example, an empty asset
    // path with a file path set decodes that file.
    if (getAssetPath()!= null && !getAssetPath().isEmpty()){
      try {
        return StickerBitmapProcessor.INSTANCE.loadAssetBitmap(getAssetPath(), context.getAssets());
      } catch (IOException e) {
        // A failed asset load returns null without trying the file path or sourceBitmap.
        e.printStackTrace();
      }
    }else if (getFilePath() != null && !getFilePath().isEmpty()){
      return BitmapFactory.decodeFile(getFilePath());
    }else if (sourceBitmap != null) {
      return sourceBitmap;
    }
    return null;
  }

  public boolean isUseAtopFilter() {
    return useAtopFilter;
  }

  public boolean isUseMultiplyFilter() {
    return useMultiplyFilter;
  }

  public Bitmap getSourceBitmap() {
    return sourceBitmap;
  }

  public void setSourceBitmap(Bitmap sourceBitmap) {
    this.sourceBitmap = sourceBitmap;
  }

  public int getAtopColor() {
    return atopColor;
  }

  public void setAtopColor(int atopColor) {
    this.atopColor = atopColor;
  }

  public int getMultiplyColor() {
    return multiplyColor;
  }

  public void setMultiplyColor(int multiplyColor) {
    this.multiplyColor = multiplyColor;
  }

  public int getRotation() {
    return rotation;
  }

  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public String getAssetPath() {
    return assetPath;
  }

  public void setAssetPath(String assetPath) {
    this.assetPath = assetPath;
  }

  public float getOffset() {
    return offset;
  }

  public void setOffset(float offset) {
    this.offset = offset;
  }

  public boolean isFixedSource() {
    return fixedSource;
  }

  public void setFixedSource(boolean fixedSource) {
    this.fixedSource = fixedSource;
  }

  /**
   * Unlike reloadBitmap, this processes the bitmap passed in, with true as the last flag, and
   * records rotation and offset for later reloads.
   */
  public BitmapSticker applyEffect(Context context, Bitmap bitmap, int rotation, float offset) throws OutOfMemoryError {
    this.offset = offset;
    this.rotation = rotation;
    StickerBitmapProcessor.INSTANCE.setPoints(points);
    StickerBitmapProcessor.INSTANCE.setCachedState(cachedState);
    this.bitmap = StickerBitmapProcessor.INSTANCE.process(context, bitmap, rotation, offset, true);
    points.clear();
    points.addAll(StickerBitmapProcessor.INSTANCE.getPoints());
    cachedState = StickerBitmapProcessor.INSTANCE.getCachedState();
    return this;
  }

  public void setUseAtopFilter(boolean useAtopFilter) {
    this.useAtopFilter = useAtopFilter;
  }

  public void setUseMultiplyFilter(boolean useMultiplyFilter) {
    this.useMultiplyFilter = useMultiplyFilter;
  }
}
