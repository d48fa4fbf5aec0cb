/*
 * Pings the backup host and posts to backUpHostState either a UnionHostData wrapping the
 * successful ping result or an error.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.app.splash.vm.SplashDataVM.Companion.pingHost
import com.zalnotix.module.core.model.UnionHostData

class CheckBackUpHostLambda(private val vm: SplashDataVM, private val backUpHost: String) {
    suspend operator fun invoke() {
        val result = vm.pingHost(backUpHost)
        if (result.isSuccess) {
            vm.backUpHostState.postSuccess(UnionHostData(result))
        } else {
            vm.backUpHostState.postError("", true)
        }
    }
}
