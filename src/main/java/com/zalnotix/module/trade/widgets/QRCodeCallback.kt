/*
 * Receives the result of a QR code request and passes the durl to the card view together with the
 * unchanged flag. A missing value, an empty durl and a failed request are all reported as null.
 */
package com.zalnotix.module.trade.widgets

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.config.model.QRCodeInfo
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class QRCodeCallback(val cardView: PositionItemOrderCardView, val flag: Boolean) :
    SingleObserver<BaseInfo<QRCodeInfo>> {

    /**
     * The subscription is not kept, so nothing here disposes it.
     */
    override fun onSubscribe(disposable: Disposable) {}

    override fun onSuccess(value: BaseInfo<QRCodeInfo>) {
        val durl = value.value?.durl
        if (durl == null || durl.isEmpty()) {
            PositionItemOrderCardView.onQrCodeResult(cardView, flag, null)
        } else {
            PositionItemOrderCardView.onQrCodeResult(cardView, flag, durl)
        }
    }

    override fun onError(t: Throwable) {
        PositionItemOrderCardView.onQrCodeResult(cardView, flag, null)
    }
}
