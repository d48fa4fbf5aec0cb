/*
 * Holds one StateLiveData of MaterialResponseInfo.Content lists, with no loading logic of its own.
 */
package com.zalnotix.module.trade.search.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.core.model.MaterialResponseInfo

class SearchVM : ViewModel() {
    val materialList = StateLiveData<List<MaterialResponseInfo.Content>>()
}
