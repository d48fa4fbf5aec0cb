/*
 * Holds market-page state: rank list, deposit guide and EIDVVerifyStatus holders, a nullable
 * repository assigned from outside, and a hasLoaded flag this class never changes itself.
 */
package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.core.model.EIDVVerifyStatus
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.TradeDataSyncer

class TradeMarketVM : ViewModel() {

    var tradeRepository: TradeDataSyncer? = null

    //是否已经加载
    var hasLoaded: Boolean = false
    val rankLiveData = StateLiveData<List<RankPage.RankItem>>()
    val depositGuideLiveData = StateLiveData<DepositGuideInfo>()
    val eidvStatusLiveData = StateLiveData<EIDVVerifyStatus>()
}
