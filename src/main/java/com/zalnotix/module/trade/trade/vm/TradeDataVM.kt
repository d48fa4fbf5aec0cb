/*
 * Exposes two state holders, one for sentiment data and one for a change-value string, as plain
 * Java fields with no loading logic.
 */
package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.trade.trade.model.TradeEmotionInfo

/**
 * <pre>
 *  交易情绪
 * </pre>
 */
class TradeDataVM : ViewModel() {

    @JvmField
    val emotionLiveData = StateLiveData<TradeEmotionInfo>()
    @JvmField
    val changeValueLiveData = StateLiveData<String>()
}
