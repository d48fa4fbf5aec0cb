package app.click;

import app.picker.TradeActions;
import app.lambdas.CallbackAdapter;
import app.util.AppUtils;
import app.util2.ActivityLauncher;
import app.util2.DialogHelper;
import app.util2.KeyValueStore;
import app.util2.ToastUtils;
import analytics.EventTracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.FTAutoTrack;
import com.ixrerex.defaultui.view.EidasHelpFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.zalnotix.app.opportunity.view.TecIndicatorActivity;
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.app.splash.view.GuideClickListener;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.manager.CommonFlagManager;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.view.PriceAlertsActivity;
import com.zalnotix.module.trade.databinding.PopTradeListMenuBinding;
import com.zalnotix.module.trade.gpt.CheckedChangeDispatcher;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment;
import com.zalnotix.module.trade.trade.view.TradeContentFragment;
import com.zalnotix.module.trade.trade.view.TradeContentRetryListener;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.trade.trade.view.TradeFullActivity;
import com.zalnotix.module.trade.trade.view.TradingLandFragment;
import com.zalnotix.module.trade.widgets.AccountCouponView;
import com.zalnotix.module.trade.widgets.BottomTradeView;
import com.zalnotix.module.trade.widgets.ClearingPopupWindow;
import com.zalnotix.module.trade.widgets.FavInsertTipView;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.InstrumentStrategyView;
import com.zalnotix.module.trade.widgets.MiProfitLossView;
import com.zalnotix.module.trade.widgets.PositionItemHeadView;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;
import com.zalnotix.module.trade.widgets.PositionMarginLevelPop;
import com.zalnotix.module.trade.widgets.SearchBannerView;
import com.zalnotix.module.trade.widgets.SwitchMenuView;
import com.zalnotix.module.trade.widgets.TradeClickAnimView;
import com.zalnotix.module.trade.widgets.TradeItemPointView;
import com.zalnotix.module.trade.widgets.TradeItemSquareView;
import com.zalnotix.module.trade.widgets.TradeListMenuPop;
import com.zalnotix.module.trade.widgets.TradeOperationImageView;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import com.zalnotix.module.user.dialog.BiometricTipsDialog;
import com.zalnotix.module.user.dialog.EmailRestrictedDialog;
import com.zalnotix.module.user.dialog.ReleaseDormantCloseDialog;
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import order.OrderDirection;


