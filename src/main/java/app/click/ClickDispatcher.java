/*
 * Routes clicks from many trading-app views, dialogs and fragments to one handler per `kind`. Each
 * handler casts `target` to the type that kind expects, so a mismatched pair throws
 * ClassCastException. Many handlers first pass an AppUtils guard (isFastClick, isWithinInterval,
 * isDoubleClick or isClickAllowed) and may return early. The action can be showing a dialog,
 * navigating, writing to KeyValueStore, hiding a view or dismissing a popup. Every return in
 * onClick is preceded by SensorsDataAutoTrackHelper.trackViewOnClick, so early exits are still
 * recorded.
 */
package app.click;

import app.util.AppUtils;
import app.util.ActivityLauncher;
import app.util.DialogHelper;
import app.util.KeyValueStore;
import app.util.ToastUtils;
import analytics.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.opportunity.view.TecIndicatorActivity;
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.app.splash.view.GuideClickListener;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.view.PriceAlertsActivity;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment;
import com.zalnotix.module.trade.trade.view.TradeContentFragment;
import com.zalnotix.module.trade.trade.view.TradeContentRetryListener;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.trade.trade.view.TradingLandFragment;
import com.zalnotix.module.trade.widgets.AccountCouponView;
import com.zalnotix.module.trade.widgets.BottomTradeView;
import com.zalnotix.module.trade.widgets.ClearingPopupWindow;
import com.zalnotix.module.trade.widgets.FavInsertTipView;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.InstrumentStrategyView;
import com.zalnotix.module.trade.widgets.MiProfitLossView;
import com.zalnotix.module.trade.widgets.PositionMarginLevelPop;
import com.zalnotix.module.trade.widgets.SearchBannerView;
import com.zalnotix.module.trade.widgets.SwitchMenuView;
import com.zalnotix.module.trade.widgets.TradeClickAnimView;
import com.zalnotix.module.trade.widgets.TradeItemPointView;
import com.zalnotix.module.trade.widgets.TradeItemSquareView;
import com.zalnotix.module.trade.widgets.TradeOperationImageView;
import com.zalnotix.module.user.dialog.BiometricTipsDialog;
import com.zalnotix.module.user.dialog.EmailRestrictedDialog;
import com.zalnotix.module.user.dialog.ReleaseDormantCloseDialog;
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;



import java.util.List;


