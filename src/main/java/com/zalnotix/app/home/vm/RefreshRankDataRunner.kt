package com.zalnotix.app.home.vm

import kotlinx.coroutines.Dispatchers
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
