/*
 * Pings the default host and posts the outcome to defaultHostState, success wrapped in
 * UnionHostData and failure as an error, with toSendMsg run first on both paths.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.app.splash.vm.SplashDataVM.Companion.pingHost
import com.zalnotix.module.core.model.UnionHostData

class CheckDefaultHostLambda(
    private val vm: SplashDataVM,
    private val defaultHost: String
) {
    suspend operator fun invoke() {
        val result = vm.pingHost(defaultHost)
        if (!result.isSuccess) {
            vm.toSendMsg()
            vm.defaultHostState.postError("", true)
        } else {
            vm.toSendMsg()
            vm.defaultHostState.postSuccess(UnionHostData(result))
        }
    }
}
