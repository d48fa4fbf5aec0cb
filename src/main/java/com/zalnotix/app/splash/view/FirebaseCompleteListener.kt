/*
 * Reacts to the end of a remote-config fetch by starting a host-config loading block in the splash
 * view model's scope. Before launching, each branch posts a progress message.
 */
package com.zalnotix.app.splash.view

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zalnotix.app.splash.vm.LoadBackupHostConfigBlock
import com.zalnotix.app.splash.vm.LoadRemoteHostConfigBlock
import com.zalnotix.module.base.jetp.safeLaunch
import remoteconfig.RemoteConfigClient

/**
 * 加载远程配置
 */
class FirebaseCompleteListener(
    private val activity: SplashActivity,
    private val hostProvider: RemoteConfigClient,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            activity.mSplashDataVM.toPostDDMsg("app 第二步请求firebase成功")
            val splashVm = activity.mSplashDataVM
            // On success, the host data read from the client is handed to the remote block.
            val testList = hostProvider.getHostData()
            splashVm.viewModelScope.safeLaunch(LoadRemoteHostConfigBlock(splashVm, testList))
        } else {
            activity.mSplashDataVM.toPostDDMsg("app 第二步请求firebase失败,加载备用host json")
            val splashVm = activity.mSplashDataVM
            // On failure, the backup block runs without any fetched data.
            splashVm.viewModelScope.safeLaunch(LoadBackupHostConfigBlock(splashVm))
        }
    }
}
