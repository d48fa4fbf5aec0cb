/*
 * Downloads a JSON host list, pings every listed host and posts the fastest reachable one to
 * remoteHostState. It posts an error instead when the download fails or no host answers. The work
 * runs on the IO dispatcher because the HTTP call and the pings block. Except on the HTTP-failure
 * exit, toSendMsg is called before every post.
 */
package com.zalnotix.app.splash.vm

import com.google.gson.Gson
import com.zalnotix.app.splash.vm.SplashDataVM.Companion.pickFastestHost
import com.zalnotix.app.splash.vm.SplashDataVM.Companion.pingHost
import com.zalnotix.module.core.model.HostInfo
import com.zalnotix.module.core.model.HostResult
import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.core.model.UnionHostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class LoadRemoteHostConfigLambda(private val vm: SplashDataVM) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request
                .Builder()
                .get()
                .url("https://app.hostconfig.example/host.json")
                .build()
            // execute() blocks until the response arrives, which is why the call sits inside
            // withContext(Dispatchers.IO).
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                // The body is never read on this path, so the response is closed explicitly before
                // returning.
                response.close()
                vm.remoteHostState.postError("", true)
                return@withContext
            }
            val hostStr = response.body?.string()
            val hostInfo = withContext(Dispatchers.IO) {
                Gson().fromJson(hostStr, HostInfo::class.java)
            }
            // Hosts are pinged one after another and only successful results are kept. hasResult
            // turns true with the first success, so it marks a non-empty list.
            val hostResult = hostInfo.host.let {
                var hasResult = false
                val hostToList = mutableListOf<PingNetEntity>()
                it.forEach { host ->
                    vm.pingHost(host).takeIf { entity -> entity.isSuccess }?.let { entity ->
                        hostToList.add(entity)
                        hasResult = true
                    }
                }
                HostResult(hasResult, hostToList)
            }
            if (!hostResult.canUse || hostResult.list == null) {
                vm.toSendMsg()
                vm.remoteHostState.postError("", true)
                return@withContext
            }
            // If A has pingWtime 120 and B has 40, the list sorts to [B, A] and B is posted.
            val fastestHost = vm.pickFastestHost(hostResult)
            if (fastestHost == null) {
                vm.toSendMsg()
                vm.remoteHostState.postError("", true)
                return@withContext
            }
            val result = UnionHostData(fastestHost)
            vm.toSendMsg()
            vm.remoteHostState.postSuccess(result)
        }
    }
}
