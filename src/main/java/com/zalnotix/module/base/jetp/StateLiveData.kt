package com.zalnotix.module.base.jetp

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    /** Runs block in scope as one load marked Loading; does nothing while a load is running. */
    fun runOnLoading(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        if (state.value == LoadState.Loading) return
        // On the main thread Loading is applied at once, so a second call right after sees it.
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = LoadState.Loading
        postLoading()
        scope.launch(block = block)
    }

    enum class LoadState {
        Idle, Loading, Success, Error
    }
}
