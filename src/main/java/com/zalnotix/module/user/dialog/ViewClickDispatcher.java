/*
 * Turns a click into one UI action on a screen, dialog, fragment or view binding that was handed
 * in at construction. onClick casts the stored target to the type its case expects, then opens a
 * page or dialog, dismisses a dialog, changes form state, or starts a quotation request for a
 * batch close. On every path, FTAutoTrack.trackViewOnClick runs near the start and
 * SensorsDataAutoTrackHelper.trackViewOnClick runs right before returning, so each click reaches
 * both trackers once whichever branch is taken. Several cases go ahead only when an AppUtils click
 * check allows it.
 */
package com.zalnotix.module.user.dialog;

import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.dialog.BatchCloseCallback2;
import app.picker.BatchCloseOrderObserver;
import app.picker.TradeRequests;
import app.popup.LoginFlow;
import io.reactivex.android.schedulers.AndroidSchedulers;
import order.OrderDirection;
import app.action.DialogHelper;
import app.action.WebUrls;
import analytics.EventTracker;
import app.ui.callbacks.OpenStreamDialog;
import app.util.KeyValueStore;
import util.CommonUtil;

import com.ft.sdk.FTAutoTrack;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import com.zalnotix.app.home.view.RiserFallerFragment;
import com.zalnotix.module.base.databinding.DialogCalendarBinding;
import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.DialogBottomAddPriceAlertBinding;
import com.zalnotix.module.trade.dialog.CloseBatchPositionDialog;
import com.zalnotix.module.trade.dialog.SelectLeverageDialog;
import com.zalnotix.module.trade.dialog.TradeListFilterFavDialog;
import com.zalnotix.module.trade.event.TradeListSortFilterEvent;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.position.view.PositionVerifyView;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import com.zalnotix.module.user.funds.DemoFundsDialog;
import com.zalnotix.module.user.info.verify.view.EmailBindActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Routes each click to one behaviour chosen by actionId. The target must be the type that the
 * chosen case casts it to, or the cast throws ClassCastException. Any id outside 0 to 2 and 14 to 27
 * falls to the default case and is cast to UpdatePositionsActivity.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; each listener instance only ever runs one case.
     */
    public final int actionId;
    /**
     * Held strongly for as long as the listener is attached to a view; it is not checked until a
     * click casts it.
     */
    public final Object target;

    /**
     * Takes the target first and the id second.
     */
    public ViewClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared locals: onlyStatusOpen is used only by case 17 and activity only by case 26; both
        // keep these defaults in every other case.
        boolean onlyStatusOpen = false;
        Activity activity = null;
        switch (this.actionId) {
            case 0:
                // The cast runs before any tracking call, so a wrong target type throws before
                // either tracker sees the click.
                ReleaseDormantFailedDialog releaseDormantFailedDialog = (ReleaseDormantFailedDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // The action runs only when AppUtils.isDoubleClick(view) returns true; otherwise
                // the click is tracked and nothing else happens.
                if (!AppUtils.isDoubleClick(view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FragmentActivity hostActivity = releaseDormantFailedDialog.getActivity();
                // A dialog whose getActivity() returns null opens no chat page and stays open.
                if (hostActivity != null) {
                    WebActivity.Companion.startActivity(hostActivity, WebUrls.getOnlineChatUrl(), false);
                    // Dismissal comes after the web page is launched, so it is still done from an
                    // attached dialog.
                    releaseDormantFailedDialog.dismissAsFailed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                SwitchVerifyDialog switchVerifyDialog = (SwitchVerifyDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                switchVerifyDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                DemoFundsDialog demoFundsDialog = (DemoFundsDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // The fixed amount is built from a string, so the BigDecimal is exactly 50000 with
                // scale 0.
                demoFundsDialog.setAmountDebounced(new BigDecimal("50000"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                CloseBatchPositionDialog closeBatchPositionDialog = (CloseBatchPositionDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // Both analytics events fire before the click check, so they are recorded even for
                // clicks that are then ignored.
                AnalyticsTracker.trackEvent("Btn_PopUp_CloseOrder");
                EventTracker.trackEvent("close_order_batch", "open", "none", "none");
                if (!AppUtils.isDoubleClick(view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ArrayList<OrderDetailsInfo> orders = closeBatchPositionDialog.getOrders();
                // A null order list does nothing and leaves the dialog open; an empty list closes
                // the dialog without making any request.
                if (orders != null) {
                    if (orders.isEmpty()) {
                        closeBatchPositionDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    String symbol = closeBatchPositionDialog.getSymbol();
                    OrderDirection direction = closeBatchPositionDialog.getDirection();
                    // A missing symbol or direction skips the request silently, with loading left
                    // off and the dialog left open.
                    if (symbol != null && direction != null) {
                        // Loading is switched on before the request is made; this class never
                        // switches it off, so that is left to the observer or callback.
                        closeBatchPositionDialog.setLoading(true);
                        BatchCloseCallback2 closeCallback = new BatchCloseCallback2(closeBatchPositionDialog, symbol, orders);
                        // Quotations for the symbol are delivered on the Android main thread to
                        // BatchCloseOrderObserver, which gets the same symbol, direction and order
                        // list plus the callback that also holds the dialog.
                        TradeRequests.fetchQuotations(symbol).observeOn(AndroidSchedulers.mainThread()).subscribe(new BatchCloseOrderObserver(symbol, closeCallback, direction, orders));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                SelectLeverageDialog selectLeverageDialog = (SelectLeverageDialog) this.target;
                // The discarded getClass() call throws NullPointerException for a null target
                // before any tracking runs; a cast of null alone would not.
                selectLeverageDialog.getClass();
                FTAutoTrack.trackViewOnClick(view);
                selectLeverageDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                DialogBottomAddPriceAlertBinding dialogBottomAddPriceAlertBinding = (DialogBottomAddPriceAlertBinding) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // The two checkboxes are set as a pair, so this option ends checked and the daily
                // option ends unchecked.
                dialogBottomAddPriceAlertBinding.onlyOnceCheckBox.setChecked(true);
                dialogBottomAddPriceAlertBinding.onceADayCheckBox.setChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                TradeListFilterFavDialog tradeListFilterFavDialog = (TradeListFilterFavDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // Clicks arriving while AppUtils.isWithinInterval(300L) is true are ignored, and the
                // dialog stays open.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The returned Object is later cast to TradeSortFilterView, so any other non-null
                // type throws ClassCastException.
                Object filterCallback = tradeListFilterFavDialog.getInputSession();
                if (filterCallback != null) {
                    String category = tradeListFilterFavDialog.getCategory();
                    // Any non-empty status filter string turns the flag on, for example "x" gives
                    // true and "" keeps it false.
                    if (tradeListFilterFavDialog.getStatusFilter().length() > 0) {
                        onlyStatusOpen = true;
                    }
                    TradeSortFilterView tradeSortFilterView = (TradeSortFilterView) filterCallback;
                    // The shared filter rule is changed in place, then saved under a key built
                    // from the tab code, and only then tinted and posted. Listeners of the event
                    // therefore get the same rule object that was just saved.
                    tradeSortFilterView.getFilterRule().setFilterCategory(category);
                    tradeSortFilterView.getFilterRule().setOnlyStatusOpen(onlyStatusOpen);
                    KeyValueStore.putObject(tradeSortFilterView.getFilterRule(), CommonUtil.sortFilterKey(tradeSortFilterView.getTabCode()));
                    tradeSortFilterView.updateFilterTint();
                    TradeListSortFilterEvent.Companion.post(tradeSortFilterView.getTabCode(), tradeSortFilterView.getFilterRule());
                }
                // The "confirm" action is set before dismiss() and is set even when no filter view
                // was attached.
                tradeListFilterFavDialog.setDismissAction("confirm");
                tradeListFilterFavDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                CalendarDialog calendarDialog = (CalendarDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                DialogCalendarBinding dialogCalendarBinding = calendarDialog.getViewBinding();
                if (dialogCalendarBinding != null) {
                    CalendarView calendarView = dialogCalendarBinding.calendarView;
                    // At the minimum year nothing moves and the click is only tracked.
                    if (calendarDialog.getSelectedYear() != calendarDialog.getMinYear()) {
                        // The first visible pager among year, week and
                        // month is moved back, one page (a year) for the year pager and 12 items
                        // otherwise, with animation.
                        if (calendarView.getYearViewPager().getVisibility() == View.VISIBLE) {
                            YearViewPager yearViewPager = calendarView.getYearViewPager();
                            yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() - 1, true);
                        } else if (calendarView.getWeekViewPager().getVisibility() == View.VISIBLE) {
                            ViewPager viewPager = calendarView.getWeekViewPager();
                            // The item index drops by 12, for example from 30 to 18; ViewPager
                            // clamps a negative result to item 0.
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 12, true);
                        } else {
                            MonthViewPager monthViewPager = calendarView.getMonthViewPager();
                            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 12, true);
                        }
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                // Works for any Dialog subclass, since only dismiss() is called.
                Dialog dialogHolder = (Dialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                dialogHolder.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                RiserFallerFragment riserFallerFragment = (RiserFallerFragment) this.target;
                FTAutoTrack.trackViewOnClick(view);
                Context context = riserFallerFragment.getContext();
                if (context != null) {
                    // Passes true to the leaderboard URL builder; a fragment with no context opens
                    // nothing.
                    WebActivity.Companion.startActivity(context, WebUrls.getLeaderBoardUrl(true), false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                // As in case 15, a null target throws here before tracking.
                webViewFragment.getClass();
                FTAutoTrack.trackViewOnClick(view);
                // Goes forward only when the click check allows it; the fragment's webView field
                // is read directly.
                if (AppUtils.isDoubleClick(view)) {
                    webViewFragment.webView.goForward();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 22:
                EmailBindActivity emailBindActivity = (EmailBindActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // When is2OpenLive is false, an ACTION_MAIN intent with CATEGORY_APP_EMAIL
                    // opens an email app, and FLAG_ACTIVITY_NEW_TASK starts it as a new task. When
                    // it is true, the open-live guide is shown instead.
                    if (!emailBindActivity.is2OpenLive) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        emailBindActivity.startActivity(intent);
                    } else {
                        LoginFlow.showOpenLiveGuide(emailBindActivity);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                QuotationSettingActivity quotationSettingActivity = (QuotationSettingActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // The sell-price flag is set first, so both refresh calls that follow read the new
                // value.
                quotationSettingActivity.setSellPrice(true);
                quotationSettingActivity.updateDirectionIcons();
                quotationSettingActivity.updateKlineDirection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 24:
                EditPendingOrderActivity editPendingOrderActivity = (EditPendingOrderActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The expiry time picker opens only when the click check allows it.
                    editPendingOrderActivity.showExpireTimePicker();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 25:
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // Shows the validity-period title and its description from string resources,
                    // passing null for both remaining arguments.
                    DialogHelper.showBottomTipDialogWithAction(openPositionActivity, openPositionActivity.getString(R.string.pending_order_valid_period), openPositionActivity.getString(R.string.pending_order_period_desc), null, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 26:
                PositionVerifyView positionVerifyView = (PositionVerifyView) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // Here the check is inverted: a true result from isFastClick with a 500 ms window
                // means the click is ignored.
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Context viewContext = positionVerifyView.getContext();
                // Only an Activity context is used; any other context leaves activity null, so
                // nothing is shown.
                if (viewContext instanceof Activity) {
                    activity = (Activity) viewContext;
                }
                if (activity != null) {
                    // Level 0 tracks "verify_now" and opens ID verification; 1 tracks
                    // "verify_again" with the same target; 2 tracks "verify_now" and opens the POA
                    // verification target. A null level or any other value tracks "demo_trade" and
                    // switches to demo.
                    Integer level = positionVerifyView.getLevel();
                    if (level != null && level.intValue() == 0) {
                        EventTracker.trackOpenAccountClick("verify_now");
                        new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                    } else if (level != null && level.intValue() == 1) {
                        EventTracker.trackOpenAccountClick("verify_again");
                        new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                    } else if (level != null && level.intValue() == 2) {
                        EventTracker.trackOpenAccountClick("verify_now");
                        new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                    } else {
                        EventTracker.trackOpenAccountClick("demo_trade");
                        OpenStreamDialog openStreamDialog = new OpenStreamDialog(activity, NavigationTarget.GO_TO_SWITCH_DEMO);
                        // Only the demo-switch dialog has consumed set, and it is set before
                        // show().
                        openStreamDialog.consumed = true;
                        openStreamDialog.show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 27:
                PositionsInfoFragment positionsInfoFragment = (PositionsInfoFragment) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    AnalyticsTracker.trackEvent("Btn_OrderDetail_CloseOrder");
                    // type stays null when order or instrument info is missing.
                    String type = null;
                    OrderDetailsInfo orderDetailsInfo = positionsInfoFragment.getOrderDetailsInfo();
                    if (orderDetailsInfo != null) {
                        InstrumentInfo instrumentInfo = orderDetailsInfo.instrumentInfo;
                        if (instrumentInfo != null) {
                            type = instrumentInfo.getType();
                        }
                    }
                    // The order info is fetched a second time, so its value is checked again here.
                    OrderDetailsInfo symbolOrderInfo = positionsInfoFragment.getOrderDetailsInfo();
                    InstrumentInfo symbolInstrumentInfo;
                    String symbol;
                    // The assignments inside the condition run left to right and stop at the first
                    // null, so a missing order, instrument or symbol all give "".
                    if (symbolOrderInfo == null || (symbolInstrumentInfo = symbolOrderInfo.instrumentInfo) == null
                            || (symbol = symbolInstrumentInfo.getSymbol()) == null) {
                        symbol = "";
                    }
                    // Close-order tracking runs before the update is opened, with the source fixed
                    // as "button".
                    EventTracker.trackCloseOrderBegin(type, symbol, "button");
                    // Opens the position update with false, only after the click check has passed.
                    positionsInfoFragment.openPositionUpdate(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Every id not handled above lands here, so a wrong target type throws
                // ClassCastException at this cast.
                UpdatePositionsActivity updatePositionsActivity = (UpdatePositionsActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The auto-close time picker opens only when the click check allows it.
                    updatePositionsActivity.showAutoCloseTimePicker();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
