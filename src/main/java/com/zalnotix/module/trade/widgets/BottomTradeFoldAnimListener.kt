/*
 * Listens to the bottom trade panel's fold animation: at the start it reports onShow to
 * dialogShowListener, and at the end it restores the sell or buy label, chosen by reversed.
 */
package com.zalnotix.module.trade.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zalnotix.module.trade.R

class BottomTradeFoldAnimListener(private val bottomTradeView: BottomTradeView) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        val listener = bottomTradeView.dialogShowListener
        listener?.onShow()
    }

    override fun onAnimationEnd(animation: Animator) {
        val view = bottomTradeView
        val binding = view.binding
        if (null != binding) {
            if (view.reversed) binding.tvSell.setText(R.string.all_sell) else binding.tvBuy.setText(
                R.string.all_buy
            )
        }
        // expanded is false without a binding, otherwise whatever toggle(true) returns.
        view.expanded =
            null != binding && binding.eflOrder.toggle(true)
    }
}
