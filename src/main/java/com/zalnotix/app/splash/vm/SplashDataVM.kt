/*
 * View model for the splash screen's host selection. Each public method launches one of the
 * host-check lambdas, and those lambdas report through the StateLiveData fields. Companion
 * extensions hold the shared ping and fastest-host steps that the lambdas import.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.jetp.postValueLaunch
import com.zalnotix.module.core.model.HostResult
import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.core.model.UnionHostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashDataVM : PostDataVm() {
    val defaultHostState = StateLiveData<UnionHostData?>()
    val backUpHostState = StateLiveData<UnionHostData?>()
    val pingHostState = StateLiveData<UnionHostData?>()
    val remoteHostState = StateLiveData<UnionHostData?>()
    val retryCounts = intArrayOf(3, 5, 10)

    /** Pings the given host and reports on defaultHostState. */
    fun getUnionHost(host: String) {
        // The onError handler posts to the same LiveData the lambda uses, so observers learn of
        // failures through one field.
        postValueLaunch(onError = { defaultHostState.postError("", true) }) {
            CheckDefaultHostLambda(this, host)()
        }
    }

    /** Fetches the remote host list, pings it and reports the fastest host on remoteHostState. */
    fun loadRemoteHost() {
        postValueLaunch(onError = { remoteHostState.postError("", true) }) {
            LoadRemoteHostConfigLambda(this)()
        }
    }

    companion object {
        //筛选最快的主机
        fun SplashDataVM.pickFastestHost(result: HostResult) =
            result.list?.also {
                // Sorting happens in place, so the caller's list ends up ordered fastest first. A
                // single entry is already the answer, and a null list gives null.
                if (it.size > 1) {
                    it.sortWith(SortKeyComparator(0))
                }
            }?.get(0)

        suspend fun SplashDataVM.pingHost(host: String): PingNetEntity {
            return withContext(Dispatchers.IO) {
                PingHostCoroutine(host, this@pingHost).invoke()
            }
        }
    }

}
