package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookButtonBase;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.login.DeviceAuthDialog;
import com.ft.sdk.FTAutoTrack;
import com.ixrerex.defaultui.view.DigitalIdentityFragment;
import com.ixrerex.defaultui.view.DocumentSelectionFragment;
import com.ixrerex.defaultui.view.UploadDocumentFragment;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.provider.IPeldaVik;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.view.MonitorFragment;
import com.zalnotix.module.trade.databinding.FrTradeRecommendBinding;
import com.zalnotix.module.trade.databinding.WidgetItemOrdersCardViewBinding;
import com.zalnotix.module.trade.databinding.WidgetLotInputMiniViewBinding;
import com.zalnotix.module.trade.dialog.TradeListFilterFavDialog;
import com.zalnotix.module.trade.dialog.TradeListFilterForexDialog;
import com.zalnotix.module.trade.dialog.TradeListFilterStockDialog;
import com.zalnotix.module.trade.dialog.TradeTabsManageDialog;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.search.view.SearchActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.trade.model.TradeTabInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.RecommendCallBack;
import com.zalnotix.module.trade.trade.view.TradeDataFragment;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.trade.view.TradeRecFragment;
import com.zalnotix.module.trade.widgets.AccountCouponView;
import com.zalnotix.module.trade.widgets.BatchTpslTipView;
import com.zalnotix.module.trade.widgets.EstimatedPLView;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.InstrumentStrategyView;
import com.zalnotix.module.trade.widgets.MiLotInputMiniView;
import com.zalnotix.module.trade.widgets.ZalnotixLeverageView;
import com.zalnotix.module.trade.widgets.PositionInnerOrderView;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;
import com.zalnotix.module.trade.widgets.ProfitLossTipView;
import com.zalnotix.module.trade.widgets.SearchBannerView;
import com.zalnotix.module.trade.widgets.TradeBonusView;
import com.zalnotix.module.trade.widgets.TradeItemSquareView;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import com.zalnotix.module.user.dialog.ReleaseDormantCloseDialog;
import com.zalnotix.module.user.funds.DemoFundsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.DialogHelper;
import action.LoginGuard;
import app.action.WebUrls;
import app.click.OperatorImageDialog;
import app.picker.TradeActions;
import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;
import app.util2.KeyValueStore;
import ui.keyboard.KeyboardUtils;
import app.util2.ToastUtils;
import analytics.EventTracker;
import locator.ServiceLocator2;
import order.OrderStatus;
import applicant.Action;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared click listener whose branch is chosen by type. The target must be the class that branch
 * casts to, or the click fails with a ClassCastException. Any type outside 0–28 falls to the
 * default branch, which casts the target to Action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int clickType = type;
        Object clickTarget = target;
        // Branches that handle the click here call FTAutoTrack first and
        // SensorsDataAutoTrackHelper last, on every path including skipped and early-exit ones, so
        // both trackers record each click exactly once. Types 4, 5, 6 and the default hand the
        // click entirely to a static helper and do no tracking here.
        switch (clickType){
            case 0:
                FacebookButtonBase button = (FacebookButtonBase) clickTarget;
                int buttonFlag = FacebookButtonBase.i;
                FTAutoTrack.trackViewOnClick(v);
                // When the class itself is in the ignore set, logging and the button's own
                // listeners are both skipped; only the Sensors tracking runs.
                if (CrashShieldHandler.isObjectCrashing(FacebookButtonBase.class)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    try {
                        Context buttonContext = button.getContext();

                        // Ignoring this one instance skips only the event logging. The button's
                        // listeners below still run.
                        if (!CrashShieldHandler.isObjectCrashing(button)) {
                            try {
                                InternalAppEventsLogger internalAppEventsLogger = InternalAppEventsLogger.b.createInstance(buttonContext, null);
                                String applicationId = button.b;
                                com.facebook.a_2 sdkInstance = com.facebook.a_2.a;
                                if (com.facebook.e_2.c()) {
                                    internalAppEventsLogger.a.i(null, applicationId);
                                }
                            } catch (Throwable loggerError) {
                                CrashShieldHandler.handleThrowable(loggerError, button);
                            }
                        }
                        // Listener d takes precedence over c. At most one of them runs per click.
                        View.OnClickListener onClickListener = button.d;
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        } else {
                            View.OnClickListener clickThroughListener = button.c;
                            if (clickThroughListener != null) {
                                clickThroughListener.onClick(v);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } catch (Throwable clickError) {
                        CrashShieldHandler.handleThrowable(clickError, FacebookButtonBase.class);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
                break;
            case 1:
                OperatorImageDialog imageDialog = (OperatorImageDialog) clickTarget;
                FTAutoTrack.trackViewOnClick(v);
                // The popup close is tracked while info is still readable, before the dialog is
                // dismissed.
                AnalyticsTracker.trackPopup(2, imageDialog.info.event);
                EventTracker.trackAdvertiseClick(0, "pop", imageDialog.info.showPosition, "none", imageDialog.info.link, imageDialog.info.event, "close");
                imageDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 2:
                MonitorFragment monitorFragment = (MonitorFragment) clickTarget;
                MonitorFragment.Companion monitorCompanion = MonitorFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
                FragmentActivity monitorActivity = monitorFragment.getActivity();
                // A fragment with no activity shows nothing, but the click is still tracked.
                if (monitorActivity != null) {
                    DialogHelper.showBottomTipDialogWithAction(monitorActivity, monitorActivity.getString(R.string.monitor_48h_change), monitorActivity.getString(R.string.monitor_quick_change_tip_desc), "", null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 3:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) clickTarget;
                DeviceAuthDialog.Companion deviceAuthCompanion = DeviceAuthDialog.Companion;
                FTAutoTrack.trackViewOnClick(v);
                deviceAuthDialog.U2();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 4:
                DigitalIdentityFragment.R2((DigitalIdentityFragment) clickTarget, v);
                break;
            case 5:
                DocumentSelectionFragment.S2((DocumentSelectionFragment) clickTarget, v);
                break;
            case 6:
                UploadDocumentFragment.T2((UploadDocumentFragment) clickTarget, v);
                break;
            case 7:
                OnboardFragment onboardFragment = (OnboardFragment) clickTarget;
                OnboardFragment.Companion onboardCompanion = OnboardFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
                // While throttled (300 ms) the click is only tracked, and onboarding is not
                // finished.
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    onboardFragment.finishOnboarding(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 8:
                PositionsCloseInfoActivity closeInfoActivity = (PositionsCloseInfoActivity) clickTarget;
                PositionsCloseInfoActivity.Companion closeInfoCompanion = PositionsCloseInfoActivity.Companion;
                FTAutoTrack.trackViewOnClick(v);
                DialogHelper.showSimpleBottomTipDialog(closeInfoActivity.activity, "", closeInfoActivity.getString(R.string.position_move_close_des));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 9:
                TradeDataFragment tradeDataFragment = (TradeDataFragment) clickTarget;
                FTAutoTrack.trackViewOnClick(v);
                // The disclaimer opens only when AppUtils.isDoubleClick returns true for this
                // view.
                if (AppUtils.isDoubleClick(v))
                {
                    DialogHelper.showSimpleBottomTipDialog(tradeDataFragment.getActivity(), tradeDataFragment.getString(R.string.strategy_disclaimer_title), tradeDataFragment.getString(R.string.disclaimer_content));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 10:
                TradeFavoriteFragment favoriteFragment = (TradeFavoriteFragment) clickTarget;
                TradeFavoriteFragment.Companion favoriteCompanion = TradeFavoriteFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
                // While throttled (500 ms) the search screen is not opened.
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    SearchActivity.Companion.startActivity(favoriteFragment.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 11:
                final TradeMarketFragment marketFragment = (TradeMarketFragment) clickTarget;
                TradeMarketFragment.Companion marketCompanion = TradeMarketFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);

                // Index 0 stands for the favourites tab and index n ≥ 1 for tabs[n - 1]. A
                // negative index is clamped to 0 and written back to the fragment.
                marketFragment.currentTabIndex = Math.max(marketFragment.currentTabIndex, 0);
                ArrayList tabs = TradeDataManager.Companion.shareManager().getTabs();
                // Skips when the index points past the tab list. For example, with 4 tabs index 5
                // gives 4 > 3 and is skipped, while index 4 reads tabs.get(3). With no tabs, index
                // 0 gives -1 > -1, which is false, so it still opens on "my_favorite".
                if (marketFragment.currentTabIndex - 1 > tabs.size() - 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    int tabIndex = marketFragment.currentTabIndex;
                    String selectedTabCode = tabIndex == 0 ? "my_favorite" : ((TradeTabInfo) tabs.get(tabIndex - 1)).getTabCode();
                    TradeTabsManageDialog manageDialog = TradeTabsManageDialog.Companion.getInstance(selectedTabCode);
                    // The fixed tag "TradeTabsManageDialog" identifies this dialog in the child
                    // fragment manager.
                    UiUtils.showDialogForced(manageDialog, marketFragment.getChildFragmentManager(), "TradeTabsManageDialog");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 12:
                TradeRecFragment recFragment = (TradeRecFragment) clickTarget;
                TradeRecFragment.Companion recCompanion = TradeRecFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
                // The batch add runs only when isClickAllowed permits a click within 1000 ms.
                if (AppUtils.isClickAllowed(1000L, v))
                {
                    // The return skips the tracking call at the end of this case, so the click is
                    // tracked here before leaving.
                    if (LoginGuard.showLoginIfNeeded()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    FrTradeRecommendBinding binding2 = recFragment.binding;
                    if (binding2 != null)
                    {
                        // The add button is disabled and the loading layout set to status 4 before
                        // the request goes out. Nothing in this branch re-enables it. Either step
                        // is skipped if the binding is null.
                        binding2.tvOneKeyAdd.setEnabled(false);
                    }

                    FrTradeRecommendBinding binding3 = recFragment.binding;
                    if (binding3 != null)
                    {
                        binding3.tradeLoadingLayout.setStatus(4);
                    }
                    // Collects the checked items in their visible order, then maps each one to its
                    // mSymbol. With nothing checked, trackOneClick gets 0 and the batch request is
                    // still submitted with an empty list.
                    List allItems = recFragment.visibleItems;
                    Collection checkedItems = (Collection)new ArrayList();
                    Iterator allIterator = allItems.iterator();
                    while (true) {
                        if (!allIterator.hasNext())
                        {
                            List selectedList = (List)checkedItems;
                            // Pre-sizes the symbol list to the selection's size. The 10 only
                            // applies to inputs that are not collections.
                            Collection symbolCollection = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedList, 10)));
                            Collection selectedCollection = selectedList;
                            Iterator selectedIterator = selectedCollection.iterator();
                            while (true) {
                                if (!selectedIterator.hasNext())
                                {
                                    List symbols = (List)symbolCollection;
                                    EventTracker.trackOneClick(symbols.size(), "none");
                                    // The provider is cast to IPeldaVik. Passing true
                                    // together with a RecommendCallBack bound to this fragment
                                    // sends the results back to it.
                                    Object peldaVik = ServiceLocator2.getInstance().peldaVik;
                                    ((IPeldaVik)peldaVik).submitBatchRequest(new RecommendCallBack(recFragment), symbols, true);
                                    break;
                                }
                                Object selectedElement = selectedIterator.next();
                                CategoriesMultipleItem selectedItem = (CategoriesMultipleItem)selectedElement;
                                QuotationInfo quotationInfo = selectedItem.mQuotationInfo;
                                // Items without quotation info skip the favourite event but still
                                // contribute their symbol below.
                                if (quotationInfo != null)
                                {
                                    EventTracker.trackFavoriteButtonClick(quotationInfo.getType(), selectedItem.mSymbol, "favorite_list");
                                }

                                Object symbolItem = selectedItem.mSymbol;
                                symbolCollection.add(symbolItem);
                            }
                            break;
                        }
                        Object element = allIterator.next();
                        CategoriesMultipleItem candidate = (CategoriesMultipleItem)element;
                        if (candidate.isChecked) {
                            checkedItems.add(element);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 13:
                AccountCouponView couponView = (AccountCouponView) clickTarget;
                int couponDefault = AccountCouponView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v))
                {
                    AccountCouponInfo actionCouponInfo = couponView.couponInfo;
                    if (actionCouponInfo != null)
                    {
                        // Action 0 opens the coupon link, 1 opens the deposit dialog with true,
                        // and 2 opens it with false. Any other index does nothing beyond tracking.
                        // Each case reads couponView.couponInfo again rather than reusing
                        // actionCouponInfo.
                        switch (actionCouponInfo.getActionIndex()) {
                            case 0:
                                AccountCouponInfo detailCoupon = couponView.couponInfo;
                                EventTracker.trackPositionPageCard("banner", "click", "detail", detailCoupon != null ? detailCoupon.getLink() : null);
                                AccountCouponInfo linkCoupon = couponView.couponInfo;
                                if (linkCoupon != null)
                                {
                                    String couponLink = linkCoupon.getLink();
                                    // The card event above has already been sent, even when the
                                    // link is null. A null link only stops the page from opening.
                                    if (couponLink != null)
                                    {
                                        WebActivity.Companion.startActivity(couponView.getContext(), couponLink);
                                    }
                                }
                                break;
                            case 1:
                                AccountCouponInfo depositCoupon = couponView.couponInfo;
                                EventTracker.trackPositionPageCard("banner", "click", "deposit", depositCoupon != null ? depositCoupon.getLink() : null);
                                couponView.showDepositDialog(true);
                                break;
                            case 2:
                                AccountCouponInfo tradeCoupon = couponView.couponInfo;
                                EventTracker.trackPositionPageCard("banner", "click", "trade", tradeCoupon != null ? tradeCoupon.getLink() : null);
                                couponView.showDepositDialog(false);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 14:
                BatchTpslTipView batchTipView = (BatchTpslTipView) clickTarget;
                int batchTipDefault = BatchTpslTipView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    batchTipView.setVisibility(View.GONE);
                    // Hiding the tip is stored under "batch_tpsl_tip_not_show", so the dismissal
                    // is kept beyond this view.
                    KeyValueStore.putBoolean("batch_tpsl_tip_not_show", true, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 15:
                EstimatedPLView estimatedPLView = (EstimatedPLView) clickTarget;
                int estimatedDefault = EstimatedPLView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    estimatedPLView.setVisibility(View.GONE);
                    // The key is built per label. For example, a label "X" writes false under
                    // "show_est_pl_X", so each label is hidden on its own.
                    KeyValueStore.putBoolean("show_est_pl_" + estimatedPLView.getLabel(), false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 16:
                InstrumentBuySellHeader buySellHeader = (InstrumentBuySellHeader) clickTarget;
                int layoutTypeLand = InstrumentBuySellHeader.LAYOUT_TYPE_LAND;
                FTAutoTrack.trackViewOnClick(v);
                // With no symbol the click does nothing except tracking.
                if (TextUtils.isEmpty(buySellHeader.symbol)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    if (AppUtils.isDoubleClick(v))
                    {
                        Context headerContext = buySellHeader.context;

                        // Without a context the network counts as unavailable
                        boolean netWorkState = false;
                        // Without a context no toast is shown and netWorkState stays false, so the
                        // click does nothing.
                        if (headerContext != null)
                        {
                            ConnectivityManager connectivityManager = (ConnectivityManager) headerContext.getSystemService("connectivity");
                            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null)
                            {
                                netWorkState = connectivityManager.getActiveNetworkInfo().isAvailable();
                            }

                            if (!netWorkState) {
                                ToastUtils.show(headerContext.getString(com.zalnotix.module.base.R.string.msg_net_work_rety));
                            }
                        }
                        if (netWorkState) {
                            // Without a header listener the star is not toggled at all, even when
                            // online.
                            if (buySellHeader.headerClickListener != null) {
                                if (LoginGuard.showLoginIfNeeded()) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    // The break leaves the case before the tracking call at its
                                    // end, so the click is tracked here first.
                                    break;
                                }
                                // Local state and icon are flipped before the listener is called,
                                // so the listener receives the new favourite value.
                                buySellHeader.favorite = !buySellHeader.favorite;
                                buySellHeader.favoriteIcon.setImageResource(buySellHeader.favorite ? R.drawable.svg_ic_star_checked : R.drawable.svg_ic_star_normal_h1);
                                InstrumentBuySellHeader.OnHeaderClickListener headerListener = buySellHeader.headerClickListener;
                                String headerSymbol = buySellHeader.symbol;
                                String headerType = buySellHeader.instrumentType;
                                boolean headerFavorite = buySellHeader.favorite;
                                headerListener.onFavoriteChanged(headerSymbol, headerType, headerFavorite);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 17:
                InstrumentStrategyView strategyView = (InstrumentStrategyView) clickTarget;
                int strategyTabIndex = InstrumentStrategyView.DEFAULT_TAB_INDEX;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    Context strategyContext = strategyView.getContext();
                    // With no context the trade record is not opened.
                    if (strategyContext != null)
                    {
                        IPeldaVik strategyProvider = ServiceLocator2.getInstance().peldaVik;
                        strategyProvider.openTradeRecord(strategyContext, strategyView.symbol, strategyView.currentStrategyId, "instrument_detail");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 18:
                MiLotInputMiniView lotInputView = (MiLotInputMiniView) clickTarget;
                int lotInputDefault = MiLotInputMiniView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    WidgetLotInputMiniViewBinding binding4 = lotInputView.getBinding();
                    // Focus is requested before the keyboard is shown so the input field receives
                    // it. Nothing happens if the view has no binding.
                    if (binding4 != null)
                    {
                        binding4.etInput.requestFocus();
                        KeyboardUtils.showKeyboard(lotInputView.getContext(), binding4.etInput);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 19:
                ZalnotixLeverageView leverageView = (ZalnotixLeverageView) clickTarget;
                int leverageDefault = ZalnotixLeverageView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                Context leverageContext = leverageView.getContext();
                if (leverageContext != null)
                {
                    OperationEntryInfo.ConfigInfo configInfo = leverageView.configInfo;
                    if (configInfo != null)
                    {
                        AnalyticsTracker.trackEvent(configInfo.event);
                        // The config event is tracked even when there is no link to open.
                        if (!TextUtils.isEmpty(configInfo.link))
                        {
                            WebActivity.Companion.startActivity(leverageContext, configInfo.link);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 20:
                PositionInnerOrderView innerOrderView = (PositionInnerOrderView) clickTarget;
                int innerOrderFlag = PositionInnerOrderView.DEFAULT_FLAG;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v))
                {
                    OrderDetailsInfo orderDetails = innerOrderView.orderDetails;
                    if (orderDetails != null)
                    {
                        // A highlighted view closes with mode 1, any other with mode 2.
                        int closeMode = innerOrderView.highlighted ? 1 : 2;
                        boolean executedState = orderDetails.orderInfo.getStatus() == OrderStatus.EXECUTED;
                        if (executedState)
                        {
                            InstrumentInfo instrumentInfo = orderDetails.instrumentInfo;
                            String instrumentType;
                            if (instrumentInfo != null)
                            {
                                instrumentType = instrumentInfo.getType();
                            }
                            else
                            {
                                instrumentType = null;
                            }

                            // The symbol falls back to "" when missing, but the type is passed as
                            // null.
                            String instrumentSymbol = "";
                            InstrumentInfo symbolInfo = orderDetails.instrumentInfo;
                            if (symbolInfo != null)
                            {
                                String symbolValue = symbolInfo.getSymbol();
                                if (symbolValue != null)
                                {
                                    instrumentSymbol = symbolValue;
                                }
                            }
                            EventTracker.trackCloseOrderBegin(instrumentType, instrumentSymbol, "ivclose");
                            // The analytics event name depends only on whether the view is
                            // highlighted.
                            String event = innerOrderView.highlighted ? "Btn_Chart_Position" : "Btn_Position_CloseOrder";
                            AnalyticsTracker.trackEvent(event);
                        }
                        // The credit tip is suppressed only for an executed order on a highlighted
                        // view. Every other combination shows it.
                        boolean showCreditTip = !executedState || !innerOrderView.highlighted;

                        // The listener is told whether the order was executed.
                        PositionInnerOrderView.ToggleListener toggleListener = new PositionInnerOrderView.ToggleListener(executedState, innerOrderView);
                        TradeActions.closeSingleOrder(innerOrderView.getContext(), orderDetails, executedState, showCreditTip, closeMode, toggleListener);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 21:
                PositionItemOrderCardView cardView = (PositionItemOrderCardView) clickTarget;
                int cardDefault = PositionItemOrderCardView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);

                WidgetItemOrdersCardViewBinding binding5 = cardView.binding;
                View rvOrders;
                if (binding5 != null && (rvOrders = binding5.rvOrders) != null)
                {
                    // Each click flips the orders list between VISIBLE and GONE. The expand flag,
                    // divider and arrow are all derived from the visibility read back afterwards,
                    // so they follow the list.
                    int visibility = rvOrders.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    rvOrders.setVisibility(visibility);
                    PositionOrderInfo cardOrderInfo = cardView.orderInfo;
                    if (cardOrderInfo != null)
                    {
                        // Stores the expanded state on the order info, presumably so a rebound
                        // card can restore it.
                        cardOrderInfo.setExpand(rvOrders.getVisibility() == View.VISIBLE);
                    }

                    View divider = binding5.divider;
                    if (divider != null)
                    {
                        // The divider is shown only while the list is expanded.
                        int dividerVisibility = rvOrders.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
                        divider.setVisibility(dividerVisibility);
                    }

                    int arrowRes = rvOrders.getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
                    ImageView ivDirection = binding5.ivDirection;
                    if (ivDirection != null)
                    {
                        ivDirection.setImageResource(arrowRes);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 22:
                ProfitLossTipView plTipView = (ProfitLossTipView) clickTarget;
                int plTipDefault = ProfitLossTipView.DEFAULT_STATE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(500L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    plTipView.setVisibility(View.GONE);
                    // Hiding the tip is stored under "pl_tip_not_show", so the dismissal is kept
                    // beyond this view.
                    KeyValueStore.putBoolean("pl_tip_not_show", true, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 23:
                SearchBannerView searchBannerView = (SearchBannerView) clickTarget;
                int searchBannerDefault = SearchBannerView.SEARCH_BANNER_DEFAULT;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    searchBannerView.setVisibility(View.GONE);
                    // Called with the current time and the key "search_banner_timeMillis". Its
                    // return value is not used.
                    KeyValueStore.putLong(System.currentTimeMillis(), "search_banner_timeMillis", false);
                    EventTracker.trackSearchListBanner(searchBannerView.templateId, searchBannerView.materialId, "close");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 24:
                // For this type the target is a plain Context, not the bonus view.
                Context bonusContext = (Context) clickTarget;
                int bonusDefault = TradeBonusView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v))
                {
                    AnalyticsTracker.trackEvent("Click_activity_guide");
                    String bonusUrl = WebUrls.getBonusUrl();
                    WebActivity.Companion.startActivity(bonusContext, bonusUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 25:
                TradeItemSquareView squareView = (TradeItemSquareView) clickTarget;
                int squareStatus = TradeItemSquareView.DEFAULT_STATUS;
                FTAutoTrack.trackViewOnClick(v);
                // A repeat click within 1000 ms is only tracked.
                if (AppUtils.isFastClick(1000L, v))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    CategoriesMultipleItem squareItem = squareView.item;
                    if (squareItem != null)
                    {
                        // The "click_anim_closed" flag is written before the details screen opens.
                        KeyValueStore.putBoolean("click_anim_closed", true, false);
                        Context squareContext = squareView.getContext();
                        String squareSymbol = squareItem.mQuotationInfo.getSymbol();
                        // Tells the details screen whether the item came from the favourites list
                        // or the market list.
                        String sourcePage = squareItem.isFromFavorite ? "favorite_page" : "market_page";

                        TradeDetailsActivity.launch(squareContext, squareSymbol, "trade", sourcePage);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 26:
                TradeSortFilterView sortFilterView = (TradeSortFilterView) clickTarget;
                int sortFilterDefault = TradeSortFilterView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    Context filterContext = sortFilterView.getContext();
                    FragmentActivity filterActivity;
                    if (filterContext instanceof FragmentActivity)
                    {
                        filterActivity = (FragmentActivity)filterContext;
                    }
                    else
                    {
                        filterActivity = null;
                    }

                    if (filterActivity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        BaseBottomSheetDialogFragment dialog = null;
                        boolean ignoreCase = true;
                        // The tab code is compared with "my_favorite", "SHARE" and "FX", in that
                        // order. A code matching none leaves dialog null, so no dialog is shown.
                        if (kotlin.text.StringsKt.equals(sortFilterView.tabCode, "my_favorite", ignoreCase))
                        {
                            TradeListFilterFavDialog favDialog = TradeListFilterFavDialog.Companion.getInstance(sortFilterView.filterRule.getFilterCategory(), sortFilterView.filterRule.getOnlyStatusOpen());
                            favDialog.setInputSession(new androidx.core.view.inputmethod.a_2(sortFilterView, 18));
                            dialog = favDialog;
                        }
                        else if (kotlin.text.StringsKt.contains(sortFilterView.tabCode, "SHARE", ignoreCase))
                        {
                            TradeListFilterStockDialog stockDialog = TradeListFilterStockDialog.Companion.getInstance(sortFilterView.filterRule.getFilterMarket(), sortFilterView.filterRule.getFilterIndustry());
                            dialog = stockDialog;
                            stockDialog.setImeCallback(new androidx.core.view.inputmethod.a_2(sortFilterView, 18));
                        }
                        else if (kotlin.text.StringsKt.equals(sortFilterView.tabCode, "FX", ignoreCase))
                        {
                            TradeListFilterForexDialog forexDialog = TradeListFilterForexDialog.Companion.getInstance(sortFilterView.filterRule.getFilterCurrency());
                            forexDialog.inputSession = new androidx.core.view.inputmethod.a_2(sortFilterView, 18);
                            dialog = forexDialog;
                        }

                        if (dialog != null)
                        {
                            String tagPrefix = "TradeListFilterDialog_";
                            BaseBottomSheetDialogFragment shownDialog = dialog;
                            String filterTabCode = sortFilterView.tabCode;
                            FragmentManager supportFragmentManager = filterActivity.getSupportFragmentManager();
                            // The tag is per tab. For example, tab code "FX" gives
                            // "TradeListFilterDialog_FX".
                            UiUtils.showDialogForced(shownDialog, supportFragmentManager, tagPrefix + filterTabCode);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
                break;
            case 27:
                ReleaseDormantCloseDialog dormantDialog = (ReleaseDormantCloseDialog) clickTarget;
                ReleaseDormantCloseDialog.Companion dormantCompanion = ReleaseDormantCloseDialog.Companion;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    // The activity is fetched before the dialog is dismissed. The open-live dialog
                    // is built on that activity, so dismissing this dialog afterwards does not
                    // take the new one with it.
                    FragmentActivity dormantActivity = dormantDialog.getActivity();
                    if (dormantActivity != null)
                    {
                        dormantDialog.trackClose("asses_now");
                        OpenStreamDialog openLiveDialog = new OpenStreamDialog(dormantActivity, NavigationTarget.GO_TO_OPEN_LIVE);
                        openLiveDialog.show();
                        // Dismissing with state loss allowed avoids an exception if the activity
                        // state has already been saved.
                        dormantDialog.dismissAllowingStateLoss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 28:
                DemoFundsDialog demoFundsDialog = (DemoFundsDialog) clickTarget;
                DemoFundsDialog.Companion demoCompanion = DemoFundsDialog.Companion;
                FTAutoTrack.trackViewOnClick(v);
                // Built from a string so the amount is exactly 5000, with no floating-point
                // conversion.
                BigDecimal demoAmount = new BigDecimal("5000");
                demoFundsDialog.setAmountDebounced(demoAmount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            default:
                Action applicantAction = (Action) clickTarget;
                // Every type not listed above ends here.
                com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView.a(applicantAction, v);

        }
    }
}
