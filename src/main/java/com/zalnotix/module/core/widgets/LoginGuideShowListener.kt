/*
 * Listener that sets slideInStarted while the animation runs; when it ends, it clears that flag
 * and sets isAtTop to false, the reverse of the hide listener.
 */
package com.zalnotix.module.core.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LoginGuideShowListener(private val loginGuideView: LoginGuideView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        loginGuideView.slideInStarted = true
    }

    override fun onAnimationEnd(animation: Animator) {
        loginGuideView.apply {
            slideInStarted = false
            isAtTop = false
        }
    }
}
