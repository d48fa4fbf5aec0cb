package com.zalnotix.module.base.jetp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Runs executeRequest in the view model's scope; a failure goes to onError.
 */
fun <T> ViewModel.postValueLaunch(onError: (Throwable) -> Unit, executeRequest: suspend () -> T) {
    viewModelScope.safeLaunch {
        block = { executeRequest() }
        this.onError = onError
    }
}
