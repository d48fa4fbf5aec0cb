/*
 * Edits an open position's take profit, stop loss, trailing stop and auto-close time. It signs the
 * params, sends them to the position update endpoint, and copies the accepted values into the
 * order cached in TradeDataManager. The response passes through ApiDispatchFunction before the
 * observer sees it. orderStatus 1 applies the whole params map; otherwise each field flagged 1 is
 * copied on its own. Cached orders get an EXECUTED OrderEvent and uncached ones fall back to
 * OrderStatisticsInfo.postUpdate. This follows the same flow as the pending-order edit, but there
 * is no quantity-error branch.
 */
package com.zalnotix.module.trade.position.presenter;

import androidx.annotation.NonNull;

import order.OrderStatus;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.trade.OrderApi;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.module.trade.apiencrypty.SecurityState;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.trade.model.OrderUpdateResult;

import app.picker.OrderUtils;

import analytics.EventTracker;

import trade.event.OrderEvent;

import servicelocator.AppUtils;

import app.order.edit.UpdatePositionPresenter;

import network.ServiceFactory;

import java.math.BigDecimal;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class UpdatePositionsPresenter extends UpdatePositionPresenter {
    @Override
    public void update(@NonNull Map<String, String> params) {
        // Unlike the pending-order edit, showLoading here is guarded by a view null check.
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // Params are joined as key=value pairs with "&" and then signed; an empty signed string is
        // recorded as a security_exception event, and the request still goes out, through V2.
        String urlQueryString = AppUtils.Companion.buildSignedUrl(CollectionsKt.joinToString(params.entrySet(), "&", "", "", -1, "...", data -> data.getKey() +"=" + data.getValue()));
        if(urlQueryString.length() == 0){
            EventTracker.trackEvent("security_exception", "security", "-999");
        }
        OrderApi orderApi = ServiceFactory.INSTANCE.create(OrderApi.class);
        Single<BaseInfo<OrderUpdateResult>> single;
        single = orderApi.updatePositionV2(params);
        // V3 with the signed query string is used only when signing succeeded and
        // SecurityState.securityValid is set. Otherwise V2 sends the raw params.
        if (urlQueryString.length() !=0 && SecurityState.securityValid) {
            single =orderApi.updatePositionV3(urlQueryString);
        }
        // The dispatch function sees each successful response in doOnSuccess, before onSuccess
        // runs.
        ApiDispatchFunction dispatchFunction = new ApiDispatchFunction(0);
        UiUtils.<BaseInfo<OrderUpdateResult>>subscribeIoObserveMain(single.doOnSuccess(dispatchFunction::invoke))
                .subscribe(new SingleObserver<BaseInfo<OrderUpdateResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@androidx.annotation.NonNull BaseInfo<OrderUpdateResult> baseInfo) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (baseInfo.isSuccessful()) {
                                OrderUpdateResult updateResult = baseInfo.getValue();
                                // A successful response with a null value only hides the loading
                                // indicator.
                                if (updateResult != null) {
                                    OrderDetailsInfo cacheOrderInfo = TradeDataManager.Companion.shareManager().findOrder(getOrderId());
                                    // Status 1 applies the whole params map through
                                    // updateOrderInfo and reports it with false as its last
                                    // argument, where the pending-order edit passes true. It then
                                    // posts EXECUTED and ends with onUpdatePositionFinished.
                                    if (updateResult.getOrderStatus() == 1) {
                                        if (cacheOrderInfo != null) {
                                            //Local cache updates
                                            cacheOrderInfo.updateOrderInfo(params);
                                            OrderUtils.reportOrderUpdate(baseInfo, cacheOrderInfo, false);
                                            OrderEvent.postUpdate(getOrderId(), getSymbol(), OrderStatus.EXECUTED);
                                        } else {
                                            OrderStatisticsInfo.postUpdate(getOrderId(), getSymbol());
                                        }
                                        getMvpView().onUpdatePositionFinished();
                                    } else {
                                        // Only fields flagged 1 are copied, and all four fall back
                                        // to null when getChangedValue finds no value. A stop loss
                                        // flag of 1 with no stopLossPrice therefore clears the
                                        // cached stop loss.
                                        if (cacheOrderInfo != null) {
                                            if (updateResult.getTakeProfitPrice() != null && updateResult.getTakeProfitPrice() == 1) {
                                                String takeProfitPriceStr = cacheOrderInfo.getChangedValue(params, "takeProfitPrice");
                                                cacheOrderInfo.orderInfo.setTakeProfitPrice((takeProfitPriceStr != null) ? new BigDecimal(takeProfitPriceStr) : null);
                                            }
                                            if (updateResult.getStopLossPrice() != null && updateResult.getStopLossPrice() == 1) {
                                                String stopLossPriceStr = cacheOrderInfo.getChangedValue(params, "stopLossPrice");
                                                cacheOrderInfo.orderInfo.setStopLossPrice(stopLossPriceStr != null ? new BigDecimal(stopLossPriceStr) : null);
                                            }
                                            if (updateResult.getTrailingStopLossPips() != null && updateResult.getTrailingStopLossPips() == 1) {
                                                String trailPipsStr = cacheOrderInfo.getChangedValue(params, "trailingStopLossPips");
                                                cacheOrderInfo.orderInfo.setTrailingStopLossPips(trailPipsStr != null ? new BigDecimal(trailPipsStr) : null);
                                            }
                                            if (updateResult.getAutoCloseTime() != null && updateResult.getAutoCloseTime() == 1) {
                                                // Reads the "autoCloseTime" key, where pending
                                                // orders use "expireTime", and parses it with
                                                // Long.valueOf, so a non-numeric value throws
                                                // NumberFormatException inside onSuccess.
                                                String autoCloseTime = cacheOrderInfo.getChangedValue(params, "autoCloseTime");
                                                cacheOrderInfo.orderInfo.setAutoCloseTime(autoCloseTime != null ? Long.valueOf(autoCloseTime) : null);
                                            }
                                            OrderEvent.postUpdate(getOrderId(), getSymbol(), OrderStatus.EXECUTED);
                                            OrderUtils.reportOrderUpdate(baseInfo, cacheOrderInfo, false);
                                        } else {
                                            OrderStatisticsInfo.postUpdate(getOrderId(), getSymbol());
                                        }
                                        // Reached whether or not the order was cached; the view
                                        // gets the full result so it can read the per-field flags.
                                        getMvpView().onUpdatePositionSuccess(updateResult);
                                    }
                                }
                            } else {
                                getMvpView().showError(baseInfo.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            // Transport and parsing errors hide the loading indicator and show the
                            // text that ThrowableMessages derives from the throwable.
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }
                });

    }
}
