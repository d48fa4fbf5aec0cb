/*
 * Pinch listener that marks the ZoomImageActivity as zoomed when the image's displayed rectangle
 * no longer starts at a left edge of zero.
 */
package app.strategy.ui;

import android.graphics.RectF;

import com.zalnotix.module.base.widgets.PinchImageView;
import com.zalnotix.module.trade.strategy.ZoomImageActivity;

public final class ZoomImageListener implements PinchImageView.OnPinchListener {

    public final ZoomImageActivity activity;

    public ZoomImageListener(ZoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPinch(PinchImageView imageView) {
        ZoomImageActivity.Companion companion = ZoomImageActivity.Companion;
        // A fresh RectF is filled by getDisplayRect on each pinch; only a left of exactly 0.0
        // counts as unzoomed, so a left of -12.5 after enlarging gives setZoomed(true).
        RectF displayRect = new RectF();
        imageView.getDisplayRect(displayRect);
        this.activity.setZoomed(!(displayRect.left == 0.0f));
    }
}
