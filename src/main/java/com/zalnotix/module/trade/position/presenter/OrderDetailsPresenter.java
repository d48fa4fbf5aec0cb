/*
 * Presents an order's details and fetches a link for a share QR code. For closed orders the
 * displayed price is bound to the close price. The QR request goes through
 * CountryApi.shareCountryList with the order id and the type "order", and the view receives either
 * the link or null.
 */
package com.zalnotix.module.trade.position.presenter;

import androidx.annotation.NonNull;

import order.OrderStatus;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.QRCodeInfo;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import io.reactivex.SingleObserver;

import app.order.edit.OrderQrCodePresenter;

import app.countrylist.CountryApi;

import io.reactivex.disposables.Disposable;

public class OrderDetailsPresenter extends OrderQrCodePresenter {
    @Override
    public void details(OrderInfo order, InstrumentInfo symbolInfo) {
        super.details(order, symbolInfo);
        // Runs after super.details, so for a CLOSED order this binding, with the close price in
        // both arguments, is the last one applied.
        if (order.getStatus() == OrderStatus.CLOSED) {
            bindPrice(order.getClosePrice(), order.getClosePrice());
        }
    }

    @Override
    public void getQRCodeUrl(@NonNull String orderId) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // Nothing here changes schedulers, so the callbacks run on whatever thread the returned
        // Single emits on.
        CountryApi.shareCountryList(
                orderId,
                "order").subscribe(new SingleObserver<BaseInfo<QRCodeInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    // A failure and a missing value both pass null to showQRCode, so the view
                    // always gets an answer.
                    getMvpView().showQRCode(null);
                }
            }

            @Override
            public void onSuccess(@NonNull BaseInfo<QRCodeInfo> qrCodeInfo) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    // Only the presence of the wrapper and its value is checked; the BaseInfo
                    // success flag is not consulted before reading durl.
                    if (qrCodeInfo != null && qrCodeInfo.getValue() != null) {
                        getMvpView().showQRCode(qrCodeInfo.getValue().getDurl());
                    } else {
                        getMvpView().showQRCode(null);
                    }
                }
            }
        });
    }

}
