/*
 * Rebuilds a layout's background on every animation frame, with a transperency value that follows
 * the animator's progress. The colour and the layout's night mode go to
 * ColorConstraintLayout.createBackground each time.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import com.zalnotix.module.core.widgets.ColorConstraintLayout;

public final class ColorPulseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PathInterpolator interpolator;
    public final int color;
    public final ColorConstraintLayout layout;

    public ColorPulseAnimatorListener(ColorConstraintLayout layout, PathInterpolator interpolator, int color) {
        this.layout = layout;
        this.interpolator = interpolator;
        this.color = color;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float transperency;
        // The animator must produce Float values, or this cast fails.
        final float progress = (float) animation.getAnimatedValue();
        // Over the first 40% of progress the value rises from 0.1 to 0.35 along the interpolator:
        // progress 0.2 gives t = 0.5, and so 0.1 + 0.25 times the curve at 0.5. From 0.4 onward it
        // stays at 0.35.
        if (progress < 0.4f) {
            float t = progress / 0.4f;
            float amp = interpolator.getInterpolation(t);
            transperency = 0.1f + 0.25f * amp;
        } else {
            transperency = 0.35f;
        }
        layout.setBackground(ColorConstraintLayout.createBackground(layout, color, layout.getNightMode(), transperency));
    }
}
