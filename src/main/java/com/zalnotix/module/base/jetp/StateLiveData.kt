package com.zalnotix.module.base.jetp

import androidx.lifecycle.MutableLiveData
import app.util2.ToastUtils

class StateLiveData<T>: MutableLiveData<T>() {
    val state = MutableLiveData<LoadState>()

    init {
        // postValue lets the LiveData be built off the main thread; state starts as Idle.
        state.postValue(LoadState.Idle)
    }

    /**
     * Only the state changes here; the previously held value stays as it is. A null message shows
     * no toast.
     */
    fun postError(errorMsg: String?, showToast: Boolean = false) {
        state.postValue(LoadState.Error)
        if (showToast && errorMsg != null) ToastUtils.show(errorMsg)
    }

    /** Marks a load as running; the held value stays as it is. */
    fun postLoading() {
        state.postValue(LoadState.Loading)
    }

    fun postSuccess(value: T?) {
        super.postValue(value)
        state.postValue(LoadState.Success)
    }

    enum class LoadState {
        Idle, Loading, Success, Error
    }
}
