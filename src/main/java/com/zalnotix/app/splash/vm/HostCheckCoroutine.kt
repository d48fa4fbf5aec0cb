/*
 * Parses the host config on the IO dispatcher, picks the fastest host through the view model, and
 * posts success or failure to vm.pingHostState. Every path calls vm.awaitReady() before posting,
 * and both failure paths post an empty message with true.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.core.model.UnionHostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HostCheckCoroutine(
    private val vm: SplashDataVM,
    private val hostData: String,
) {

    suspend operator fun invoke() {
        val parseResult = withContext(Dispatchers.IO) {
            ParsePingHostConfigLambda(hostData, vm).invoke()
        }
        if (!parseResult.canUse || parseResult.list == null) {
            vm.awaitReady()
            vm.pingHostState.postFailure("", true)
            return
        }
        // with(SplashDataVM) brings the companion's scope into reach so its extension
        // pickFastestHost can be called on vm.
        val bestHost = with(SplashDataVM) { vm.pickFastestHost(parseResult) }
        if (bestHost == null) {
            vm.awaitReady()
            vm.pingHostState.postFailure("", true)
            return
        }

        bestHost.ip
        vm.awaitReady()

        vm.pingHostState.postSuccess(UnionHostData(bestHost))
    }
}
