/*
 * Asks the security API to remove one device, running the request off the main thread and handling
 * the reply on the main thread. The loading indicator is shown first and hidden on both success
 * and error, and the view then gets either the deleted id or an error message.
 */
package com.zalnotix.module.user.setting.security.presenter

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import devicecontract.IDeviceDetailPresenter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import network.ServiceFactory
import security.SecurityApi

class DeviceDetailPresenter : IDeviceDetailPresenter() {
    override fun deleteDevice(deviceId: String) {
        getMvpView()?.showLoading()
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(SecurityApi::class.java).removeDevice(deviceId)).subscribe(object : SingleObserver<BaseInfo<Any>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(result: BaseInfo<Any>) {
                getMvpView()?.hideLoading()
                // A reply can arrive without a transport error yet still be unsuccessful, and in
                // that case its message is shown instead.
                if(result.isSuccessful)
                getMvpView()?.onDeleteResult(deviceId)
                else getMvpView()?.showError(result.message)
            }

            override fun onError(e: Throwable) {
                getMvpView()?.hideLoading()
                getMvpView()?.showError(ThrowableMessages.getMessage(e))
            }
        })

    }
}
