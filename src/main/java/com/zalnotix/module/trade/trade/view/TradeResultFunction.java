package com.zalnotix.module.trade.trade.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialog.DismissAction;
import app.dialog.TradeDialogs;
import chart.ChartEvent;
import notice.BasePresenter;
import task.CoroutineTask;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Mode decides the types of receiver and argument; constructor order is mode, receiver, argument.
 */
public final class TradeResultFunction implements Function1 {
    public final int mode;
    public final Object receiver;
    public final Object argument;

    public TradeResultFunction(int i, Object obj, Object obj2) {
        this.mode = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                IndexInfoFragment.Companion companion = IndexInfoFragment.Companion;
                IndexInfoFragment indexInfoFragment = (IndexInfoFragment) this.receiver;
                BasePresenter presenter = indexInfoFragment.presenterHolder.getPresenter();
                // Skipped once the presenter is gone; argument supplies the chart event, obj the
                // first loader value.
                if (presenter != null) {
                    presenter.loadKLineData((String) obj, (ChartEvent) this.argument, indexInfoFragment.symbol);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Dialog dialog = (Dialog) this.argument;
                View view = (View) obj;
                // The margin-level dialog gets a dismiss action bound to the current dialog, which
                // is then dismissed right away.
                TradeDialogs.showMarginLevelDialog((Activity) this.receiver, new DismissAction(dialog, 0));
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            case 2:
                String str = (String) this.receiver;
                com.ixrerex.core.api.calls.upload.d_2 uploadCall = (com.ixrerex.core.api.calls.upload.d_2) this.argument;
                JSONObject jSONObject = (JSONObject) obj;
                return com.ixrerex.core.api.calls.upload.d_2.a(str, uploadCall, jSONObject);
            default:
                // The throwable is not read: the runnable is removed from the handler whether the
                // task failed or completed.
                CoroutineTask coroutineTask = (CoroutineTask) this.receiver;
                androidx.camera.core.impl.utils.a_2 runnable = (androidx.camera.core.impl.utils.a_2) this.argument;
                Throwable th = (Throwable) obj;
                coroutineTask.handler.removeCallbacks(runnable);
                return kotlin.Unit.INSTANCE;
        }
    }
}
