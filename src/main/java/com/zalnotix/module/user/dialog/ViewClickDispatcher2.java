/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs an action
 * code with a target object, and onClick switches on that code, casts the target to the class that
 * branch needs, and performs one small UI step on it, such as dismissing a dialog, setting a
 * selection, showing a prompt or opening a page. Both fields are set once in the constructor and
 * never change, so a given instance always runs the same branch. Most branches place their work
 * between two tracking calls, and several first gate the click through an AppUtils throttle helper
 * before acting.
 */
package com.zalnotix.module.user.dialog;

import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.home.view.MarketContentFragment;
import com.zalnotix.app.main.view.LockActivity;
import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.widgets.FundsInfoPop;
import com.zalnotix.module.core.widgets.PushStateView;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.DialogRightAddPriceAlertBinding;
import com.zalnotix.module.trade.dialog.BatchOrdersDialog;
import com.zalnotix.module.trade.dialog.ClosePositionDialog;
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog;
import com.zalnotix.module.trade.dialog.TradeListSwitchStyleDialog;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.GuideLoginFragment;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;
import com.zalnotix.module.user.databinding.ActivityEmailBindBinding;
import com.zalnotix.module.user.funds.DemoFundsDialog;
import com.zalnotix.module.user.info.verify.view.EmailBindActivity;
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity;
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity.WhatsAppToggle;
import com.zalnotix.module.user.mine.view.ClosureView;
import com.zalnotix.module.user.mine.view.ProAccountView;
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.dialog.SelectItemDialog;
import app.dialog.ShareOrderDialog;
import app.dialog.TradeDialogs;

import app.action.DialogHelper;
import analytics.EventTracker;

import app.channel.CountryConfigManager;

import app.picker.CloseTimeType;

import app.popup.VerifyDialogs;

import app.ui.callbacks.OpenStreamDialog;

import app.util.ActivityLauncher;
import app.util.ActivityStackManager;

import listener.MarginCallListener;

import order.OrderDirection;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shared click listener; {@code action} selects which handler runs for {@code target}.
 */
public final class ViewClickDispatcher2 implements View.OnClickListener {
    /**
     * Fixed per instance and read only by the switch in onClick, so one listener object always
     * runs the same branch however often it is clicked.
     */
    public final int action;
    /**
     * Held as a plain Object and cast inside each branch, so a target that does not match the
     * action fails only when the click arrives, not when the listener is built.
     */
    public final Object target;

