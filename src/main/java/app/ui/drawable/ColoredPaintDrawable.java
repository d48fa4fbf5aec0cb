/*
 * Base for drawables that fill shapes with one shared anti-aliased fill Paint. Subclasses draw
 * with paint, and color, alpha and color filter all go to that same Paint. It stays opaque gray
 * until setPaintColor changes it.
 */
package app.ui.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColoredPaintDrawable extends Drawable {

    public final Paint paint = new Paint();

    public ColoredPaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    /**
     * 这个颜色是运行时颜色，默认为的是 aaaaaa
     */
    public final void setPaintColor(int color) {
        // Paint.setColor also replaces the alpha with the color's own alpha, so calling this after
        // setAlpha discards the earlier alpha.
        paint.setColor(color);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because anti-aliased edges and setAlpha can leave partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
