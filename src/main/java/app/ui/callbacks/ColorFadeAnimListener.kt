/*
 * Finishes a color animation on a layout. A cancel marks the listener, and at the end a run that
 * was not cancelled installs the final background for colorRes in the layout's current night mode.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.zalnotix.module.core.widgets.ColorConstraintLayout

class ColorFadeAnimListener(
    val layout: ColorConstraintLayout,
    val colorRes: Int
) : AnimatorListenerAdapter() {
    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so this flag is what skips the
     * background on a cancelled run.
     */
    var cancelled = false
    override fun onAnimationCancel(anim: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(anim: Animator) {
        if (!cancelled) {
            val night = layout.nightMode
            // Only apply the final background when the animation was not cancelled
            layout.background = ColorConstraintLayout.createBackground(
                layout,
                colorRes,
                night,
                0.1f
            )
        }
        // Clears the layout's animator reference only while it still points to this animation, so
        // a newer animator stays in place.
        if (layout.animator === anim) {
            layout.animator = null
        }
    }
}