import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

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
        // Kinds 0 to 28 have their own case; any other value falls to default and is handled as a
        // ReleaseDormantCloseDialog.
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
            case 3: {
                // This path returns without calling SensorsDataAutoTrackHelper, unlike every other
                // kind, so this click reaches neither tracker.
                EidasHelpFragment.S2((EidasHelpFragment) target, v);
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
            case 6: {
                final ChartFragment _this = (ChartFragment) target;
                if (AppUtils.isFastClick(1000L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The flag is stored and the tip hidden before the probe, so they also apply when
                // the error dialog is shown instead of the chart.
                KeyValueStore.putBoolean("trade_full_screen_show", true, false);
                if (_this.fullScreenTipGroup != null) {
                    _this.fullScreenTipGroup.setVisibility(View.GONE);
                }
                // Probe whether a WebView can be created before opening the full-screen chart
                boolean canLoadWebView;
                try {
                    // The WebView is destroyed right away; it is created only to find out whether
                    // construction throws.
                    new EasyBridgeWebView(_this.mContext).destroy();
                    canLoadWebView = true;
                } catch (Exception e) {
                    canLoadWebView = false;
                }
                // Without a working WebView the chart cannot load, so an error dialog is shown instead
                if (!canLoadWebView) {
                    // The dialog is built once and cached in loadErrorDialog for later clicks; if
                    // mActivity is null the field stays null, nothing is shown, and the next click
                    // tries again.
                    if (_this.loadErrorDialog == null) {
                        final FragmentActivity activity = _this.mActivity;
                        final androidx.camera.camera2.interop.c_2 retryClick = new androidx.camera.camera2.interop.c_2(_this, 9);
                        Dialog createSingleButtonDialog = activity != null ? DialogHelper.createSingleButtonDialog(
                                activity,
                                "",
                                activity.getString(R.string.tradingview_load_error),
                                    activity.getString(R.string.tradingview_commit),
                                    retryClick) : null;
                        _this.loadErrorDialog = createSingleButtonDialog;
                        if (createSingleButtonDialog != null) {
                            // Not cancelable, so the back key and outside touches cannot dismiss
                            // it; only its button is left.
                            createSingleButtonDialog.setCancelable(false);
                        }
                    }
                    Dialog loadErrorDialog = _this.loadErrorDialog;
                    // The isShowing check keeps repeated clicks from showing the same dialog again
                    // while it is already up.
                    if (loadErrorDialog != null && !loadErrorDialog.isShowing()) {
                        _this.loadErrorDialog.show();
                    }
                } else if (_this.getParentFragment() instanceof SymbolPortraitFragment) {
                    SymbolPortraitFragment symbolPortraitFragment = (SymbolPortraitFragment) _this.getParentFragment();
                    String symbol = _this.symbol;
                    String interval = symbolPortraitFragment.getCurrentInterval();
                    // Falls back to tab index 0 when the parent has no selected tab.
                    int i = symbolPortraitFragment.hasSelectedTab ? symbolPortraitFragment.selectedTabIndex : 0;
                    TradeFullActivity.Companion.startActivity(symbolPortraitFragment.getHostActivity(), symbol, interval, i);
                } else {
                    TradeFullActivity.startActivity(_this.mActivity, _this.symbol);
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
                    if ((Activity) _this.getContext() == null) {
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
            case 17: {
                final PositionItemHeadView _this = (PositionItemHeadView) target;
                if (AppUtils.isDoubleClick(v)) {
                    TradeDetailsActivity.launch(_this.getContext(), _this.getSymbol(), "close_all", "positions_page");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 18: {
                final PositionItemOrderCardView _this = (PositionItemOrderCardView) target;
                if (AppUtils.isDoubleClick(v)) {
                    int closeFlag;
                    // The same closeFlag, 1 on the positions page and 2 elsewhere, goes both to
                    // tracking and to closeOrderBatch.
                    if (_this.inPositionPage) {
                        closeFlag = 1;
                    } else {
                        closeFlag = 2;
                    }
                    String symbol = _this.getSymbol();
                    OrderDirection orderDirection = _this.getOrderType();
                    EventTracker.trackActionEventByPage(
                            closeFlag,
                            "order_close_all",
                            symbol,
                            orderDirection != null ? orderDirection.name().toLowerCase(Locale.ROOT) : "none");
                    PositionOrderInfo positionOrderInfo = _this.getPositionInfo();
                    // A missing positionOrderInfo sends a null instrument type and a null order
                    // list to the close flow.
                    EventTracker.trackCloseOrderBegin(positionOrderInfo != null ? positionOrderInfo.getInstrumentType() : null, _this.getSymbol(), "ivcloseall");
                    TradeActions.closeOrderBatch(
                            _this.getContext(),
                            _this.getSymbol(),
                            _this.getOrderType(),
                            _this.getPositionInfo() != null ? _this.getPositionInfo().getOrders() : null,
                            closeFlag,
                            new CallbackAdapter(_this, 1));
                }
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
            case 26: {
                final TradeSortFilterView _this = (TradeSortFilterView) target;
                TradeListMenuPop popupWindow;
                PopTradeListMenuBinding binding;
                Context context2 = _this.getContext();
                if (context2 != null) {
                    String str = _this.getTabCode();
                    popupWindow = new TradeListMenuPop(context2);
                    popupWindow.source = "";
                    PopTradeListMenuBinding create = PopTradeListMenuBinding.bind(popupWindow.createPopupById(R.layout.pop_trade_list_menu));
                    binding = create;
                    popupWindow.setContentView(binding != null ? binding.rootView : null);
                    popupWindow.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
                    // RTL layouts anchor the menu at START|TOP and others at END|TOP, so it sits
                    // on the anchor's trailing side.
                    popupWindow.setPopupGravity(UiUtils.isRtlView(popupWindow.getContentView()) ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP);
                    popupWindow.setAutoMirrorEnable(true);
                    popupWindow.setBackground(0);
                    // The source set to "" above is replaced here by the view's tab code.
                    popupWindow.source = str;
                    boolean show = kotlin.text.StringsKt.equals(str, "my_favorite",true);
                    if (binding != null) {
                        PopTradeListMenuBinding popTradeListMenuBinding = binding;
                        // The edit-favorite row and its divider are shown only when show is true.
                        popTradeListMenuBinding.editFavoriteItem.setVisibility(show ? View.VISIBLE : View.GONE);
                        popTradeListMenuBinding.favoriteDivider.setVisibility(show ? View.VISIBLE : View.GONE);
                        SwitchButton switchButton = popTradeListMenuBinding.codePrioritySwitch;
                        CommonFlagManager.Companion.shareManager();
                        // The switch state is set before its change listener is attached below, so
                        // setting it cannot reach that listener.
                        switchButton.setCheckedImmediatelyNoEvent(CommonFlagManager.isCodePriority());
                    }
                    PopTradeListMenuBinding binding2 = binding;
                    if (binding2 != null) {
                        // Each menu row gets its own dispatcher keyed by an int; 26 here selects a
                        // handler in ClickDispatcher2, not case 26 of this class.
                        binding2.sortItem.setOnClickListener(new ClickDispatcher2(popupWindow, 26));
                        binding2.editFavoriteItem.setOnClickListener(new DispatchingClickListener(popupWindow, 18));
                        binding2.displayItem.setOnClickListener(new androidx.navigation.a_2(popupWindow, 18));
                        binding2.switchRow.setOnClickListener(new com.google.android.material.datepicker.f_2(binding, 19));
                        binding2.codePrioritySwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(popupWindow, 1));
                    }
                    // The menu is anchored to this sort-filter view, not to the clicked view v.
                    popupWindow.showPopupWindow(_this);
                }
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
