package com.zalnotix.module.user.login.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.StateLiveData
import kotlin.Pair

class EmailVM : ViewModel() {

    /**
     * Holds (error code, email): the code is null on success and the email is empty otherwise.
     */
    val changeEmailResult = StateLiveData<Pair<Int?, String>>()

    init {
        // A second live data is created here but never kept
        StateLiveData<Any>()
    }

}
