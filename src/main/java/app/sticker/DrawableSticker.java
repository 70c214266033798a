/*
 * A sticker backed by a Drawable and sized by the drawable's intrinsic size. Drawing applies a
 * camera rotation about the drawable's centre, then the sticker's own matrix, on the canvas
 * between save and restore. draw always sets realBounds as the drawable's bounds. A clone gets its
 * own mutated drawable.
 */
package app.sticker;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.Sticker;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker {

  public Drawable drawable;
  public Rect realBounds;
  public boolean flippedVertically, flippedHorizontally;
  public int tintColor;
  public int shadowColor;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    this.setXRotation(0f);
    this.setYRotation(0f);
    this.setZRotation(0f);
    // This is computed after the drawable is stored, since getWidth and getHeight read it; a null
    // drawable would throw here.
    realBounds = new Rect(0, 0, getWidth(), getHeight());
    this.setLocked(false);
  }

  @Override
  @NonNull
  public Drawable getDrawable() {
    return drawable;
  }

  /**
   * Both offset getters return 0, so this sticker is never shifted.
   */
  @Override
  public int getOffsetX() {
    return 0;
  }

  @Override
  public int getOffsetY() {
    return 0;
  }

  @Override
  public int getWidth() {
    return this.drawable.getIntrinsicWidth();
  }

  @Override
  public int getHeight() {
    return this.drawable.getIntrinsicHeight();
  }

  @Override
  public void release() {
    super.release();
    // The drawable is dropped after the base release. getWidth, getHeight and draw read it, so they must not be
    // called afterwards.
    if (drawable != null) {
      drawable = null;
    }
  }

  @Override
  public void setRealBounds(Rect realBounds) {
  }

  @Override
  public void draw(@NonNull Canvas canvas) {

      // Bounds are reset from realBounds on every draw, replacing any bounds that resize or
      // another caller set on the drawable.
      this.drawable.setBounds(realBounds);

      // 3D rotation around the centre of the drawable
      Matrix matrix = new Matrix();
      int width = this.drawable.getIntrinsicWidth();
      int height = this.drawable.getIntrinsicHeight();
      int offSetX = width / 2;
      int offSetY = height / 2;
      Camera mCamera = new Camera();
      mCamera.save();
      mCamera.translate(0,0, 0);
      mCamera.rotateX(xRotation);
      mCamera.rotateY(yRotation);
      mCamera.rotateZ(zRotation);
      mCamera.getMatrix(matrix);
      // Translating by half the size before and after the rotation pivots it at the centre; for a
      // 100 by 60 drawable the point 50,30 stays fixed.
      matrix.preTranslate(-offSetX, -offSetY);
      matrix.postTranslate(offSetX, offSetY);
      // Saving before concat keeps the sticker transform out of later drawing on the same canvas.
      canvas.save();
      Matrix mDecorMatrix = new Matrix(this.getMatrix());
      mDecorMatrix.preConcat(matrix);
      canvas.concat(mDecorMatrix);

      this.drawable.draw(canvas);
      canvas.restore();
      mCamera.restore();

  }

  @Override
  public void resize(RectF newBitmap) {
    // The drawable's bounds follow the rect's size, truncated to ints, but realBounds is rebuilt
    // from the intrinsic size.
    this.drawable.setBounds(0, 0, (int) newBitmap.width(), (int) newBitmap.height());
    this.realBounds = new Rect(0, 0, getWidth(), getHeight());
  }

  @Override
  @NonNull
  public DrawableSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    drawable.setAlpha(alpha);
    return this;
  }

  @Override
  public DrawableSticker setDrawable(@NonNull Drawable drawable) {
    this.drawable = drawable;
    return this;
  }

  @Override
  public DrawableSticker clone() throws CloneNotSupportedException {
    DrawableSticker sticker = (DrawableSticker) super.clone();
    // mutate gives the copy its own state, so alpha or filter changes on the clone do not reach
    // the original.
    sticker.setDrawable(this.drawable.getConstantState().newDrawable().mutate());
    sticker.realBounds = new Rect(realBounds);
    sticker.resize(this.getBound());
    return sticker;
  }

  public boolean isFlippedVertically() {
    return flippedVertically;
  }

  public void setFlippedVertically(boolean flippedVertically) {
    this.flippedVertically = flippedVertically;
  }

  public boolean isFlippedHorizontally() {
    return flippedHorizontally;
  }

  public void setFlippedHorizontally(boolean flippedHorizontally) {
    this.flippedHorizontally = flippedHorizontally;
  }

  public int getTintColor() {
    return tintColor;
  }

  public void setTintColor(int tintColor) {
    this.tintColor = tintColor;
  }

  public int getShadowColor() {
    return shadowColor;
  }

  public void setShadowColor(int shadowColor) {
    this.shadowColor = shadowColor;
  }
}
