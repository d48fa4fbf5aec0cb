package com.zalnotix.app.splash.vm

import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.core.model.UnionHostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills a CoroutineCallback so the backup host check ends in a value or an error on
 * backUpHostLiveData.
 */
class CheckBackUpHostBlock(private val vm: SplashDataVM, private val backUpHost: String) :
    (CoroutineCallback) -> Unit {
    override fun invoke(block: CoroutineCallback) {
        block.block = {
            val mEntity = withContext(Dispatchers.IO) {
                // The ping runs on the IO dispatcher, off the caller's thread.
                PingHostCoroutine(backUpHost, vm)
            }

            if (mEntity.isSuccess) {
                vm.backUpHostLiveData.postValue(UnionHostData(mEntity))
            } else {
                vm.backUpHostLiveData.postError(
                    "",
                    true
                )
            }
        }
        // Thrown failures also post an error, so observers get a result either way.
        block.onError = {
            vm.backUpHostLiveData.postError("", true)
        }
    }

}
