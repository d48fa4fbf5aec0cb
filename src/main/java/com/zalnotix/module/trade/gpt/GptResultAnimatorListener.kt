/*
 * When the like animation ends, swaps it back for the static like icon, doing nothing if the
 * dialog's binding is null.
 */
package com.zalnotix.module.trade.gpt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GptResultAnimatorListener(val dialog: GptResultDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        this.dialog.binding?.apply {
            ivLike.visibility = View.VISIBLE
            animLike.visibility = View.GONE
        }
    }
}
