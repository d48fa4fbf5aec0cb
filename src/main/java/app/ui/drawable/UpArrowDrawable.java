/*
 * Fills an arrow whose tip is at the bottom center of the bounds. A shaft w·30/225 wide runs down
 * from the top edge to two head wings that reach the left and right edges at mid-height. The path
 * is cached and rebuilt only when the width or height of the bounds changes.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 箭头，尖端在底部
 * 将箭头的主要部分抽象为一个长方形
 */
public final class UpArrowDrawable extends ColoredPaintDrawable {
    public final Path arrowPath = new Path();
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 尽量避免重复算 Path
        final Rect bounds = getBounds();
        final int w = bounds.width();
        final int h = bounds.height();
        if (cachedWidth != w || cachedHeight != h) {
            // Integer math sets the shaft width: w=225 gives 30 px. Then c = 30·0.7071 ≈ 21.2
            // places each wing's inner corner along a 45° line from (0, h/2).
            final int cachedSize = w * 30 / 225;
            arrowPath.reset();
            final float c = cachedSize * 0.70710677F;
            arrowPath.moveTo(w / 2.0F, h);
            arrowPath.lineTo(0, h / 2.0F);
            arrowPath.lineTo(c, (h / 2.0F) - c);
            arrowPath.lineTo((w / 2F) - (cachedSize / 2F),
                    h - (cachedSize / 0.70710677F) - (cachedSize / 2F));
            arrowPath.lineTo((w / 2F) - (cachedSize / 2F), 0);
            arrowPath.lineTo((w / 2F) + (cachedSize / 2F), 0);

            arrowPath.lineTo((w / 2.0F) + (cachedSize / 2.0F),
                    h - (cachedSize / 0.70710677F) - (cachedSize / 2.0F));
            arrowPath.lineTo(w - c, (h / 2.0F) - c);
            arrowPath.lineTo(w, h / 2.0F);
            arrowPath.close();
            cachedWidth = w;
            cachedHeight = h;
        }
        canvas.drawPath(arrowPath, paint);
    }
}
