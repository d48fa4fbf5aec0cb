/*
 * Edits a pending order. It signs the request params and sends them to the order update endpoint,
 * then copies the server's verdict into the order cached in TradeDataManager and tells the view
 * which outcome happened. The response passes through ApiDispatchFunction before the observer sees
 * it. There are three outcomes: orderStatus 1 accepts the whole update; a quantityCode reports a
 * quantity problem; anything else is handled by per-field flags, where each flag of 1 copies that
 * field's new value from params into the cache. Cached orders get a PENDING OrderEvent, and
 * uncached ones fall back to OrderStatisticsInfo.postUpdate.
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
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.trade.model.OrderUpdateResult;

import app.picker.OrderUtils;

import analytics.EventTracker;

import trade.event.OrderEvent;

import servicelocator.AppUtils;

import app.order.edit.UpdateOrderPresenter;

import network.ServiceFactory;

import java.math.BigDecimal;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class EditPendingOrderPresenter extends UpdateOrderPresenter {
    /**
     * Set on the first details call and never cleared in this class, so each presenter instance
     * takes in an order at most once.
     */
    private boolean detailsTaken;

    /** The order is taken in once: a reload (the screen's poll) keeps what the user set. */
    @Override
    public void details(OrderInfo order, InstrumentInfo symbolInfo) {
        if (detailsTaken) return;
        detailsTaken = true;
        super.details(order, symbolInfo);
    }

    @Override
    public void updateOrder(@NonNull Map<String, String> params) {
        // showLoading is called without a view null check, so updateOrder expects an attached
        // view.
        getMvpView().showLoading();
        // Joins the params as key=value pairs with "&", so {a=1, b=2} becomes "a=1&b=2" in map
        // iteration order, then signs the result. An empty result marks a failed signing.
        String urlQueryString = AppUtils.Companion.buildSignedUrl(CollectionsKt.joinToString(params.entrySet(), "&", "", "", -1, "...", data -> data.getKey() +"=" + data.getValue()));
        if(urlQueryString.length() == 0){
            // Records the event but carries on; the request then goes out through V2.
            EventTracker.trackEvent("security_exception", "security", "-999");
        }
        OrderApi orderApi = ServiceFactory.INSTANCE.create(OrderApi.class);
        Single<BaseInfo<OrderUpdateResult>> single;
        // V2 sends the raw params. V3 replaces it only when signing produced a non-empty string
        // and SecurityState.securityValid is set.
        single = orderApi.updateOrderV2(params);
        if (urlQueryString.length() !=0 && SecurityState.securityValid) {
            single =orderApi.updateOrderV3(urlQueryString);
        }
        // The dispatch function sees every successful response in doOnSuccess, before onSuccess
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
                            // A failed BaseInfo shows the server message. A successful one with a
                            // null value does nothing beyond hiding the loading indicator.
                            if (baseInfo.isSuccessful()) {
                                OrderUpdateResult updateResult = baseInfo.getValue();

                                if (updateResult != null) {
                                    //When the local cache exists, it will be updated.
                                    OrderDetailsInfo cacheOrderInfo = TradeDataManager.Companion.shareManager().findOrder(getOrderId());
                                    // Status 1 applies the whole params map to the cache through
                                    // updateOrderInfo, reports it, and ends with onUpdateFinished.
                                    if (updateResult.getOrderStatus() == 1) {
                                        if (cacheOrderInfo != null) {
                                            cacheOrderInfo.updateOrderInfo(params);
                                            OrderUtils.reportOrderUpdate(baseInfo, cacheOrderInfo, true);
                                            OrderEvent.postUpdate(getOrderId(), getSymbol(), OrderStatus.PENDING);
                                        } else {
                                            OrderStatisticsInfo.postUpdate(getOrderId(), getSymbol());
                                        }
                                        getMvpView().onUpdateFinished();
                                    } else if (updateResult.getQuantityCode() != null) {
                                        if (updateResult.getQuantityCode() == -1029) {
                                            getMvpView().onUpdateOrderFailed();
                                        } else {
                                            getMvpView().showError(updateResult.getQuantityMessage());
                                        }
                                    } else {
                                        if (cacheOrderInfo != null) {
                                            // Only fields flagged 1 are copied, each read from
                                            // params by getChangedValue. For a quantity flag of 1
                                            // with quantity "2.5", the cached quantity becomes
                                            // 2.5. Quantity and order price fall back to zero when
                                            // no value is found, while take profit, stop loss,
                                            // trailing pips and expiry fall back to null.
                                            if (updateResult.getQuantity() != null && updateResult.getQuantity() == 1) {
                                                String quantityStr = cacheOrderInfo.getChangedValue(params, "quantity");
                                                cacheOrderInfo.orderInfo.setQuantity(quantityStr != null ? new BigDecimal(quantityStr) : new BigDecimal(0));
                                            }
                                            if (updateResult.getOrderPrice() != null && updateResult.getOrderPrice() == 1) {
                                                String orderPriceStr = cacheOrderInfo.getChangedValue(params, "orderPrice");
                                                cacheOrderInfo.orderInfo.setOrderPrice(orderPriceStr != null ? new BigDecimal(orderPriceStr) : new BigDecimal(0));
                                            }
                                            if (updateResult.getTakeProfitPrice() != null && updateResult.getTakeProfitPrice() == 1) {
                                                String takeProfitPriceStr = cacheOrderInfo.getChangedValue(params, "takeProfitPrice");
                                                cacheOrderInfo.orderInfo.setTakeProfitPrice(takeProfitPriceStr != null ? new BigDecimal(takeProfitPriceStr) : null);
                                            }
                                            if (updateResult.getStopLossPrice() != null && updateResult.getStopLossPrice() == 1) {
                                                String stopLossPriceStr = cacheOrderInfo.getChangedValue(params, "stopLossPrice");
                                                cacheOrderInfo.orderInfo.setStopLossPrice(stopLossPriceStr != null ? new BigDecimal(stopLossPriceStr) : null);
                                            }
                                            if (updateResult.getTrailingStopLossPips() != null && updateResult.getTrailingStopLossPips() == 1) {
                                                String trailPipsStr = cacheOrderInfo.getChangedValue(params, "trailingStopLossPips");
                                                cacheOrderInfo.orderInfo.setTrailingStopLossPips(trailPipsStr != null ? new BigDecimal(trailPipsStr) : null);
                                            }
                                            if (updateResult.getExpireTime() != null && updateResult.getExpireTime() == 1) {
                                                String autoCloseTime = cacheOrderInfo.getChangedValue(params, "expireTime");
                                                // expireTime is parsed with Long.valueOf, so a
                                                // non-numeric value throws NumberFormatException
                                                // inside onSuccess.
                                                cacheOrderInfo.orderInfo.setExpireTime(autoCloseTime != null ? Long.valueOf(autoCloseTime) : null);
                                            }
                                            OrderEvent.postUpdate(getOrderId(), getSymbol(), OrderStatus.PENDING);
                                            OrderUtils.reportOrderUpdate(baseInfo, cacheOrderInfo,true);
                                        } else {
                                            OrderStatisticsInfo.postUpdate(getOrderId(), getSymbol());
                                        }
                                        // Reached whether or not the order was cached; the view
                                        // gets the full result so it can read the per-field flags.
                                        getMvpView().onUpdateOrderSuccess(updateResult);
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
                            // Network and parsing errors hide the loading indicator and show the
                            // text that ThrowableMessages derives from the throwable.
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }
                });

    }


    /**
     * This overload bypasses the detailsTaken guard and delegates on every call.
     */
    @Override
    public void details(InstrumentInfo symbolInfo) {
        super.details(symbolInfo);
    }
}
