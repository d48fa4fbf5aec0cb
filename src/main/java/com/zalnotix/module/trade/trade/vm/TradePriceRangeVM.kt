/*
 * Exposes one StateLiveData for quotation change info as a Java field; it performs no loading
 * itself.
 */
package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.trade.market.model.QuotationChangeInfo

class TradePriceRangeVM : ViewModel() {


    @JvmField
    val changeLiveData = StateLiveData<QuotationChangeInfo>()
}
