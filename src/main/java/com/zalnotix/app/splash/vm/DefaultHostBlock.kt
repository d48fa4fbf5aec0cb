/*
 * Works like the backup host check, but vm.toSendMsg() runs before defaultHostState is posted,
 * whether the ping succeeds or fails. If the ping throws, only onError runs and toSendMsg is
 * skipped.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.core.model.UnionHostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills a CoroutineCallback that pings defaultHost and reports on defaultHostState.
 */
class DefaultHostBlock(private val vm: SplashDataVM, private val defaultHost: String) :
    (CoroutineCallback) -> Unit {
    override fun invoke(block: CoroutineCallback) {
        block.block = {

            val mEntity = withContext(Dispatchers.IO) {
                PingHostCoroutine(defaultHost, vm)()
            }

            if (mEntity.isSuccess) {
                // Called before posting in both branches, so it runs once for every ping that
                // returns.
                vm.toSendMsg()
                vm.defaultHostState.postSuccess(UnionHostData(mEntity))

            } else {
                vm.toSendMsg()
                vm.defaultHostState.postError(
                    "",
                    true
                )
            }
        }
        block.onError = {
            vm.defaultHostState.postError("", true)
        }
    }
}
