/*
 * Serves two animations, chosen by type. Type 0 tracks a login guide view's downward animation: it
 * sets the flag on start, and on end clears it and marks the view expanded. Any other type makes
 * the calendar's week bar visible when the animation ends.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

import com.haibin.calendarview.CalendarView
import com.zalnotix.module.core.widgets.LoginGuideView

class ViewAnimListener(
    val target: ViewGroup,
    val type: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(anim: Animator) {
        when (type) {
            0 -> {
                (target as LoginGuideView).downAnimationStarted = false
                target.expanded = true
            }

            else -> {
                super.onAnimationEnd(anim)
                (target as CalendarView).weekBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (type) {
            0 -> (target as LoginGuideView).downAnimationStarted = true
            else -> super.onAnimationStart(animator)
        }
    }
}
