/*
 * Routes a view click to one of many screen, dialog or widget actions chosen by an integer kind,
 * so one listener class can serve many click sites. Each listener holds one target object and one
 * kind, both set once in the constructor, and onClick casts the target to the type its branch
 * expects before acting on it. Every branch opens with the FT click-tracking call and ends with
 * the SensorsData one, and early exits also make the closing call. Several branches drop repeated
 * clicks through AppUtils timing checks before doing any work. Others gate on
 * AppUtils.isDoubleClick, and they run their action only when that call returns true.
 */
package app.click;

import alert.NotificationPresenter2;
import analytics.EventTracker;
import app.trade.callbacks.TradeEventListener;
import com.wildma.idcardcamera.camera.CameraUtils;
import app.util.DialogHelper;
import app.util.KeyValueStore;
import app.util.ActivityLauncher;
import app.util.SpanTextUtils;
import order.OrderDirection;
import order.OrderStatus;
import app.dialog.DialogClickListener;
import app.dialog.DialogClickListener2;
import app.dialog.LinkTextStyler;
import app.security.DelegatingHandler;
import app.callbacks.DelegatingListener;
import app.picker.OrderUtils;
import app.picker.TradeActions;
import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.databinding.ActivityCameraBinding;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.ui.CameraActivity;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.view.MonitorFragment;
import com.zalnotix.module.trade.alert.view.PriceAlertDialog;
import com.zalnotix.module.trade.alert.view.PriceAlertsActivity;
import com.zalnotix.module.trade.databinding.DialogStoplossForceCloseTipBinding;
import com.zalnotix.module.trade.databinding.WidgetBottomTradeViewBinding;
import com.zalnotix.module.trade.dialog.TradeListSortDialog;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;
import com.zalnotix.module.trade.search.view.SearchActivity;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.trade.trade.view.TradeResultFunction;
import com.zalnotix.module.trade.widgets.AccountCouponView;
import com.zalnotix.module.trade.widgets.InputProfitLossTipView;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;
import com.zalnotix.module.trade.widgets.QuickTradeView;
import com.zalnotix.module.trade.widgets.RewardOptionsView;
import com.zalnotix.module.trade.widgets.SetStopLossPop;
import com.zalnotix.module.trade.widgets.TradeBonusView;
import com.zalnotix.module.trade.widgets.TradeItemOrdersView;
import com.zalnotix.module.trade.widgets.TradeItemSimpleView;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import com.zalnotix.module.trade.widgets.TradeTitle;
import com.zalnotix.module.user.dialog.ChangeEmailAddressDialog;
import com.zalnotix.module.user.dialog.ReleaseDormantDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.wildma.idcardcamera.camera.CameraPreview;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;


