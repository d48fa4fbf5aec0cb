/*
 * Redraws the activity's password menu when a BaseInfo arrives and also when the request fails, so
 * the menu is refreshed either way. Subscription and completion are ignored.
 */
package com.zalnotix.module.user.setting.security.view

import com.zalnotix.module.base.models.BaseInfo
import disposal.DisposeHandle
import io.reactivex.Observer

class SecuritySettingObserver(
    val activity: SecuritySettingActivity
) : Observer<BaseInfo> {

    override fun onSubscribe(d: DisposeHandle) {

    }

    override fun onNext(t: BaseInfo) {
        with(activity) {
            refreshPasswordMenu()
        }
    }

    override fun onError(e: Throwable) {
        with(activity) {
            refreshPasswordMenu()
        }
    }

    override fun onComplete() {

    }
}
