/*
 * Listener that sets slideOutStarted while the animation runs; when it ends, it clears that flag
 * and sets isAtTop to true on LoginGuideView.
 */
package com.zalnotix.module.core.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LoginGuideHideListener(private val loginGuideView: LoginGuideView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        loginGuideView.slideOutStarted = true
    }

    override fun onAnimationEnd(animation: Animator) {
        loginGuideView.apply {
            slideOutStarted = false
            isAtTop = true
        }
    }
}
