package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.jetp.safeLaunch
import com.zalnotix.module.core.model.ConfigInfo

/**
 * Stock 模块的 ViewModel。
 */
class StockViewModel : ViewModel() {

    val stockState = StateLiveData<CategoryPageItem>()

    // 交易品种配置
    var instruments = mutableListOf<ConfigInfo.InstrumentKeyPair>()

    /**
     * 加载指定 stockType + industryType 的股票列表，正在加载时直接返回。
     */
    fun loadStocks(queryType: Int, stockType: String, industryType: String) {
        // Calls made while stockState is Loading are ignored. Loading is set before
        // StockLoadTask is launched.
        val currentState = stockState.state.value
        if (currentState == StateLiveData.LoadState.Loading) return
        stockState.state.value = StateLiveData.LoadState.Loading
        safeLaunch(
            this.viewModelScope,
            StockLoadTask(this, stockType, industryType, queryType)
        )
    }
}
