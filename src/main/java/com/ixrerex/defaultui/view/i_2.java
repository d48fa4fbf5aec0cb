package com.ixrerex.defaultui.view;

import android.content.Context;

import app.action.HostPinger;

import analytics.AdjustTrackingInfo;

import com.ixrerex.core.models.automation.RejectReason;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog;
import com.zalnotix.module.core.model.PingNetEntity;
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog;
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam;

import java.util.Map;

import kotlin.collections.w_2;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import app.util.AppUtils;

import zh.p_2;

/**
 * Shared one-argument function. The kind in a selects the branch and the type obj is cast to, so
 * an argument of another type throws ClassCastException.
 */
public final class i_2 implements Function1 {
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                Context context = (Context) obj;
                return RejectFragment.R2(context);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Joins as key=value, e.g. key "lang" and value "en" give "lang=en". A null key or
                // value prints as "null".
                return entry.getKey() + "=" + entry.getValue();
            case 2:
                OrderBatchUpdateParam it2 = (OrderBatchUpdateParam) obj;
                return BatchEditExecuteOrdersPresenter.orderIdOf(it2);
            case 3:
                Throwable th = (Throwable) obj;
                return p_2.a;
            case 4:
                PingNetEntity entity = (PingNetEntity) obj;
                HostPinger hostPinger = HostPinger.INSTANCE;
                // A successful ping keeps that host. A failed one refreshes the host list instead.
                if (entity.isSuccess()) {
                    hostPinger.saveAvailableHost(entity);
                } else {
                    hostPinger.refreshHostList();
                }
                return p_2.a;
            case 5:
                // Each call overwrites the static value, and a null string is stored as is.
                AdjustTrackingInfo.adid = (String) obj;
                return p_2.a;
            case 6:
                return com.ixrerex.core.models.i_2.f((String) obj);
            case 7:
                return ((RejectReason.Companion) null).a((JSONObject) obj);
            case 8:
                return ((w_2) obj).b;
            case 9:
                // True only for '-'. A null Character throws on unboxing.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 10:
                return com.ixrerex.core.preload.b_2.a((JSONObject) obj);
            case 11:
                Throwable it3 = (Throwable) obj;
                InstrumentAiSummaryDialog.Companion companion = InstrumentAiSummaryDialog.Companion;
                return p_2.a;
            case 12:
                SimpleBottomSheetDialog dialog = (SimpleBottomSheetDialog) obj;
                int noItemIndex = HomeNewComerActivityView.NO_ITEM_INDEX;
                // While isWithinInterval(300L) reports true, the dialog is left open and nothing else
                // happens.
                if (AppUtils.isWithinInterval(300L)) {
                    return p_2.a;
                }
                dialog.dismiss();
                return p_2.a;
            default:
                SimpleBottomSheetDialog dialog2 = (SimpleBottomSheetDialog) obj;
                int defaultValue = HomeOperationBaseView.defaultValue;
                if (AppUtils.isWithinInterval(300L)) {
                    return p_2.a;
                }
                dialog2.dismiss();
                return p_2.a;
        }
    }
}
