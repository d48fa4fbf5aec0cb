/*
 * Handles a bridge call whose name the caller supplies: each call logs the data and posts an
 * AppRatingEvent, ignores the payload and never answers the callback.
 */
package com.zalnotix.module.core.web;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.event.AppRatingEvent;

/**
 * web上报订阅通知
 */
public final class ReportSubscribedHandler extends BaseBridgeHandler {


    /**
     * Needs no fragment, so the handler holds no state of its own.
     */
    public ReportSubscribedHandler(String method, EasyBridgeWebView webView) {
        super(method, webView);
    }

    @Override
    public void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "reportSubscribed->" + data);
        AppRatingEvent.Companion.post();
    }

}
