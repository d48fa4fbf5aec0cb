/*
 * Wraps a ping of backUpHost in a CoroutineCallback. invoke sets block to run the ping on the IO
 * dispatcher and post its result to vm.backUpHostState. It also sets onError, so a thrown failure
 * posts the same error as a failed ping.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.core.model.UnionHostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills a CoroutineCallback so the backup host check ends in a value or an error on
 * backUpHostState.
 */
class CheckBackUpHostBlock(private val vm: SplashDataVM, private val backUpHost: String) :
    (CoroutineCallback) -> Unit {
    override fun invoke(block: CoroutineCallback) {
        block.block = {
            val mEntity = withContext(Dispatchers.IO) {
                // The ping runs off the caller's dispatcher, and isSuccess on its result picks the
                // branch.
                PingHostCoroutine(backUpHost, vm)()
            }

            if (mEntity.isSuccess) {
                vm.backUpHostState.postSuccess(UnionHostData(mEntity))
            } else {
                vm.backUpHostState.postError(
                    "",
                    true
                )
            }
        }
        block.onError = {
            vm.backUpHostState.postError("", true)
        }
    }

}
