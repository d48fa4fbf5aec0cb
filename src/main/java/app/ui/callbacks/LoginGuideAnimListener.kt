/*
 * Tracks a login guide view's upward animation. On start it sets the view's flag; on end it clears
 * the flag and marks the view as not expanded.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.zalnotix.module.core.widgets.LoginGuideView

class LoginGuideAnimListener(
    val view: LoginGuideView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls end after a cancel, so the flag does not stay set.
        view.upAnimationStarted = false
        view.expanded = false
    }

    override fun onAnimationStart(animation: Animator) {
        view.upAnimationStarted = true
    }
}