/** Click listener that dispatches to one of several targets by kind, wrapped in FT and SensorsData click tracking. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes the type target must have: 0 OperatorImageDialog,
     * 3 PriceAlertsActivity, 11 CameraActivity, 19 PositionItemOrderCardView, 24
     * TradeItemOrdersView, and so on. A target of any other type fails its cast with
     * ClassCastException on the first click (cases 4-8, 17 and 18 are in ClickHandlerOtherCases).
     */
    public final int kind;
    /**
     * Object whose type must match the branch picked by kind. It is final, so one listener always
     * acts on the same object.
     */
    public final Object target;

    /**
     * No checks are made here, so a wrong target or kind only surfaces when onClick casts the
     * target.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind without its own case falls to default, which casts the target to
     * ReleaseDormantDialog.
     */
    @Override
    public final void onClick(View view) {
        // Each case reads the target once, as a local of the expected type, and all later calls in
        // that branch go through that local.
        switch (kind) {
            case 0: {
                OperatorImageDialog dialog = (OperatorImageDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                {
                    // The popup event is tracked before the link is checked, so it is recorded
                    // even when the link is empty and the dialog only closes.
                    AnalyticsTracker.trackPopup(1, dialog.info.event);
                    final OperationImpressionInfo impressionInfo = dialog.info;
                    if (!TextUtils.isEmpty(impressionInfo.link)) {
                        // A link that URLUtil accepts opens in WebActivity and is tracked as
                        // "link". Any other non-empty link is handed to the page router instead.
                        if (URLUtil.isValidUrl(impressionInfo.link)) {
                            EventTracker.trackAdvertiseClick(
                                    0,
                                    "pop",
                                    impressionInfo.showPosition,
                                    "link",
                                    impressionInfo.link,
                                    impressionInfo.event,
                                    "open");
                            WebActivity.Companion.startActivity(dialog.getContext(),
                                    impressionInfo.link, true);
                        }
                        else {
                            // The router needs an Activity, so the dialog context is used directly
                            // when it is one, or through its base context when it is a
                            // ContextWrapper. Otherwise the result is null and the route is
                            // skipped.
                            Activity activityTmp = dialog.getContext() instanceof Activity ?
                                    (Activity) dialog.getContext() :
                                    (dialog.getContext()
                                            instanceof ContextWrapper) ? (Activity) ((ContextWrapper) dialog.getContext())
                                            .getBaseContext() :
                                            null;
                            if (activityTmp != null) {
                                Pair pair =
                                        PageRouteManager2.Companion.getInstance()
                                                .navigateWithSource(activityTmp,
                                                        impressionInfo.link, "",
                                                        "");
                                // The second element of the router's pair picks the tracked open
                                // type: true gives "app" and false gives "link". A null pair means
                                // nothing is tracked.
                                if (pair != null) {
                                    EventTracker.trackAdvertiseClick(
                                            0, "pop",
                                            impressionInfo.showPosition,
                                            ((Boolean) pair.second).booleanValue() ? "app" : "link",
                                            impressionInfo.link,
                                            impressionInfo.event,
                                            "open");
                                }
                            }
                        }
                    }
                    // Runs on every path through this branch, so the dialog closes whether the
                    // link was empty, opened on the web or routed.
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                MonitorFragment fragment = (MonitorFragment) target;
                FTAutoTrack.trackViewOnClick(view);
                // getActivity can be null, for example when the fragment is not attached, so the
                // tip dialog is shown only when an activity is present.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    app.action.DialogHelper.showBottomTipDialogWithAction(activity, activity.getString(R.string.monitor_quick_change), activity.getString(R.string.monitor_quick_change_tip_desc), "", null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 2: {
                PriceAlertDialog dialog = (PriceAlertDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 3: {
                PriceAlertsActivity activity = (PriceAlertsActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                // The open-action event is tracked before the state check, so it is recorded
                // whichever way the branch then goes.
                EventTracker.trackActionEvent(
                        48,
                        "price_alert_page",
                        "open",
                        "price_alert_open",
                        "none",
                        null,
                        null);
                // With notifications off, the push option is set through the presenter, which may
                // be absent. With them on, a pending action is stored and the system notification
                // settings open instead.
                if (!activity.getNotifyEnabled()) {
                    NotificationPresenter2 presenter = activity.presenterHelper.getPresenter();
                    if (presenter != null) {
                        presenter.setPushOption(true, -1);
                    }
                }
                else {
                    activity.setPendingAction(-1);
                    ActivityLauncher.openNotificationSettings(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 9: {
                OnboardFragment fragment = (OnboardFragment) target;
                FTAutoTrack.trackViewOnClick(view);
                // Clicks that AppUtils.isWithinInterval reports within 300 ms are ignored, still with
                // the closing SensorsData call.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Activity activity = fragment.getActivity();
                // The language dialog is shown only when the fragment's host is a GuideActivity.
                // Any other host, or none, makes the click do nothing.
                final GuideActivity guideActivity = (activity instanceof GuideActivity) ? (GuideActivity) activity : null;
                if (guideActivity != null) {
                    guideActivity.showLanguageDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 10: {
                LoadingLayout widget = (LoadingLayout) target;
                FTAutoTrack.trackViewOnClick(view);
                // The retry listener is optional, so when none is set the click is only tracked.
                LoadingLayout.OnRetryListener listener = widget.retryListener;
                if (listener != null) {
                    listener.onRetry();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 11: {
                CameraActivity activity = (CameraActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                ActivityCameraBinding binding = activity.getBinding();
                if (binding != null) {
                    CameraPreview preview = binding.cameraPreview;
                    // A disabled preview makes the click a no-op, apart from tracking, even when
                    // the camera could be switched.
                    if (!preview.isEnabled()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (CameraUtils.canSwitchCamera()) {
                        // The held camera is released first. Only after that is the other camera id
                        // passed to preview.openCamera.
                        preview.releaseCamera();
                        // The new id is the opposite of the current one: current 0 opens 1, and
                        // any other current id opens 0.
                        if (CameraUtils.currentCameraId == 0) {
                            preview.openCamera(1);
                        }
                        else {
                            preview.openCamera(0);
                        }
                    }
                    // The binding is read again and the flash icon is set to its closed drawable.
                    // This happens whether or not a switch took place.
                    ActivityCameraBinding binding2 = activity.getBinding();
                    if (binding2 != null) {
                        binding2.titleView.setFlashImgRes(com.zalnotix.module.core.R.drawable.ic_camera_shine_close);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 12: {
                PositionsCloseInfoActivity activity = (PositionsCloseInfoActivity) target;
                FTAutoTrack.trackViewOnClick(view);
                // The position id toast is shown only when isDoubleClick returns true and the
                // order details are loaded. Otherwise the click is only tracked.
                if (AppUtils.isDoubleClick(view)) {
                    OrderDetailsInfo orderDetailsInfo = activity.getOrderDetails();
                    if (orderDetailsInfo != null) {
                        OrderUtils.showPositionIdToast(activity, orderDetailsInfo.orderInfo.getOrderId());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 13: {
                AccountCouponView widget = (AccountCouponView) target;
                FTAutoTrack.trackViewOnClick(view);
                final boolean isDoubleClick = AppUtils.isDoubleClick(view);
                if (isDoubleClick) {
                    // The banner event is tracked with the coupon link, or null when there is no
                    // coupon. A web page then opens only when both the coupon and its link are
                    // non-null.
                    EventTracker.trackPositionPageCard("banner", "click", "detail", widget.getCouponInfo() != null ? widget.getCouponInfo().getLink() : null);
                    final AccountCouponInfo accountCouponInfo = widget.getCouponInfo();
                    if (accountCouponInfo != null) {
                        final String link = accountCouponInfo.getLink();
                        if (link != null) {
                            WebActivity.Companion.startActivity(widget.getContext(), link);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 14: {
                WidgetBottomTradeViewBinding binding = (WidgetBottomTradeViewBinding) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isFastClick returns true for a 500 ms window on this view, the click is
                // dropped before the leverage view is touched.
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                View leverageView = binding.mlvLeverage;
                // VISIBLE becomes GONE, and both INVISIBLE and GONE become VISIBLE, so repeated
                // clicks switch between shown and gone.
                leverageView.setVisibility(leverageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 15: {
                InputProfitLossTipView tipView = (InputProfitLossTipView) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isWithinInterval(500L) returns true, the click is dropped and the tip stays
                // as it is.
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                tipView.setVisibility(View.GONE);
                // Stores the flag under "input_pl_tip_not_show" as well as hiding the view, so the
                // hidden state is kept in the key-value store and not only on this view.
                KeyValueStore.putBoolean("input_pl_tip_not_show", true, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 16: {
                BoldTextView textButton = (BoldTextView) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isFastClick returns true for a 1000 ms window, the click is dropped so the
                // bottom dialog is not built again.
                if (AppUtils.isFastClick(1000L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Context context = textButton.getContext();
                // Only a context that is itself an Activity is used. A wrapped context gives null,
                // and then no dialog is shown.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The layout is inflated with no parent and not attached, because the bottom
                // dialog created next takes its root view as content.
                DialogStoplossForceCloseTipBinding binding = DialogStoplossForceCloseTipBinding.inflate(
                        LayoutInflater.from(activity),
                        null,
                        false
                );
                TextView textView = binding.tvTip;
                Dialog dialog = DialogHelper.createBottomDialog(activity, binding.rootView);
                binding.tvContent.setText(activity.getString(R.string.stoploss_force_close_tip));
                // parseHighlight splits the string into its full text and an optional highlighted
                // part. When that part is null, the plain text is shown unstyled.
                final kotlin.Pair<String, String> parseHighlight = SpanTextUtils.parseHighlight(activity.getString(R.string.learn_margin));

                String text = parseHighlight.component1();
                CharSequence spannableString = text;
                String targetStr = parseHighlight.component2();
                if (targetStr != null) {
                    // The highlighted part is made bold and then clickable. Its tap runs
                    // TradeResultFunction with this activity and the dialog.
                    SpannableStringBuilder builder = SpanTextUtils.buildStyledText(text, targetStr, new StyleSpan(Typeface.BOLD));
                    SpanTextUtils.setClickSpan(
                            builder,
                            text,
                            targetStr,
                            new LinkTextStyler(activity, 0),
                            new TradeResultFunction(1, activity, dialog)
                    );
                    spannableString = builder;
                }
                textView.setText(spannableString);
                // LinkMovementMethod is needed for the clickable span to get taps, and the
                // transparent highlight color keeps the pressed span from being tinted.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
                // Both the close icon and the positive button get listeners bound to this dialog,
                // with distinct kinds 0 and 1.
                binding.ivClose.setOnClickListener(new DialogClickListener2(dialog, 0));
                binding.btnPositive.setOnClickListener(new DialogClickListener(dialog, 1));
                // The dialog is shown only when it is not already showing.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 20: {
                QuickTradeView widget = (QuickTradeView) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isWithinInterval(500L) returns true, the click is dropped and no trade
                // listener is called.
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                final BigDecimal amount = widget.getLots();
                final Integer tradeType = widget.getLeverage();
                // Both the lots and the leverage are required. If either is unset, the listener
                // is not called.
                if (amount == null || tradeType == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                TradeEventListener listener = widget.getQuickTradeListener();
                if (listener != null) {
                    // The leverage is passed as the first argument and the lots as the second,
                    // with false as the last flag.
                    listener.onStateChanged(tradeType, amount, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 21: {
                RewardOptionsView widget = (RewardOptionsView) target;
                FTAutoTrack.trackViewOnClick(view);
                RewardOptionsView.OnOptionsClickListener listener = widget.optionsListener;
                // The options listener is optional, and the dot flag below is handled whether or
                // not it is set.
                if (listener != null) {
                    listener.onOptionsClick();
                }
                // The key is written only when absent, so the first click stores true and later
                // clicks leave the stored value alone.
                if (!KeyValueStore.containsKey("show_reward_option_dot")) {
                    KeyValueStore.putBoolean("show_reward_option_dot", true, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 22: {
                SetStopLossPop pop = (SetStopLossPop) target;
                FTAutoTrack.trackViewOnClick(view);
                // The shown flag is stored before the pop is dismissed, and it is stored on every
                // click of this branch.
                KeyValueStore.putBoolean("stop_loss_showed", true, false);
                pop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 23: {
                TradeBonusView bonusView = (TradeBonusView) target;
                FTAutoTrack.trackViewOnClick(view);
                AnalyticsTracker.trackEvent("Click_activity_guide_close");
                bonusView.setVisibility(View.GONE);
                // The hide time is stored as a millisecond timestamp string, not as a boolean,
                // under "trade_list_bonus_hide".
                KeyValueStore.putString("trade_list_bonus_hide", String.valueOf(System.currentTimeMillis()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 24: {
                TradeItemOrdersView widget = (TradeItemOrdersView) target;
                FTAutoTrack.trackViewOnClick(view);
                final OrderDirection dir = widget.getOrderDirection();
                // The list is used without a null check, so it must be non-null here. An empty
                // list does nothing in either size branch.
                final List orderList = widget.getOrderList();
                // A missing or UNKNOWN direction ends the branch before any close, since both
                // close paths need a direction.
                if (dir == null || dir == OrderDirection.UNKNOWN) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                }
                // More than one order takes the batch close path. Exactly one order takes the
                // single close path, and that close runs only when the order is EXECUTED.
                if (orderList.size() > 1) {
                    Context context = widget.getContext();
                    if (context != null) {
                        EventTracker.trackActionEventByPage(0, "order_close_all", widget.getMSymbol(), dir == null ? "none" : dir.name().toLowerCase(Locale.ROOT));
                        // The instrument code is the type of the first order's instrument, or
                        // stays "" when that instrument or its type is null. For example, three
                        // orders whose first instrument type is null track "".
                        String instrumentCode = "";
                        if (!orderList.isEmpty()) {
                            OrderDetailsInfo detailsInfo = (OrderDetailsInfo) orderList.get(0);
                            InstrumentInfo instrumentInfo = detailsInfo.instrumentInfo;
                            if (instrumentInfo != null) {
                                String type = instrumentInfo.getType();
                                if (type != null) {
                                    instrumentCode = type;
                                }
                            }
                        }
                        EventTracker.trackCloseOrderBegin(instrumentCode, widget.getMSymbol(), "ivcloseall");
                        // The batch close gets the context, symbol, direction and whole list, and
                        // its callback is a DelegatingHandler bound to this widget with kind 4.
                        TradeActions.closeOrderBatch(context, widget.getMSymbol(), dir, orderList, 0, new DelegatingHandler(widget, 4));
                    }
                }
                else {
                    // An empty list has no order to close, so the branch ends after tracking.
                    if (orderList.size() == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        break;
                    }
                    OrderDetailsInfo orderDetailsInfo = (OrderDetailsInfo) orderList.get(0);
                    OrderInfo orderInfo = orderDetailsInfo.orderInfo;
                    if (orderInfo == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        break;
                    }
                    // Orders in any other status are left untouched, and not even the close event
                    // is tracked for them.
                    if (orderInfo.getStatus() == OrderStatus.EXECUTED) {
                        CategoriesMultipleItem item = widget.getItem();
                        EventTracker.trackActionEvent(
                                48,
                                item == null || !item.isFromFavorite ? "market" : "favorite",
                                "ivClose",
                                orderInfo.getInstrumentSymbol(),
                                "none",
                                null,
                                null);
                        TradeActions.closeSingleOrder(widget.getContext(), orderDetailsInfo, true, false, 0, null);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 25: {
                TradeItemSimpleView itemView = (TradeItemSimpleView) target;
                FTAutoTrack.trackViewOnClick(view);
                // The details page opens only when isDoubleClick returns true and the item has
                // quotation info. Otherwise the click is only tracked.
                if (AppUtils.isDoubleClick(view)) {
                    CategoriesMultipleItem item = itemView.item;
                    if (item != null && item.mQuotationInfo != null) {
                        // The "click_anim_closed" flag is stored before launching, and only when
                        // the details page is actually opened.
                        KeyValueStore.putBoolean("click_anim_closed", true, false);
                        TradeDetailsActivity.launch(
                                itemView.getContext(),
                                itemView.item.mQuotationInfo.getSymbol(),
                                "trade",
                                !itemView.item.isFromFavorite ? "market_page" : "favorite");
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 26: {
                TradeSortFilterView widget = (TradeSortFilterView) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isWithinInterval(300L) returns true, the click is dropped so the sort
                // dialog is not stacked again.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Context context = widget.getContext();
                // The dialog needs a FragmentActivity for its fragment manager. Any other context
                // means nothing is shown.
                FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity != null) {
                    // The dialog opens on the current tab and on the sort direction and label of
                    // the widget's current filter rule.
                    TradeListSortDialog dialog = TradeListSortDialog.Companion.getInstance(
                            widget.getTabCode(),
                            widget.getFilterRule().getSortDirection(),
                            widget.getFilterRule().getSortLabel()
                    );
                    // Sort choices come back through a DelegatingListener bound to this widget
                    // with kind 21.
                    dialog.setOnSortListener(new DelegatingListener(widget, 21));
                    UiUtils.showDialogForced(dialog, activity.getSupportFragmentManager(), "TradeListSortDialog");
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 27: {
                TradeTitle widget = (TradeTitle) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isWithinInterval(300L) returns true, the click is dropped and the search
                // page is not opened.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                SearchActivity.Companion.startActivity(widget.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 28: {
                ChangeEmailAddressDialog dialog = (ChangeEmailAddressDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // This branch exits with break and not return, which has the same effect because
                // nothing follows the switch.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                }
                // The dialog's own submitEmail does the submission. This branch adds only the
                // timing check and the tracking.
                dialog.submitEmail();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                // Reached by every kind without a case of its own, so such listeners must be built
                // with a ReleaseDormantDialog target.
                ReleaseDormantDialog dialog = (ReleaseDormantDialog) target;
                FTAutoTrack.trackViewOnClick(view);
                // When isWithinInterval(300L) returns true, the click is dropped and
                // onConfirmClick is not called.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                }
                dialog.onConfirmClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
