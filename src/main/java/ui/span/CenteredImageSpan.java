/*
 * Image span that draws its drawable vertically centred on the text line, rather than on the
 * baseline or bottom. draw shifts the canvas so the drawable's middle meets the midpoint between
 * ascent and descent. getSize makes the line taller when the image is taller than the text. It
 * adds half the excess above the text and half below, which keeps the centred image inside the
 * line. The span's width is the drawable's right bound.
 */
package ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Example: ascent -20, descent 5 and baseline 100 give a text middle of 92.5. A drawable
        // with bounds 0..30 has a middle of 15, so transY = 77.
        float baseline = y;
        // Centre the drawable on the middle of the text line
        int transY = (int) ((fontMetrics.ascent + baseline + baseline + fontMetrics.descent) / 2.0f
                - (drawable.getBounds().bottom + drawable.getBounds().top) / 2);
        // save/restore keeps the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        // Text height comes from the paint, but the changes go into the metrics passed in. A 35px
        // image over 25px text has an excess of 10, so an ascent of -20 becomes -25 and a descent
        // of 5 becomes 10.
        if (fontMetricsInt != null && drawable != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int textHeight = fontMetricsInt2.descent - fontMetricsInt2.ascent;
            int height = drawable.getBounds().height() - textHeight;
            if (height > 0) {
                int half = height / 2;
                int newAscent = fontMetricsInt.ascent - half;
                fontMetricsInt.ascent = newAscent;
                fontMetricsInt.descent += half;
                fontMetricsInt.top = newAscent;
                fontMetricsInt.bottom = fontMetricsInt.descent;
            }
        }
        // Width is the drawable's right bound, or 0 when there is no drawable.
        return drawable == null ? 0 : drawable.getBounds().right;
    }
}
