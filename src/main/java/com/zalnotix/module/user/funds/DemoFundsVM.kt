package com.zalnotix.module.user.funds

import androidx.lifecycle.ViewModel

import com.zalnotix.module.base.jetp.StateLiveData

/**
 * Survives configuration changes, so a pending result reaches the recreated dialog.
 */
class DemoFundsVM : ViewModel() {
    /**
     * Result state of the demo funds request.
     */
    @JvmField
    val resultLiveData = StateLiveData<String>()
}
