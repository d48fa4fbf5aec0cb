/*
 * Holds the recommendation card state: entries paired with a nationality code string.
 */
package com.zalnotix.app.home.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.app.home.model.HomeRecommendInfo
import com.zalnotix.module.base.jetp.StateLiveData

class HomeRecommendVM : ViewModel() {
    val recommendLiveData = StateLiveData<Pair<List<HomeRecommendInfo>, String>>()
}
