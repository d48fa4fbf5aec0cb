package com.zalnotix.app.home.vm

import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reloads the ranking data and publishes the result to the view model's live data.
 */
internal class RefreshRankDataRunner(
    private val vm: RiserFallerVM,
    private val typeKind: String
) {
    internal suspend fun run() {
        // The load and its network calls run on the IO dispatcher.
        val newInfo = withContext(Dispatchers.IO) {
            NewRankDataLoader().load()
        }
        // On success the lists may be empty. On failure only the message is posted.
        if (newInfo.isSuccessful) {
            vm.riserFallerLiveData.postSuccess(newInfo.value)
        } else {
            vm.riserFallerLiveData.postError(newInfo.message, false)
        }
    }
}

/**
 * RiserFallerVM's reload (RiserFallerFragment calls it): runs RefreshRankDataRunner in the view
 * model's scope. Kept beside the runner, which is not yet built with the view model.
 */
internal fun RiserFallerVM.loadRankData(typeKind: String) {
    // A failed request lands in the handler as an error state, as in OneDollarTradeVM, instead of
    // escaping the scope on the main thread.
    val callback = CoroutineCallback({ RefreshRankDataRunner(this@loadRankData, typeKind).run() }, { riserFallerLiveData.postError(it.localizedMessage, false) })
    viewModelScope.launch(CallbackExceptionHandler(callback)) { callback.block() }
}
