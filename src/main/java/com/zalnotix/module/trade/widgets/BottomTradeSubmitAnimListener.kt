/*
 * Runs when the submit animation ends: it passes leverage, volume and the reversed direction to
 * tradeListener only when leverage, volume and the listener are all non-null, then collapses the
 * panel either way.
 */
package com.zalnotix.module.trade.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class BottomTradeSubmitAnimListener(private val bottomTradeView: BottomTradeView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val view = bottomTradeView
        val leverage = view.leverage
        val volume = view.volume
        val tradeListener = view.tradeListener
        if (null != leverage && null != volume && tradeListener != null) {
            tradeListener.onStateChanged(
                leverage, volume, view.reversed
            )
        }
        view.collapse()
    }
}