    /**
     * The target must be of the type that the handler for this action casts to, or onClick throws
     * ClassCastException. Any action outside 0, 1 and 8 to 28 goes to the default branch, which expects a
     * PositionsOrderInfoFragment.
     */
    public ViewClickDispatcher2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Inline handlers call FTAutoTrack before the work and SensorsDataAutoTrackHelper after it, on
     * every path, including throttled and ignored clicks. The handlers for actions 18 and 26 hand
     * the view to another method and make neither tracking call here.
     */
    @Override
    public final void onClick(View view) {
        // Every case ends in break and none falls through, so exactly one handler runs per click.
        switch (action) {
            case 0: {
                // The dialog's callback receives -1 as its first argument together with the
                // currently selected level; when no callback is set, nothing is reported and the
                // dialog stays open.
                SelectMarginCallDialog selectMarginCallDialog = (SelectMarginCallDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                MarginCallListener marginCallListener = selectMarginCallDialog.callback;
                if (marginCallListener != null) {
                    marginCallListener.onSelected(-1, selectMarginCallDialog.selectedLevel);
                    selectMarginCallDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                DemoFundsDialog demoFundsDialog = (DemoFundsDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // The amount is built from the string "1000", so the BigDecimal is exactly 1000
                // with scale 0 rather than a value converted from a double.
                demoFundsDialog.setAmountDebounced(new BigDecimal("1000"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 8: {
                ClosePositionDialog closePositionDialog = (ClosePositionDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // The prompt dialog is closed before the position dialog, and closedPromptDialog
                // is dereferenced directly, so it must already be set when this button is clicked.
                closePositionDialog.closedPromptDialog.dismiss();
                closePositionDialog.dismissAllowingStateLoss();
                // Only after both dialogs are gone does the shared stack manager finish the other
                // activities, leaving the trade screen.
                ActivityStackManager.getInstance().finishActivitiesExceptTrade();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 9: {
                OrderTimePickerDialog orderTimePickerDialog = (OrderTimePickerDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                orderTimePickerDialog.applyPeriodSelection(CloseTimeType.WEEK);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 10: {
                ShareOrderDialog shareOrderDialog = (ShareOrderDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // The tab is reset to 0 and profit levels rebound only when the helper check
                // passes and tab 0 is not already selected; a click while on tab 0 does nothing
                // beyond tracking.
                if (AppUtils.isDoubleClick(view) && shareOrderDialog.getSelectedTab() != 0) {
                    shareOrderDialog.setSelectedTab(0);
                    shareOrderDialog.bindProfitLevels();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 11: {
                Dialog selectItemDialog = (SelectItemDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // A true result from isWithinInterval(500L) drops the click, so only the tracking
                // call runs and the dialog stays open.
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    selectItemDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                break;
            }
            case 12: {
                Activity activity = (Activity) target;
                FTAutoTrack.trackViewOnClick(view);
                TradeDialogs.showPriceDisplayTipDialog(activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 13: {
                DialogRightAddPriceAlertBinding dialogRightAddPriceAlertBinding = (DialogRightAddPriceAlertBinding) target;
                FTAutoTrack.trackViewOnClick(view);
                // The two checkboxes are set as opposites, so this click picks the only-once
                // option and clears the once-a-day one in the same step.
                dialogRightAddPriceAlertBinding.chbOnlyOnce.setChecked(true);
                dialogRightAddPriceAlertBinding.chbOnceADay.setChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 14: {
                TradeListSwitchStyleDialog tradeListSwitchStyleDialog = (TradeListSwitchStyleDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // Passes style index 3 to the dialog, which owns what that index selects.
                tradeListSwitchStyleDialog.selectStyle(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 15: {
                ClosureView closureView = (ClosureView) target;
                FTAutoTrack.trackViewOnClick(view);
                // Throttles with a 500 ms window tied to this view; when it reports a fast click
                // the cancel listener is skipped, otherwise it runs if one is set.
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    ClosureView.OnCancelListener cancelListener = closureView.cancelListener;
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                break;
            }
            case 16: {
                ProAccountView proAccountView = (ProAccountView) target;
                int defaultCode = ProAccountView.DEFAULT_CODE;
                FTAutoTrack.trackViewOnClick(view);
                // Uses a 300 ms window, shorter than the 500 ms used by the other throttled
                // branches in this class.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    Context context = proAccountView.getContext();
                    if (context == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // The web page opens only when a context, the config info and a non-empty
                        // link are all present; any missing piece ends the click with just the
                        // tracking call.
                        OperationEntryInfo.ConfigInfo configInfo = proAccountView.accountProInfo;
                        if (configInfo != null) {
                            String link = configInfo.link;
                            if (!(link == null || link.length() == 0)) {
                                WebActivity.Companion.startActivity(context, configInfo.link);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
                break;
            }
            case 17: {
                CalendarDialog calendarDialog = (CalendarDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // Calendar.getInstance(Locale.US) yields the current date and time, so this button
                // selects now, passes it to the listener when one exists, and closes the dialog
                // either way.
                Calendar instance = Calendar.getInstance(Locale.US);
                calendarDialog.setSelectedCalendar(instance);
                if (instance != null) {
                    CalendarDialog.CalendarListener calendarListener = calendarDialog.getListener();
                    if (calendarListener != null) {
                        calendarListener.onDateSelected(instance);
                    }
                }
                calendarDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 18:
                ((MarketContentFragment) target).onSymbolClick(view);
                break;
            case 19: {
                WebFragment webFragment = (WebFragment) target;
                int defaultCode = WebFragment.DEFAULT_CODE;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // Nothing happens when the fragment has no web view yet; otherwise the web
                    // view moves forward one step in its history.
                    WebView webView = webFragment.getWebView();
                    if (webView != null) {
                        webView.goForward();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 20: {
                BasePopupWindow fundsInfoPop = (FundsInfoPop) target;
                int equityIndex = FundsInfoPop.EQUITY_INDEX;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    Activity context = fundsInfoPop.getContext();
                    if (context != null) {
                        // The message id is stored in shared AppState just before the deposit
                        // dialog opens, and only when the popup still has an activity; the popup
                        // is dismissed after the dialog is shown.
                        AppState.pushMessageId = "deposit_assets_pop";
                        new OpenStreamDialog(context, NavigationTarget.GO_TO_DEPOSIT).show();
                        fundsInfoPop.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 21: {
                View pushStateView = (PushStateView) target;
                FTAutoTrack.trackViewOnClick(view);
                // Opens the system notification settings from the view's own context, then logs a
                // fixed action event with its two trailing arguments passed as null.
                ActivityLauncher.openNotificationSettings(pushStateView.getContext());
                EventTracker.trackActionEvent(48, "notify_setting_page", "open", "open_notify_app", "2", null, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 22: {
                CountryPickerDialog countryPicker = (CountryPickerDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // Clearing the field resets the search query to empty.
                countryPicker.searchEdit.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 23: {
                EmailBindActivity emailBindActivity = (EmailBindActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                // Click_VerifyMail is logged on every click, before and regardless of the
                // isDoubleClick check.
                AnalyticsTracker.trackEvent("Click_VerifyMail");
                if (AppUtils.isDoubleClick(view)) {
                    ((ActivityEmailBindBinding) emailBindActivity.binding).eivEmailView.clearInputFocus();
                    emailBindActivity.checkEmailStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 24: {
                PhoneBindActivity phoneBindActivity = (PhoneBindActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The switch-verify dialog and the noPhoneReceived event are used only when
                    // WhatsApp is not current and the country toggle has WhatsApp verification
                    // off; in every other combination the no-code dialog opens with the current
                    // WhatsApp state and a WhatsAppToggle bound to this activity.
                    if (!phoneBindActivity.isWhatsApp()
                            && !CountryConfigManager.getInstance().toggleInfo.isWhatsAppVerifyOpen()) {
                        // The dialog is shown through the activity's fragment manager under the
                        // tag SwitchVerifyDialog, with the activity's is2OpenLive value passed
                        // along.
                        UiUtils.showDialogForced(new SwitchVerifyDialog(phoneBindActivity, false, phoneBindActivity.is2OpenLive, Boolean.FALSE), phoneBindActivity.getSupportFragmentManager(), "SwitchVerifyDialog");
                        EventTracker.trackEvent("noPhoneReceived", "show", "none", "none");
                    } else {
                        VerifyDialogs.showNoReceiveCodeDialog(phoneBindActivity, phoneBindActivity.isWhatsApp(), new WhatsAppToggle(phoneBindActivity));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 25: {
                LockActivity lockActivity = (LockActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                // No throttle is applied, so each click asks the activity to show its biometric
                // prompt.
                lockActivity.showBiometricPrompt();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 26:
                // The adapter and the clicked view go to a static helper, and this branch makes no
                // tracking calls of its own.
                SettingNotificationAdapter.showReportPeriodTip((SettingNotificationAdapter) target, view);
                break;
            case 27: {
                BatchEditExecuteOrdersActivity batchEditExecuteOrdersActivity = (BatchEditExecuteOrdersActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // No dialog opens while the activity has no order direction; the symbol and
                    // direction are read at click time, so the dialog gets the current values.
                    OrderDirection orderDirection = batchEditExecuteOrdersActivity.getOrderDirection();
                    if (orderDirection != null) {
                        // The dialog is shown under the tag BatchOrdersDialog through the
                        // activity's fragment manager.
                        BatchOrdersDialog.Companion.getInstance(batchEditExecuteOrdersActivity.getSymbol(), orderDirection).show(batchEditExecuteOrdersActivity.getSupportFragmentManager(), "BatchOrdersDialog");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                break;
            }
            case 28: {
                GuideLoginFragment guideLoginFragment = (GuideLoginFragment) target;
                FTAutoTrack.trackViewOnClick(view);
                // Unlike isWithinInterval, this check returns true when the click may proceed.
                if (AppUtils.isClickAllowed(500L, view)) {
                    // The event and page opening happen only for an allowed click, while the
                    // tracking call after the block runs in both cases.
                    AnalyticsTracker.trackEvent("Click_Guest_realaccount");
                    IUserProvider iUserProvider = guideLoginFragment.userProvider;
                    if (iUserProvider == null) {
                        iUserProvider = null;
                    }
                    // Asks the user provider to open a page for code 0, using the fragment's
                    // current context.
                    iUserProvider.openPageWithCode(guideLoginFragment.getContext(), 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                PositionsOrderInfoFragment positionsOrderInfoFragment = (PositionsOrderInfoFragment) target;
                FTAutoTrack.trackViewOnClick(view);
                // Title and description are both read through the fragment's getString and shown
                // in a bottom tip on its activity, so the fragment must be attached when this
                // button is clicked.
                DialogHelper.showSimpleBottomTipDialog(positionsOrderInfoFragment.getActivity(), positionsOrderInfoFragment.getString(R.string.title_illustrate), positionsOrderInfoFragment.getString(R.string.pending_order_price_desc));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
