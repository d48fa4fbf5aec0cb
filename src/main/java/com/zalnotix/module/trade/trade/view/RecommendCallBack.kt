/*
 * Completion callback that sets the fragment's loading layout to SUCCESS whatever the result, then
 * reports result.isSuccessful to the fragment's visibility listener.
 */
package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.model.CallBack

class RecommendCallBack(target: TradeRecFragment?) : CallBack() {

    val fragment: TradeRecFragment? = target

    override fun complete(data: Any?) {
        val result = data as BaseInfo<*>
        fragment?.binding?.tradeLoadingLayout?.setStatus(LoadingLayout.SUCCESS)
        fragment?.listener?.onVisibilityChanged(result.isSuccessful)
    }

}
