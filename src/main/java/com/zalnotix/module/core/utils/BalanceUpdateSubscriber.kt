/*
 * Stores a successful balance result in the shared TradeDataManager cache and passes the stored
 * object to fk.b.b().f. Subscribing starts ApiUtils.observe with the same flag, wrapping the
 * emitter in SetAPPUtilCallbackC.
 */
package com.zalnotix.module.core.utils

import ah.ClickableHost
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import dh.ResultConsumer
import io.reactivex.ObservableEmitter

class BalanceUpdateSubscriber(private val flag: Boolean) : ClickableHost, ResultConsumer {
    override fun accept(t: Any) {
        val info = t as BaseInfo<*>
        // A failed result or a null value leaves the cache untouched.
        if (info.isSuccessful && info.value != null) {
            val balance = info.value as BalanceInfo
            if (flag) {
                // 只更新缓存中的余额字段
                val shareManager = TradeDataManager.shareManager()
                val current = shareManager.balanceInfo
                // With no cached balance yet, flag true stores nothing.
                if (current != null) {
                    current.balance= balance.balance
                    shareManager.balanceInfo = current
                    fk.b.b().f(current)
                }
            } else {
                // With flag false, the whole cached object is replaced.
                TradeDataManager.shareManager().balanceInfo = balance
                fk.b.b().f(balance)
            }
        }
    }
    override fun subscribe(emitter: a_2) {
        ApiUtils.observe(flag,SetAPPUtilCallbackC(emitter))
    }
}
