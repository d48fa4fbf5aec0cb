/*
 * Click handler for OpenPositionActivity with three behaviours chosen by the action code. Action 0
 * shows a dialog for choosing between market and pending order types, built once and cached in the
 * activity's pendingTip field. Action 1 expands or collapses the profit and loss section depending
 * on whether the advance layout is visible, and any other value opens the auto-close time dialog.
 * Each path is tracked by FTAutoTrack before and SensorsDataAutoTrackHelper after.
 */
package trade.position.listeners;

import android.view.View;

import app.dialog.SelectItemDialog;
import app.dialog.SelectItemInfo;
import app.util.AppUtils;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public final class OpenPositionOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final OpenPositionActivity activity;

    public OpenPositionOptionsClickListener(OpenPositionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectItemDialog selectItemDialog;
        boolean marketEnabled;
        int action = this.action;
        boolean advanceVisible = false;
        OpenPositionActivity activity = this.activity;
        // The dialog selects index 1, the pending entry, by default; this is lowered to 0 only
        // under the condition checked below.
        int initialSelection = 1;
        switch (action) {
            case 0:
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The dialog is created on the first click and reused afterwards. Its enabled
                // entries and initial selection therefore reflect the activity state when it was
                // built, not on later clicks.
                selectItemDialog = activity.pendingTip;
                if (selectItemDialog == null) {
                    SelectItemInfo selectItemInfo = new SelectItemInfo(0, R.string.order_market_price, R.string.by_market_price_desc, false);
                    SelectItemInfo selectItemInfo2 = new SelectItemInfo(1, R.string.title_orders, R.string.pending_price_desc, false);
                    // With tradeStatus 1 the market entry is disabled, leaving only the pending
                    // choice enabled.
                    if (activity.tradeStatus == 1) {
                        marketEnabled = false;
                    } else {
                        marketEnabled = true;
                    }
                    selectItemInfo.setEnable(marketEnabled);
                    List items = kotlin.collections.CollectionsKt.listOf(selectItemInfo, selectItemInfo2);
                    // The selection starts on market only when isPending is false and tradeStatus
                    // is not 1. For example, isPending false with tradeStatus 0 selects 0, while
                    // tradeStatus 1 always selects 1.
                    if (!activity.isPending && activity.tradeStatus != 1) {
                        initialSelection = 0;
                    }
                    selectItemDialog = new SelectItemDialog(activity, R.string.transaction_type, items, initialSelection);
                    // Choices made in the dialog go to an OpenPositionDirectionListener for this
                    // activity.
                    selectItemDialog.setOnSelectItemListener(new OpenPositionDirectionListener(activity));
                    activity.pendingTip = selectItemDialog;
                }
                // The isShowing check keeps show from being called on a dialog that is already on
                // screen.
                if (!selectItemDialog.isShowing()) {
                    selectItemDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                ActivityOpenPositionBinding activityOpenPositionBinding = activity.binding;
                if (activityOpenPositionBinding != null) {
                    View llOrderAdvance = activityOpenPositionBinding.llOrderAdvance;
                    // A missing binding or view counts as collapsed, so the
                    // click expands.
                    if (llOrderAdvance != null && llOrderAdvance.getVisibility() == View.VISIBLE) {
                        advanceVisible = true;
                    }
                }
                // The section expands when the advance layout is currently not visible, and
                // collapses when it is visible.
                activity.setProfitLossExpanded(!advanceVisible);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                OpenPositionActivity.Companion companion3 = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // The auto-close dialog opens only when isDoubleClick returns true; tracking
                // happens either way.
                if (AppUtils.isDoubleClick(view)) {
                    activity.showAutoCloseTimeDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