// One click listener shared by many views: `kind` picks the handler in onClick's switch
// and `target` is the object that handler acts on.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Object the selected handler acts on; its runtime type must match what the case for `kind`
     * casts it to.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick; both fields are final, so one instance always runs the
     * same handler.
     */
    public final int kind;

    /**
     * Stores the pair as given; nothing checks here that `target` fits `kind`, so a mismatch only
     * fails when the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Each case ends with Sensors tracking and a return, so no case falls through into the next.
     */
    @Override
    public final void onClick(View v) {
        // Every handler except the eIDAS help one reports the click to FTAutoTrack first
        if (kind != 3) {
            FTAutoTrack.trackViewOnClick(v);
        }
        // Kinds 0 to 28 have their own case (3, 6, 18 and 26 are in ClickDispatcherOtherCases); any
        // other value falls to default and is handled as a ReleaseDormantCloseDialog.
        switch (kind) {

            // Only the first pop button is used; with null info or an empty list nothing is
            // opened, but the click is still tracked.
            case 0: {
                final OperatorTextDialog operatorTextDialog = (OperatorTextDialog) target;
                OperationImpressionInfo operationImpressionInfo = operatorTextDialog.info;
                if (operationImpressionInfo != null) {
                    List<OperationImpressionInfo.PopButton> buttons = operationImpressionInfo.buttons;
                    if (buttons != null && !buttons.isEmpty()) {
                        // Reads the list again through the dialog's `info`; get(0) cannot fail
                        // here because the list was just checked as non-empty.
                        OperationImpressionInfo.PopButton popButton = operatorTextDialog.info.buttons.get(0);
                        // The popup event is recorded with 1 before openLink runs, using the same
                        // event string that is passed on to openLink.
                        AnalyticsTracker.trackPopup(1, popButton.event);
                        operatorTextDialog.openLink(popButton.link, popButton.event, operatorTextDialog.info.showPosition, operatorTextDialog.dismissable);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 1: {
                final NotificationsFragment notificationsFragment = (NotificationsFragment) target;
                AnalyticsTracker.trackEvent("NotificationList_Push_ToOpen");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                ActivityLauncher.openNotificationSettings(notificationsFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 2: {
                final PriceAlertsActivity priceAlertsActivity = (PriceAlertsActivity) target;
                // When isFastClick returns true for this view within 500 ms, the handler only
                // records the click and stops.
                if (AppUtils.isFastClick(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // submitAlert is not called directly; it runs only if ensureAlertPermission
                // invokes the Kotlin callback, which must return Unit.
                priceAlertsActivity.ensureAlertPermission(0, () -> {
                    priceAlertsActivity.submitAlert();
                    return kotlin.Unit.INSTANCE;
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 4: {
                final TecIndicatorEntryFragment tecIndicatorEntryFragment = (TecIndicatorEntryFragment) target;
                // isWithinInterval takes no view, unlike isFastClick, so the check is not tied to
                // the clicked view.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // getContext is null once the fragment is detached, and then no activity is
                // started.
                Context context = tecIndicatorEntryFragment.getContext();
                if (context != null) {
                    TecIndicatorActivity.Companion.start(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 5: {
                final OnboardFragment onboardFragment = (OnboardFragment) target;
                FragmentActivity currentActivity = onboardFragment.getActivity();
                // instanceof is false for null, so a detached fragment or a non-Guide host both
                // leave guideActivity null and skip requireLogin.
                GuideActivity guideActivity = currentActivity instanceof GuideActivity ? (GuideActivity) currentActivity : null;
                if (guideActivity != null) {
                    guideActivity.requireLogin(new GuideClickListener(guideActivity, 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 7: {
                final PositionsCloseInfoActivity positionsCloseInfoActivity = (PositionsCloseInfoActivity) target;
                // Polarity is the opposite of isFastClick: the dialog is shown only when
                // isDoubleClick returns true.
                if (!AppUtils.isDoubleClick(v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                OrderDetailsInfo orderDetailsInfo = positionsCloseInfoActivity.getOrderDetails();
                if (orderDetailsInfo != null) {
                    InstrumentInfo instrumentInfo = orderDetailsInfo.instrumentInfo;
                    // Body is the general overnight text, a newline, then the part or full
                    // variant; with isPartOvernight false or instrumentInfo null, the full variant
                    // is used.
                    app.action.DialogHelper.showSimpleBottomTipDialog(
                            positionsCloseInfoActivity,
                            positionsCloseInfoActivity.getString(R.string.hint_overnight_funding),
                            positionsCloseInfoActivity.getString(R.string.trade_info_overnight_funding) + "\n" +
                                    (instrumentInfo != null && instrumentInfo.isPartOvernight() ?
                                            positionsCloseInfoActivity.getString(R.string.trade_info_overnight_funding_part_new) :
                                            positionsCloseInfoActivity.getString(R.string.trade_info_overnight_funding_full_new)));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 8: {
                final SymbolPositionFragment symbolPositionFragment = (SymbolPositionFragment) target;
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // dismissAllowingStateLoss also works after the host has saved its state, where a
                // plain dismiss would throw.
                symbolPositionFragment.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 9: {
                final TradingLandFragment tradingLandFragment = (TradingLandFragment) target;
                Activity activity = tradingLandFragment.getActivity();
                if (activity != null) {
                    // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so closing the landscape
                    // screen forces the host activity back to portrait.
                    activity.setRequestedOrientation(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 10: {
                final AccountCouponView accountCouponView = (AccountCouponView) target;
                if (!AppUtils.isDoubleClick(v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Link is null when the view has no coupon info; the close event is still sent
                // with that null.
                String link = accountCouponView.getCouponInfo() != null ? accountCouponView.getCouponInfo().getLink() : null;
                EventTracker.trackPositionPageCard("banner", "click", "close", link);
                accountCouponView.setVisibility(View.GONE);
                // The current time in ms is stored under "close_coupon_stamp" with flag true; case
                // 25 writes its stamp with false.
                KeyValueStore.putLong(System.currentTimeMillis(), "close_coupon_stamp", true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 11: {
                final BottomTradeView bottomTradeView = (BottomTradeView) target;
                if (AppUtils.isFastClick(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Context context = bottomTradeView.getContext();
                // The view's context may be a wrapper rather than an Activity; then no dialog is
                // shown.
                Activity activity = ( context instanceof Activity) ? (Activity) context : null;
                if (activity != null) {
                    app.action.DialogHelper.showSimpleBottomTipDialog(activity, activity.getString(R.string.txt_margin), activity.getString(R.string.margin_detail_desc));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 12: {
                final FavInsertTipView favInsertTipView = (FavInsertTipView) target;
                favInsertTipView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 13: {
                final InstrumentBuySellHeader instrumentBuySellHeader = (InstrumentBuySellHeader) target;
                // isClickAllowed is a positive check: the share callback runs only when it returns
                // true and a listener is set.
                if (AppUtils.isClickAllowed(1000L, v) && instrumentBuySellHeader.getHeaderClickListener() != null) {
                    // Symbol and instrument type are read from the header at click time, not when
                    // the listener was set.
                    instrumentBuySellHeader.getHeaderClickListener().onShareClick(instrumentBuySellHeader.getSymbol(), instrumentBuySellHeader.getInstrumentType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 14: {
                final InstrumentStrategyView instrumentStrategyView = (InstrumentStrategyView) target;
                // Two conditions are needed for the disclaimer: isDoubleClick true and a context
                // that is an Activity; otherwise only tracking runs.
                if (AppUtils.isDoubleClick(v)) {
                    if (!(instrumentStrategyView.getContext() instanceof Activity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    app.action.DialogHelper.showSimpleBottomTipDialog((Activity) instrumentStrategyView.getContext(), instrumentStrategyView.getContext().getString(R.string.strategy_disclaimer_title), instrumentStrategyView.getContext().getString(R.string.strategy_disclaimer));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 15: {
                final MiProfitLossView miProfitLossView = (MiProfitLossView) target;
                // pageType 0 ends the handler; after that plType must be 1 or 2, so plType 3 on
                // another page still shows no popup.
                if (miProfitLossView.getPageType() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                int i = miProfitLossView.getPlType();
                if (i != 1 && i != 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                miProfitLossView.showSignPopup(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 16: {
                final ClearingPopupWindow clearingPopupWindow = (ClearingPopupWindow) target;
                if (clearingPopupWindow.getOnSignSelectedListener() != null) {
                    // The listener, if any, always receives "+", and the popup is dismissed
                    // whether or not a listener is set.
                    clearingPopupWindow.getOnSignSelectedListener().onSignSelected("+");
                }
                clearingPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 19: {
                final PositionMarginLevelPop positionMarginLevelPop = (PositionMarginLevelPop) target;
                // The "margin_level_low_showed" flag is written before dismiss, so it is set even
                // if dismissing has further effects.
                KeyValueStore.putBoolean("margin_level_low_showed", true, false);
                positionMarginLevelPop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 20: {
                final SearchBannerView searchBannerView = (SearchBannerView) target;
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // An empty target URL means no navigation and no banner event, though the click is
                // still tracked.
                if (searchBannerView.getTargetUrl().length() > 0) {
                    PageRouteManager2.Companion.getInstance().navigate(searchBannerView.getContext(), searchBannerView.getTargetUrl());
                    EventTracker.trackSearchListBanner(searchBannerView.getTemplateId(), searchBannerView.getMaterialId(), "click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 21: {
                final SwitchMenuView switchMenuView = (SwitchMenuView) target;
                if (switchMenuView.getListener() != null) {
                    switchMenuView.getListener().onMenuClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 22: {
                final TradeClickAnimView tradeClickAnimView = (TradeClickAnimView) target;
                // The view is hidden first, even when no close listener is set.
                tradeClickAnimView.setVisibility(View.GONE);
                TradeClickAnimView.OnCloseClickListener onCloseClickListener = tradeClickAnimView.getCloseClickListener();
                if (onCloseClickListener != null) {
                    // The close listener must be a TradeContentRetryListener; its fragment field
                    // is used to drop the anim view from the content screen.
                    TradeContentFragment tcf = ((TradeContentRetryListener) onCloseClickListener).fragment;
                    tcf.removeClickAnimView();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 23: {
                final TradeItemPointView tradeItemPointView = (TradeItemPointView) target;
                if (AppUtils.isFastClick(1000L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With no item bound nothing happens; otherwise "click_anim_closed" is set before
                // opening details.
                CategoriesMultipleItem multipleItem = tradeItemPointView.getItem();
                if (multipleItem != null) {
                    KeyValueStore.putBoolean("click_anim_closed", true, false);
                    // The source passed is "favorite_page" when the item came from favorites, else
                    // "market_page"; the tab argument is always "trade".
                    TradeDetailsActivity.launch(tradeItemPointView.getContext(), multipleItem.mQuotationInfo.getSymbol(), "trade", multipleItem.isFromFavorite ? "favorite_page" : "market_page");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 24: {
                final TradeItemSquareView tradeItemSquareView = (TradeItemSquareView) target;
                // Status maps to a message: 0, 4, 5 and 6 give trade_pair_yes, 1 gives
                // trade_pair_stop and 3 gives msg_trade_exchange_unable.
                String message = "";
                int i = tradeItemSquareView.getStatus();
                if (i == 0) {
                    message = tradeItemSquareView.getContext().getString(R.string.trade_pair_yes);
                } else if (i == 1) {
                    message = tradeItemSquareView.getContext().getString(R.string.trade_pair_stop);
                } else if (i == 3) {
                    message = tradeItemSquareView.getContext().getString(R.string.msg_trade_exchange_unable);
                } else if (i == 4 || i == 5 || i == 6) {
                    message = tradeItemSquareView.getContext().getString(R.string.trade_pair_yes);
                }
                // Status 2 or any unlisted value leaves message as "", which is still passed to
                // ToastUtils.show.
                ToastUtils.show(message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 25: {
                final TradeOperationImageView tradeOperationImageView = (TradeOperationImageView) target;
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The close event is sent before the view's cache key gets the current time with
                // flag false, and then the view is hidden.
                EventTracker.trackAdvertiseClick(0, "banner", "position", "", "", "", "close");
                KeyValueStore.putLong(System.currentTimeMillis(), tradeOperationImageView.getCacheKey(), false);
                tradeOperationImageView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 27: {
                final BiometricTipsDialog biometricTipsDialog = (BiometricTipsDialog) target;
                // The dialog is dismissed before the listener is told true, so listener code runs
                // with the dialog already closing.
                biometricTipsDialog.dismiss();
                BiometricTipsDialog.OnResultListener listener = biometricTipsDialog.getListener();
                if (listener != null) {
                    listener.onResult(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 28: {
                EmailRestrictedDialog dialog = (EmailRestrictedDialog) target;
                // Dismissal comes first; the "verify_email_limit"/"knew" event then goes out with
                // a null and an empty argument.
                dialog.dismiss();
                EventTracker.trackEvent(
                        "verify_email_limit",
                        "knew",
                        null, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            default: {
                // Any kind with no case here, such as 17 or values above 28, reaches this cast and
                // must carry a ReleaseDormantCloseDialog.
                ReleaseDormantCloseDialog dialog = (ReleaseDormantCloseDialog) target;
                // The int 300 widens to long, giving the same 300 ms window used by cases 4, 8 and
                // 20.
                if (AppUtils.isWithinInterval(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // confirmClose runs only when isWithinInterval returns false.
                dialog.confirmClose();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

        }
    }
}
