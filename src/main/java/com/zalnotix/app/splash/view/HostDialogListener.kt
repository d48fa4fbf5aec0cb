/*
 * Retry handler for the splash retry dialog. It either repeats the launch version check or clears
 * the stored host and selects a new one. In both cases it then dismisses the dialog.
 */
package com.zalnotix.app.splash.view

import api.VersionApi
import background.BackgroundScheduler
import com.orhanobut.hawk.Hawk
import app.splash.SplashRetryDialog
import mainthread.MainThreadScheduler
import network.ServiceFactory

class HostDialogListener(
    private val errorCode: Int,
    private val activity: SplashActivity,
    private val dialog: SplashRetryDialog
) : SplashRetryDialog.RetryListener {
    override fun onRetry() {
        if (errorCode == 20005) {
            val host = ServiceFactory.INSTANCE.create(VersionApi::class.java)
            // Work runs on the IO scheduler and results arrive on the main thread, where
            // CheckVersionObserver builds its dialog.
            host.checkVersion("launch")
                .subscribeOn(BackgroundScheduler.io)
                .observeOn(MainThreadScheduler.get())
                .subscribe(CheckVersionObserver(activity))
        } else {
            Hawk.delete("available_host")
            activity.selectHost()
        }
        dialog.dismiss()
    }
}
