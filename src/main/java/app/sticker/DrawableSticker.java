package app.sticker;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.c_2;

import e.f0_2;
import e.n0_2;

/**
 * Sticker drawn from a Drawable at its intrinsic size. The flip, tint and shadow fields are only
 * stored and read through accessors; the drawing code never uses them.
 */
public class DrawableSticker extends c_2 {

  public Drawable drawable;
  public Rect realBounds;
  public boolean flippedVertically, flippedHorizontally;
  public int tintColor;
  public int shadowColor;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    this.i0(0f);
    this.j0(0f);
    this.k0(0f);
    // The drawable must be non-null here. A drawable with no intrinsic size reports -1, which
    // gives a bounds rect of -1 by -1.
    realBounds = new Rect(0, 0, N(), y());
    this.g0(false);
  }

  @Override
  @n0_2
  public Drawable x() {
    return drawable;
  }

  @Override
  public int M() {
    return 0;
  }

  @Override
  public int z() {
    return 0;
  }

  @Override
  public int N() {
    return this.drawable.getIntrinsicWidth();
  }

  @Override
  public int y() {
    return this.drawable.getIntrinsicHeight();
  }

  @Override
  public void V() {
    super.V();
    // The drawable is dropped after the base release. N, y and g read it, so they must not be
    // called afterwards.
    if (drawable != null) {
      drawable = null;
    }
  }

  @Override
  public void a0(Rect realBounds) {
  }

  @Override
  public void g(@n0_2 Canvas canvas) {

      this.drawable.setBounds(realBounds);

      // 3D rotation around the centre of the drawable
      Matrix matrix = new Matrix();
      int width = this.drawable.getIntrinsicWidth();
      int height = this.drawable.getIntrinsicHeight();
      // The pivot is half the intrinsic size, not half of realBounds. For example, a 120x80
      // drawable turns about (60, 40).
      int offSetX = width / 2;
      int offSetY = height / 2;
      Camera mCamera = new Camera();
      mCamera.save();
      mCamera.translate(0,0, 0);
      mCamera.rotateX(a_5);
      mCamera.rotateY(c);
      mCamera.rotateZ(b);
      mCamera.getMatrix(matrix);
      // The pivot is moved to the origin before the camera turn and back after it, so the turn
      // happens about the centre.
      matrix.preTranslate(-offSetX, -offSetY);
      matrix.postTranslate(offSetX, offSetY);
      canvas.save();
      Matrix mDecorMatrix = this.H();
      mDecorMatrix.preConcat(matrix);
      canvas.concat(mDecorMatrix);

      this.drawable.draw(canvas);
      // Restores the canvas so the concatenated matrix does not carry over into later drawing.
      canvas.restore();
      mCamera.restore();

  }

  @Override
  public void l0(RectF newBitmap) {
    // The drawable bounds take the rect's size, truncated to int. realBounds is rebuilt from the
    // intrinsic size, not from the rect.
    this.drawable.setBounds(0, 0, (int) newBitmap.width(), (int) newBitmap.height());
    this.realBounds = new Rect(0, 0, N(), y());
  }

  @Override
  @n0_2
  public DrawableSticker X(@f0_2(from = 0, to = 255) int alpha) {
    drawable.setAlpha(alpha);
    return this;
  }

  @Override
  public DrawableSticker c0(@n0_2 Drawable drawable) {
    this.drawable = drawable;
    return this;
  }

  @Override
  public DrawableSticker clone() throws CloneNotSupportedException {
    DrawableSticker sticker = (DrawableSticker) super.clone();
    // The clone gets a new, mutated drawable from the constant state, so setAlpha on one sticker
    // does not change the other.
    sticker.c0(this.drawable.getConstantState().newDrawable().mutate());
    sticker.realBounds = new Rect(realBounds);
    sticker.l0(this.h());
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
