/*
 * A Paint whose alpha setter clamps any int to 0..255 before applying it, with constructors that
 * can also set flags and a Porter-Duff transfer mode.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class ClampedPaint extends Paint {
    public ClampedPaint() {
    }

    @Override // android.graphics.Paint
    public void setAlpha(int alpha) {
        // Below API 30 the clamped alpha is written into the color's top byte
        if (Build.VERSION.SDK_INT < 30) {
            // Masking with 0xFFFFFF keeps the RGB bits and drops the old alpha; e.g. alpha 300
            // clamps to 255, giving 0xFF in the top byte, and -5 clamps to 0.
            int rgb = getColor() & 16777215;
            setColor(rgb | (MathUtils.clamp(alpha, 0, 255) << 24));
            return;
        }
        // From API 30 the platform setter gets the already clamped value.
        super.setAlpha(MathUtils.clamp(alpha, 0, 255));
    }

    @Override // android.graphics.Paint
    public void setTextLocales(@NonNull LocaleList locales) {
    }

    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
