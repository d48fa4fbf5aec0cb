/*
 * Carries four unrelated two-argument callbacks in one Function2, chosen by caseId, each casting
 * target and both arguments to the types its case expects. Case 0 maps an interval key through a
 * trading-view fragment's intervalMap, pushes quotations to the web page and stores the event in
 * ChartSettings. Case 1 (portrait fragment) and any unlisted id (strategy activity) open either a
 * trade operation dialog or a WebActivity for a URL. Case 2 checks a context element against a
 * collector's context and returns an updated count. A caseId paired with the wrong target type
 * fails with ClassCastException at the first cast.
 */
package com.zalnotix.module.trade.trade.view;

import androidx.fragment.app.FragmentActivity;

import chart.ChartEvent;

import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;

import java.util.Objects;

import java.util.Map;

import app.kline.ChartSettings;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.p1_2;

public final class TradingActionFunction implements Function2 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 are explicit, and any other value takes the
     * strategy-activity branch.
     */
    public final int caseId;
    public final Object target;

    public TradingActionFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseId) {
            case 0:
                BaseTradingViewFragment fragment = (BaseTradingViewFragment) this.target;
                String intervalKey = (String) first;
                ResultCallBack resultCallBack = (ResultCallBack) second;
                // A null key returns at once, leaving the web page and ChartSettings untouched.
                if (intervalKey == null) {
                    return kotlin.Unit.INSTANCE;
                }
                // A key absent from intervalMap yields null, and that null is still stored as
                // lastIntervalType.
                ChartEvent chartEvent = (ChartEvent) ((Map) fragment.intervalMap).get(intervalKey);
                Objects.toString(chartEvent);
                fragment.pushQuotationToWeb();
                ChartSettings.lastIntervalType = chartEvent;
                return kotlin.Unit.INSTANCE;
            case 1:
                TradingPortraitFragment portraitFragment = (TradingPortraitFragment) this.target;
                String url = (String) first;
                boolean showDialog = ((Boolean) second).booleanValue();
                TradingPortraitFragment.Companion companion = TradingPortraitFragment.Companion;
                // The impression refresh runs before the activity check, so it happens even when
                // the fragment has no activity.
                portraitFragment.refreshOperationImpression();
                FragmentActivity activity = portraitFragment.getActivity();
                if (activity == null) {
                    return kotlin.Unit.INSTANCE;
                }
                // True shows the trade operation dialog, and false opens the web page at the
                // URL.
                if (showDialog) {
                    FragmentDismissListener dismissListener = new FragmentDismissListener(portraitFragment, 1);
                    // Outside a SuperActivity no fragment manager is available here, so a true
                    // flag shows nothing.
                    if (activity instanceof SuperActivity) {
                        TradeOperationDialogFragment instance = TradeOperationDialogFragment.Companion.getInstance(url, false);
                        instance.setOnDismissListener(dismissListener);
                        UiUtils.showDialogForced(instance, ((SuperActivity) activity).getSupportFragmentManager(), "TradeOperationDialogFragment");
                    }
                } else {
                    WebActivity.Companion.startActivity(activity, url);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.flow.internal.u collector = (kotlinx.coroutines.flow.internal.u) this.target;
                int intValue = ((Integer) first).intValue();
                kotlin.coroutines.f_2.b_2 element = (kotlin.coroutines.f_2.b_2) second;
                kotlin.coroutines.f_2.c_2 key = element.getKey();
                kotlin.coroutines.f_2.b_2 collectElement = collector.collectContext.get(key);
                // For any key other than l1_2.a_2.a, the element must be the same instance the
                // collector's context holds for that key: a match adds one to the count and a
                // mismatch returns Integer.MIN_VALUE.
                if (key != l1_2.a_2.a) {
                    return element != collectElement ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
                }
                l1_2 collectJob = (l1_2) collectElement;
                l1_2 emissionJob = (l1_2) element;
                // Walk up scoped coroutines until reaching the collector's job or a non-scoped job
                while (true) {
                    // The walk ends on collectJob, on the first job that is not a ti.r_2, or on
                    // null when the parent chain runs out.
                    if (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof ti.r_2)) {
                            break;
                        }
                        ti.r_2 scoped = (ti.r_2) emissionJob;
                        kotlinx.coroutines.q_2 handle = (kotlinx.coroutines.q_2) p1_2.b.get(scoped);
                        emissionJob = handle != null ? handle.getParent() : null;
                    } else {
                        emissionJob = null;
                        break;
                    }
                }
                // Any result other than collectJob, including null while collectJob is set, throws
                // with a message naming both jobs.
                if (emissionJob != collectJob) {
                    StringBuilder sb = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                    sb.append(emissionJob);
                    sb.append(", expected child of ");
                    sb.append(collectJob);
                    sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    throw new IllegalStateException(sb.toString());
                }
                // A matching null job leaves the count as it is; a matching non-null job adds one,
                // e.g. 3 becomes 4.
                return collectJob == null ? Integer.valueOf(intValue) : Integer.valueOf(intValue + 1);
            default:
                StrategyDetailActivity strategyActivity = (StrategyDetailActivity) this.target;
                String strategyUrl = (String) first;
                boolean strategyShowDialog = ((Boolean) second).booleanValue();
                StrategyDetailActivity.Companion companion3 = StrategyDetailActivity.Companion;
                // loadOperationData runs first, on both the dialog path and the web path.
                strategyActivity.loadOperationData();
                if (strategyShowDialog) {
                    // The activity is the target itself, so its own fragment manager is used with
                    // no instance check.
                    DismissCallback dismissCallback = new DismissCallback(strategyActivity, 2);
                    TradeOperationDialogFragment strategyDialog = TradeOperationDialogFragment.Companion.getInstance(strategyUrl, false);
                    strategyDialog.setOnDismissListener(dismissCallback);
                    UiUtils.showDialogForced(strategyDialog, strategyActivity.getSupportFragmentManager(), "TradeOperationDialogFragment");
                } else {
                    WebActivity.Companion.startActivity(strategyActivity, strategyUrl);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
