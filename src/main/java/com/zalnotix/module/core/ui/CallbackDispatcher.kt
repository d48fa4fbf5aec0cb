/*
 * Adapts one Kotlin function to both an RxJava Consumer and a Play services OnSuccessListener, so
 * one object can serve either kind of source. Success values always go straight to the callback,
 * while Consumer values are routed by the constructor's type code.
 */
package com.zalnotix.module.core.ui

import com.google.android.gms.tasks.OnSuccessListener
import com.zalnotix.module.trade.gpt.presenter.GptResultPresenter
import com.zalnotix.module.trade.trade.presenter.TradeFullPresenter
import io.reactivex.functions.Consumer

class CallbackDispatcher(private val type:Int,private val callback:(Any?)->Any?) : Consumer<Any?>, OnSuccessListener<Any?> {
    override fun accept(t: Any?) {
        // the type picks the caller's path; 0, 1 and 3 hand the value straight to the callback
        when(type){
            0, 1, 3->{
                callback.invoke(t)
            }
            // Type 4 and every other code hand both the callback and the value to a presenter's
            // static method instead of invoking the callback here.
            4->{
                GptResultPresenter.invokeQuotationCallback(callback,t)
            }
            else->{
                TradeFullPresenter.invokeOnError(callback,t)
            }
        }
    }

    override fun onSuccess(t: Any?) {
        callback.invoke(t)
    }
}
