/*
 * Wraps a Kotlin callback so it can serve as an RxJava Consumer and as a Play services
 * OnSuccessListener. In accept, kind 7 or 8 routes the value through a presenter helper, and any
 * other kind invokes the callback directly. onSuccess ignores kind.
 */
package com.zalnotix.module.base.utils

import com.google.android.gms.tasks.OnSuccessListener
import com.zalnotix.module.trade.gpt.presenter.GptResultPresenter
import com.zalnotix.module.trade.trade.presenter.TradeFullPresenter
import io.reactivex.functions.Consumer

class FunctionConsumer(private val kind: Int, private val callback: (Any?) -> Any?) : Consumer<Any?>, OnSuccessListener<Any?> {

    override fun accept(t: Any?) {
        // 除 7、8 外的类型都直接把值交给回调
        when (kind) {
            7 -> GptResultPresenter.invokeSubscribeCallback(callback, t)
            8 -> TradeFullPresenter.invokeOnSuccess(callback, t)
            else -> callback.invoke(t)
        }
    }

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
