package com.zalnotix.module.user.login.presenter

import api.UserInfoApi
import app.trade.login.QrCodePresenter
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.config.model.QRCodeInfo
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import network.ServiceFactory

/**
 * QR sign-in of another device: the scan applies for the code (the view gets its expiry and key),
 * the confirm screen confirms it; a refused request reports the server's code as the status.
 */
class QrScanPresenter : QrCodePresenter() {
    override fun applyQrCode(crawlerId: String?, time: Long) {
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(UserInfoApi::class.java).applyQrCode(crawlerId, time))
            .subscribe(object : SingleObserver<BaseInfo<QRCodeInfo>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(result: BaseInfo<QRCodeInfo>) {
                    val info = result.value
                    if (result.isSuccessful && info != null) mvpView?.onQrCodeApplied(info.expirationTime, info.key)
                    else mvpView?.onQrStatusChanged(result.errCode)
                }

                override fun onError(e: Throwable) {
                    mvpView?.showError(ThrowableMessages.getMessage(e))
                }
            })
    }

    override fun confirmQrCode(qrCodeSign: String?, timestamp: Long) {
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(UserInfoApi::class.java).confirmQrCode(qrCodeSign, timestamp))
            .subscribe(object : SingleObserver<BaseInfo<Any>> {
                override fun onSubscribe(d: Disposable) {}
                // The confirm screen shows every answer as a status (see ConfirmQrLoginActivity).
                override fun onSuccess(result: BaseInfo<Any>) {
                    mvpView?.onQrStatusChanged(result.errCode)
                }

                override fun onError(e: Throwable) {
                    mvpView?.showError(ThrowableMessages.getMessage(e))
                }
            })
    }
}
