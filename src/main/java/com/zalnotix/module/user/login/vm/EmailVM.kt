package com.zalnotix.module.user.login.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.net.exception.ThrowableMessages
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.plus

class EmailVM : ViewModel() {

    /**
     * Holds (error code, email): the code is null on success and the email is empty otherwise.
     */
    val changeEmailResult = StateLiveData<Pair<Int?, String>>()

    init {
        // A second live data is created here but never kept
        StateLiveData<Any>()
    }

    /** Asks for the change-email code; the outcome arrives through changeEmailResult. */
    fun getVerifyCode(email: String) {
        // A request that throws posts its message with a toast (ActionHandler kind 18's body).
        changeEmailResult.runOnLoading(viewModelScope + CoroutineExceptionHandler { _, e ->
            changeEmailResult.postError(ThrowableMessages.getMessage(e), true)
        }) { ChangeEmailBlock(this@EmailVM, email)() }
    }

}
