/*
 * Hands one result value to a stored one-argument function, as a Tasks success listener through
 * onSuccess and as a g_2 through accept. In accept, types 4 and 5 pass both the action and the
 * value to static presenter methods, and any other type calls the action directly.
 */
package com.zalnotix.app.home.view

import com.google.android.gms.tasks.OnSuccessListener
import com.zalnotix.module.trade.position.presenter.CreateOrderPresenter
import com.zalnotix.module.trade.trade.presenter.TradeFullPresenter
import jg.g_2

// Passes every result to the wrapped action; types 4 and 5 hand it to the presenters instead.
class ConsumerDispatcher(
    private val type: Int,
    private val action: Function1<Any?, Unit>
) : g_2<Any?>, OnSuccessListener<Any?> {
    override fun accept(value: Any?) {
        // Types 0, 1 and 2 behave the same as the else branch, so for example type 3 also just
        // invokes the action.
        when (this.type) {
            0 -> {
                this.action.invoke(value)
            }
            1 -> {
                this.action.invoke(value)
            }
            2 -> {
                this.action.invoke(value)
            }
            4 -> {
                CreateOrderPresenter.invokeCallback(
                    this.action,
                    value
                )
            }
            5 -> {
                TradeFullPresenter.handleResult(
                    this.action,
                    value
                )
            }
            else -> {
                this.action.invoke(value)
            }
        }
    }

    /**
     * Type is ignored here, so a type 4 or 5 dispatcher used as a Tasks listener still calls the
     * action directly.
     */
    override fun onSuccess(value: Any?) {
        this.action.invoke(value)
    }
}
