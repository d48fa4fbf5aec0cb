/*
 * Refreshes the security settings screen's menu titles when a BaseInfo request emits or fails; the
 * emitted value itself is never read.
 */
package com.zalnotix.module.user.setting.security.view

import com.zalnotix.module.base.models.BaseInfo
import reactive.ResultObserver
import io.reactivex.disposables.Disposable

class SecuritySettingSubscriber(val activity: SecuritySettingActivity) :
    ResultObserver<BaseInfo> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseInfo) {
        activity.refreshMenuTitles()
    }

    /**
     * Failure is handled the same as success.
     */
    override fun onError(throwable: Throwable) {
        activity.refreshMenuTitles()
    }

    override fun onComplete() {
    }
}
