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
     * Each handler casts target to the type its kind expects, so pairing a kind with a target of
     * another type throws ClassCastException on the first click.
     */
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Every path except kind 3 ends with SensorsDataAutoTrackHelper.trackViewOnClick, including
     * the early returns from debounce checks, so skipped clicks are still reported.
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

            case 0: {
                final OperatorTextDialog _this = (OperatorTextDialog) target;
                OperationImpressionInfo operationImpressionInfo = _this.info;
                if (operationImpressionInfo != null) {
                    List<OperationImpressionInfo.PopButton> buttons = operationImpressionInfo.buttons;
                    if (buttons != null && !buttons.isEmpty()) {
                        // Only the first button is used; the checks above ensure the list has at
                        // least one entry.
                        OperationImpressionInfo.PopButton popButton = _this.info.buttons.get(0);
                        AnalyticsTracker.trackPopup(1, popButton.event);
                        _this.openLink(popButton.link, popButton.event, _this.info.showPosition, _this.dismissable);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 1: {
                final NotificationsFragment _this = (NotificationsFragment) target;
                AnalyticsTracker.trackEvent("NotificationList_Push_ToOpen");
                ActivityLauncher.openNotificationSettings(_this.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 2: {
                final PriceAlertsActivity _this = (PriceAlertsActivity) target;
                if (AppUtils.isFastClick(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                _this.ensureAlertPermission(0, () -> {
                    _this.submitAlert();
                    return kotlin.Unit.INSTANCE;
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 4: {
                final TecIndicatorEntryFragment _this = (TecIndicatorEntryFragment) target;
                // isWithinInterval takes no view, unlike isFastClick, so the check is not tied to
                // the clicked view.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // getContext is null while the fragment is detached; then the click is only
                // tracked.
                Context context = _this.getContext();
                if (context != null) {
                    TecIndicatorActivity.Companion.start(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 5: {
                final OnboardFragment _this = (OnboardFragment) target;
                FragmentActivity currentActivity = _this.getActivity();
                // Only a GuideActivity host handles this click; under any other activity it is
                // only tracked.
                GuideActivity guideActivity = currentActivity instanceof GuideActivity ? (GuideActivity) currentActivity : null;
                if (guideActivity != null) {
                    guideActivity.requireLogin(new GuideClickListener(guideActivity, 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 7: {
                final PositionsCloseInfoActivity _this = (PositionsCloseInfoActivity) target;
                // This handler goes on only when AppUtils.isDoubleClick returns true; kinds 10,
                // 14, 17 and 18 gate on the same result.
                if (!AppUtils.isDoubleClick(v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                OrderDetailsInfo orderDetailsInfo = _this.getOrderDetails();
                if (orderDetailsInfo != null) {
                    InstrumentInfo instrumentInfo = orderDetailsInfo.instrumentInfo;
                    app.action.DialogHelper.showSimpleBottomTipDialog(
                            _this,
                            _this.getString(R.string.hint_overnight_funding),
                            _this.getString(R.string.trade_info_overnight_funding) + "\n" +
                                    (instrumentInfo != null && instrumentInfo.isPartOvernight() ?
                                            _this.getString(R.string.trade_info_overnight_funding_part_new) :
                                            _this.getString(R.string.trade_info_overnight_funding_full_new)));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 8: {
                final SymbolPositionFragment _this = (SymbolPositionFragment) target;
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the host state has
                // already been saved.
                _this.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 9: {
                final TradingLandFragment _this = (TradingLandFragment) target;
                Activity activity = _this.getActivity();
                if (activity != null) {
                    // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which forces the host
                    // activity back to portrait.
                    activity.setRequestedOrientation(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 10: {
                final AccountCouponView _this = (AccountCouponView) target;
                if (!AppUtils.isDoubleClick(v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The close is tracked even without couponInfo; the link is then null.
                String link = _this.getCouponInfo() != null ? _this.getCouponInfo().getLink() : null;
                EventTracker.trackPositionPageCard("banner", "click", "close", link);
                _this.setVisibility(View.GONE);
                KeyValueStore.putLong(System.currentTimeMillis(), "close_coupon_stamp", true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 11: {
                final BottomTradeView _this = (BottomTradeView) target;
                if (AppUtils.isFastClick(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Context context = _this.getContext();
                // A context that is not an Activity, such as a wrapper, leaves the dialog unshown.
                Activity activity = ( context instanceof Activity) ? (Activity) context : null;
                if (activity != null) {
                    app.action.DialogHelper.showSimpleBottomTipDialog(activity, activity.getString(R.string.txt_margin), activity.getString(R.string.margin_detail_desc));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 12: {
                final FavInsertTipView _this = (FavInsertTipView) target;
                _this.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 13: {
                final InstrumentBuySellHeader _this = (InstrumentBuySellHeader) target;
                // isClickAllowed is a positive check: the share callback runs only when it returns
                // true and a listener is set.
                if (AppUtils.isClickAllowed(1000L, v) && _this.getHeaderClickListener() != null) {
                    _this.getHeaderClickListener().onShareClick(_this.getSymbol(), _this.getInstrumentType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 14: {
                final InstrumentStrategyView _this = (InstrumentStrategyView) target;
                if (AppUtils.isDoubleClick(v)) {
                    if (!(_this.getContext() instanceof Activity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    app.action.DialogHelper.showSimpleBottomTipDialog((Activity) _this.getContext(), _this.getContext().getString(R.string.strategy_disclaimer_title), _this.getContext().getString(R.string.strategy_disclaimer));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 15: {
                final MiProfitLossView _this = (MiProfitLossView) target;
                // pageType 0 never shows the popup, and for other page types only plType 1 or 2
                // does.
                if (_this.getPageType() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                int i = _this.getPlType();
                if (i != 1 && i != 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                _this.showSignPopup(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 16: {
                final ClearingPopupWindow _this = (ClearingPopupWindow) target;
                if (_this.getOnSignSelectedListener() != null) {
                    // The callback gets "+" before the popup is dismissed, so it runs while the
                    // popup is still showing.
                    _this.getOnSignSelectedListener().onSignSelected("+");
                }
                _this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 19: {
                final PositionMarginLevelPop _this = (PositionMarginLevelPop) target;
                // The flag is stored before dismissing, so it is set however the popup ends.
                KeyValueStore.putBoolean("margin_level_low_showed", true, false);
                _this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 20: {
                final SearchBannerView _this = (SearchBannerView) target;
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // targetUrl must not be null here; an empty one skips both navigation and banner
                // tracking.
                if (_this.getTargetUrl().length() > 0) {
                    PageRouteManager2.Companion.getInstance().navigate(_this.getContext(), _this.getTargetUrl());
                    EventTracker.trackSearchListBanner(_this.getTemplateId(), _this.getMaterialId(), "click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 21: {
                final SwitchMenuView _this = (SwitchMenuView) target;
                if (_this.getListener() != null) {
                    _this.getListener().onMenuClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 22: {
                final TradeClickAnimView _this = (TradeClickAnimView) target;
                // The view is hidden before the fragment is told to remove it.
                _this.setVisibility(View.GONE);
                TradeClickAnimView.OnCloseClickListener onCloseClickListener = _this.getCloseClickListener();
                if (onCloseClickListener != null) {
                    // The listener is assumed to be a TradeContentRetryListener; any other
                    // implementation throws ClassCastException.
                    TradeContentFragment tcf = ((TradeContentRetryListener) onCloseClickListener).fragment;
                    tcf.removeClickAnimView();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 23: {
                final TradeItemPointView _this = (TradeItemPointView) target;
                if (AppUtils.isFastClick(1000L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                CategoriesMultipleItem multipleItem = _this.getItem();
                if (multipleItem != null) {
                    // The item's mQuotationInfo must be non-null; the flag is stored before the
                    // details page opens.
                    KeyValueStore.putBoolean("click_anim_closed", true, false);
                    // The source is "favorite_page" for items from favorites and "market_page"
                    // otherwise.
                    TradeDetailsActivity.launch(_this.getContext(), multipleItem.mQuotationInfo.getSymbol(), "trade", multipleItem.isFromFavorite ? "favorite_page" : "market_page");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 24: {
                final TradeItemSquareView _this = (TradeItemSquareView) target;
                // Status 2 and values not listed leave the message empty, and the empty string is
                // still passed to ToastUtils.show.
                String message = "";
                int i = _this.getStatus();
                if (i == 0) {
                    message = _this.getContext().getString(R.string.trade_pair_yes);
                } else if (i == 1) {
                    message = _this.getContext().getString(R.string.trade_pair_stop);
                } else if (i == 3) {
                    message = _this.getContext().getString(R.string.msg_trade_exchange_unable);
                } else if (i == 4 || i == 5 || i == 6) {
                    message = _this.getContext().getString(R.string.trade_pair_yes);
                }
                ToastUtils.show(message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 25: {
                final TradeOperationImageView _this = (TradeOperationImageView) target;
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The close is tracked before the view is hidden.
                EventTracker.trackAdvertiseClick(0, "banner", "position", "", "", "", "close");
                KeyValueStore.putLong(System.currentTimeMillis(), _this.getCacheKey(), false);
                _this.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 27: {
                final BiometricTipsDialog _this = (BiometricTipsDialog) target;
                // The dialog is dismissed before the listener receives true.
                _this.dismiss();
                BiometricTipsDialog.OnResultListener listener = _this.getListener();
                if (listener != null) {
                    listener.onResult(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 28: {
                EmailRestrictedDialog dialog = (EmailRestrictedDialog) target;
                // The dialog is dismissed before the click is tracked.
                dialog.dismiss();
                EventTracker.trackEvent(
                        "verify_email_limit",
                        "knew",
                        null, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            default: {
                ReleaseDormantCloseDialog dialog = (ReleaseDormantCloseDialog) target;
                if (AppUtils.isWithinInterval(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dialog.confirmClose();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

        }
    }
}
