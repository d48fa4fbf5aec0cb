/*
 * Draws a spinner of twelve rounded bars around the center of the bounds and turns it in steps
 * with a ValueAnimator. start() registers the drawable as the animator's update listener. Each
 * update snaps the animated value to a multiple of 30 into rotationAngle and invalidates the
 * drawable, and draw() rotates the canvas by that angle before drawing the bars. The bar path is
 * rebuilt only when the size of the bounds changes.
 */
package app.ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 创造一个长条小菊花，效果为类似发光灯一样点点的转圈
 * 每一条由一个长方形和两端的两个圆组成
 */
public final class LoadingSpinnerDrawable extends ColoredPaintDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener{

    /**
     * 单条图案：长方形加两端的圆
     */
    public final Path circlePath = new Path();
    public final ValueAnimator animator;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotationAngle = 0;

    public LoadingSpinnerDrawable() {
        // Counts linearly from 30 to 3600 over 10 s, restarting forever. Snapped to 30° steps,
        // that is about 119 ticks of roughly 84 ms each, or ten full turns per cycle.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 尽量避免重复算 Path
        final Rect bounds = getBounds();
        final int w = bounds.width();
        final int h = bounds.height();
        // 圆的半径
        final float radius = Math.max(1F, w / 22F);
        if (cachedWidth != w || cachedHeight != h) {
            circlePath.reset();
            // The bar's two circle centers sit 4 radii apart at the right edge. For w=44 the
            // radius is 2, the centers fall at x=42 and x=34, and with the round caps the bar
            // spans x=32 to 44.
            final float x1 = w - radius;
            final float x2 = w - 5F * radius;
            final float centerY = h / 2F;
            circlePath.addCircle(x1, centerY, radius, Path.Direction.CW);
            circlePath.addRect(x2, centerY - radius, x1, centerY + radius, Path.Direction.CW);
            circlePath.addCircle(x2, centerY, radius, Path.Direction.CW);
            cachedWidth = w;
            cachedHeight = h;
        }
        // 接下来旋转
        canvas.save();
        canvas.rotate(rotationAngle, w / 2F, h / 2F);
        // There are 12 bars 30° apart. Alpha rises with i starting at 68, so the last bar drawn is
        // the most opaque.
        for (int i = 0; i < 12; i++) {
            // (i + 4) * 17 决定每一条的透明度
            paint.setAlpha((i + 4) * 17);
            // Rotations add up, so bar i lands at rotationAngle + 30·(i+1). Bar i=11 gets alpha
            // 15·17 = 255 and sits at rotationAngle + 360, which is rotationAngle itself.
            canvas.rotate(30F, w / 2F, h / 2F);
            canvas.drawPath(circlePath, paint);
        }
        // Undoes all thirteen rotations, so later drawing on the canvas is not turned.
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 12 次为一圈
        rotationAngle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // Adding the listener only inside the not-running branch keeps repeated start() calls
            // from registering it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removes every listener on the animator, not just this one, before cancel().
            // rotationAngle keeps its last value, so a restart draws from that angle until the
            // first update.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
