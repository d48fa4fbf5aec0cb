/*
 * Holds the riser and faller lists together as one state value, a pair of HotPopularInfo lists.
 */
package com.zalnotix.app.home.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.app.home.model.HotPopularInfo
import com.zalnotix.module.base.jetp.StateLiveData

/**
 * @description riser faller view model
 */
class RiserFallerVM : ViewModel() {
    val riserFallerLiveData = StateLiveData<Pair<List<HotPopularInfo>, List<HotPopularInfo>>>()
}
