/*
 * Loads a list of login records for the view, and one flag picks between current devices and
 * sign-in history. Both requests share one observer because they return the same wrapped list
 * type. Loading is shown before the request and hidden on success and on error.
 */
package com.zalnotix.module.user.setting.security.presenter

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo
import devicecontract.IDeviceManagePresenter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import network.ServiceFactory
import security.SecurityApi

class DeviceManagePresenter : IDeviceManagePresenter() {

    override fun loadDevicesInfo(isLoadDevices : Boolean) {
        getMvpView()?.showLoading()
        val singleApi = if(isLoadDevices) UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(SecurityApi::class.java).getDevices())
        else  UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(SecurityApi::class.java).getSigninHistory())
        singleApi.subscribe(object : SingleObserver<BaseInfo<List<LoginDevicesInfo>>> {
            override fun onSubscribe(d: Disposable) {

            }
            override fun onSuccess(result : BaseInfo<List<LoginDevicesInfo>>) {
                getMvpView()?.hideLoading()
                // An empty or null list counts as failure, so the view gets showError even when
                // the call succeeded. The non-null assertion is reached only after that check.
                if(result.isSuccessful&&!result.value.isNullOrEmpty())getMvpView()?.onDevicesLoaded(result.value!!)
                else (getMvpView()?.showError(result.message))
            }

            override fun onError(e: Throwable) {
                getMvpView()?.hideLoading()
                getMvpView()?.showError(ThrowableMessages.getMessage(e))
            }

        })
    }
}
