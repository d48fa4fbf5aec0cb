/*
 * Listens to the bottom trade panel's hide animation: at the start it blanks both buy and sell
 * labels and reports onDismiss, and at the end it hides the panel and sets its margin alpha to 0.
 */
package com.zalnotix.module.trade.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BottomTradeHideAnimListener(private val bottomTradeView: BottomTradeView) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        val view = bottomTradeView
        val binding = view.binding
        if (null != binding) {
            binding.tvBuy.text = ""
            binding.tvSell.text = ""
        }
        val listener = view.dialogShowListener
        listener?.onDismiss()
    }

    override fun onAnimationEnd(animation: Animator) {
        bottomTradeView.visibility = View.GONE
        bottomTradeView.setMarginAlpha(0f)
    }
}
