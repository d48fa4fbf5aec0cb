/*
 * Fetches the operation impression for a symbol for two places in the view, returning early when
 * RequestThrottle reports the method's own key as throttled for 500 ms. Both methods use the same
 * AccountRepository call and differ only in the view method that receives the result.
 */
package com.zalnotix.module.trade.trade.presenter

import repository.AccountRepository
import app.util.RequestThrottle
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.OperationImpressionInfo
import notice.ImpressionPresenter

class TradingPortraitPresenter : ImpressionPresenter() {
    override fun loadOperationImpression(symbol: String) {
        if (RequestThrottle.isThrottled(
                500L,
                "loadOperationImpression"
            )
        ) {
            return
        }

        AccountRepository.getOperationImpression(symbol, object :
            CallBack<OperationImpressionInfo?>() {
            override fun complete(data: OperationImpressionInfo?) {
                // The result may be null and is passed on only when a view is attached.
                mvpView?.showOperationImpression(data)
            }
        })

    }

    override fun loadCreateOrderImpression(symbol: String) {
        if (RequestThrottle.isThrottled(
                500L,
                "loadCreateOrderImpression"
            )
        ) {
            return
        }

        AccountRepository.getOperationImpression(symbol, object :
            CallBack<OperationImpressionInfo?>() {
            override fun complete(data: OperationImpressionInfo?) {
                // Same data as loadOperationImpression, delivered to the create-order slot
                // instead.
                mvpView?.showCreateOrderImpression(data)
            }
        })

    }
}
