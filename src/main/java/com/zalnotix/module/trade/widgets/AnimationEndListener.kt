/*
 * Once an animation ends, mode 0 treats the target as a BottomTradeView and starts its fold
 * animator unless the view is expanded; any other mode does nothing.
 */
package com.zalnotix.module.trade.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

class AnimationEndListener(val target: ViewGroup, val mode: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        when (mode) {
            0 -> {
                val view = target as BottomTradeView
                if (!view.expanded) view.foldAnimator.start()
            }
        }

    }
}
