/*
 * Routes quotation responses, subscription events, chart callbacks and dialog callbacks through
 * one object whose kind field picks what accept does. Quotation lists go into the shared
 * TradeDataManager instance. A subscription event marks the WebSocket to start and reconnects it.
 * The chart callback re-requests K-line data for the first entry held by KLineManager.
 */
package com.zalnotix.module.trade.position.view;

import app.ui.KLineManager;

import io.reactivex.disposables.Disposable;

import com.zalnotix.module.base.models.BaseInfo;
import app.util.DialogUtils;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.socket.WebSocketService;
import analytics.EventTracker;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.widgets.chart.ChartView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 各种Lambda或接口实现，按 kind 区分
 */
public final class PositionDataConsumer implements ChartView.ChartListener, Consumer<Object>, DialogUtils.DialogButtonListener {
    /**
     * Chooses the branch in accept: 1 and 2 have their own cases, and any other value falls to
     * default.
     */
    public final int kind;
    public PositionDataConsumer(int kind){
        this.kind=kind;
    }
    @Override
    public final void trackPushClose() {
        EventTracker.trackEvent("push", "close", "none", "none");
    }

    @Override
    public final void resumeQuotes() {
        PositionsOrderInfoFragment.Companion companion = PositionsOrderInfoFragment.Companion;
        KLineManager kLineManager = KLineManager.getInstance();
        // The null and empty checks keep get(0) from failing, and only that first entry is
        // requested.
        if (kLineManager.dataList != null && !kLineManager.dataList.isEmpty()) {
            kLineManager.requestKline((String) kLineManager.dataList.get(0), false);
        }
    }

    @Override
    public final void accept(Object any) {
        switch (kind){
            default:
                final BaseInfo<List<QuotationInfo>> data =(BaseInfo<List<QuotationInfo>>) any;
                // Error code 20001 is handled like success, and the whole list is passed on
                // without the null check that case 2 makes.
                if (data.isSuccessful() || data.getErrCode() == 20001) {
                    TradeDataManager.Companion.shareManager().updateQuotations(data.getValue());
                }
                break;
            case 1:
                // The cast throws ClassCastException unless this kind receives a Disposable.
                Disposable disposable=(Disposable) any;
                WebSocketManager.getInstance().setStartWebSocket(true);
                // A reconnect is skipped while a connection attempt is already in progress.
                if (!WebSocketManager.getInstance().isConnecting()) {
                    WebSocketService.reConnect(true);
                }
                break;
            case 2:
                BaseInfo<List<QuotationInfo>> result=(BaseInfo<List<QuotationInfo>>) any;
                // A failed or empty result stores nothing, and each quotation is put one at a time
                // with the flag true.
                if (result.isSuccessful() && result.getValue() != null) {
                    for (QuotationInfo quotationInfo : result.getValue()) {
                        TradeDataManager.Companion.shareManager().putQuotation(quotationInfo, true);
                    }
                }
                break;
        }

    }
}
