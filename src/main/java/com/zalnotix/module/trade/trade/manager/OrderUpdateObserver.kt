package com.zalnotix.module.trade.trade.manager

import android.text.TextUtils
import io.reactivex.Observer
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.socket.WebSocketManager
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import trade.event.OrderEvent

class OrderUpdateObserver(val state:InstrumentInfoObserver, val symbols:HashSet<String>) : Observer<Any> {
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }

    override fun onNext(t: Any) {
        // Every item must be a BaseInfo. Any other type throws here.
        val info = t as BaseInfo<*>
        if (!info.isSuccessful) return
        if (info.value == null) return

        // When toOrderInfo returns null, no order is stored and no event is posted.
        state.statistics.toOrderInfo(state.needsRefresh)?.let {
            TradeDataManager.shareManager().upsertOrder(it)
            EventBus.getDefault().post(OrderEvent.fromStatisticsInfo(state.statistics))
        }

        val market = state.market
        // The market comes first and other symbols follow, comma-separated. For example, market
        // "A" with symbols {A, B} gives "A,B". Each symbol is checked against the comma-separated
        // names, so "A" is added when market is "AB".
        val builder = StringBuilder(market)
        symbols.forEach {
            if(market.split(",").contains(it).not()) {
                builder.append(",")
                builder.append(it)
            }
        }
        // An empty market with no symbols sends nothing.
        if (TextUtils.isEmpty(builder).not()) {
            WebSocketManager.getInstance().sendQuotationMsg(builder.toString())
        }
    }

    override fun onSubscribe(d: Disposable) {

    }
}
