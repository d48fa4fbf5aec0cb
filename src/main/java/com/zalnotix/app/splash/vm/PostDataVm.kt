/*
 * Open ViewModel base that SplashDataVM and OnBoardVm extend; the host-check code calls its
 * toSendMsg, a suspend function that switches to the IO dispatcher.
 */
package com.zalnotix.app.splash.vm

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.postValueLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PostDataVm : ViewModel() {

    fun toPostDDMsg() {
        postValueLaunch<Unit>(onError = {},
            executeRequest = {

            })
    }

    suspend fun toSendMsg() {
        withContext(Dispatchers.IO) {

        }
    }

}
