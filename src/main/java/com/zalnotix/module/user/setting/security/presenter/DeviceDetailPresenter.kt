package com.zalnotix.module.user.setting.security.presenter

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import contract.DeviceDetailBasePresenter
import lh.w_2
import network.ServiceFactory
import nh.b_2
import security.SecurityApi

class DeviceDetailPresenter : DeviceDetailBasePresenter() {
    override fun deleteDevice(deviceId: String) {
        // Loading is shown before the request and hidden in both onSuccess and onError, so the
        // indicator clears whichever way the call ends.
        getMvpView()?.showLoading()
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(SecurityApi::class.java).removeDevice(deviceId)).a(object : w_2<BaseInfo<Any>> {
            override fun onSubscribe(d: b_2) {}
            override fun onSuccess(result: BaseInfo<Any>) {
                getMvpView()?.hideLoading()
                // A response that arrives but is not successful shows the server message, and the
                // device is not reported as removed.
                if(result.isSuccessful())
                getMvpView()?.onDeviceRemoved(deviceId)
                else getMvpView()?.showError(result.message)
            }

            override fun onError(e: Throwable) {
                getMvpView()?.hideLoading()
                getMvpView()?.showError(ThrowableMessages.messageOf(e))
            }
        })

    }
}
