/*
 * Routes clicks from many screens, dialogs and widgets through one View.OnClickListener, keyed by
 * an int code fixed at construction. onClick switches on that code, casts the stored target to the
 * class the case expects, and runs that screen's action: showing a tip or dialog, starting an
 * activity, toggling a view, or writing a preference flag. Many cases first pass a repeat-click
 * gate from AppUtils, and some check for a null activity, context or model before acting. A code
 * with no matching case does nothing, and neither tracker is called for it.
 */
package app.dispatch;


import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.view.MonitorFragment;
import com.zalnotix.module.trade.databinding.WidgetItemOrdersCardViewBinding;
import com.zalnotix.module.trade.databinding.WidgetLotInputMiniViewBinding;
import com.zalnotix.module.trade.dialog.TradeTabsManageDialog;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;
import com.zalnotix.module.trade.search.view.SearchActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.trade.model.TradeTabInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.TradeDataFragment;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.widgets.AccountCouponView;
import com.zalnotix.module.trade.widgets.EstimatedPLView;
import com.zalnotix.module.trade.widgets.InstrumentStrategyView;
import com.zalnotix.module.trade.widgets.MiLotInputMiniView;
import com.zalnotix.module.trade.widgets.ZalnotixLeverageView;
import com.zalnotix.module.trade.widgets.PositionInnerOrderView;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;
import com.zalnotix.module.trade.widgets.SearchBannerView;
import com.zalnotix.module.trade.widgets.TradeBonusView;
import com.zalnotix.module.trade.widgets.TradeItemSquareView;
import com.zalnotix.module.user.dialog.ReleaseDormantCloseDialog;
import com.zalnotix.module.user.funds.DemoFundsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.DialogHelper;
import app.action.WebUrls;
import app.click.OperatorImageDialog;
import app.picker.TradeActions;
import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;
import app.util.KeyValueStore;
import ui.keyboard.KeyboardUtils;
import analytics.EventTracker;
import locator.ServiceLocator2;
import order.OrderStatus;


import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Shared click listener whose branch is chosen by type. The target must be the class that branch
 * casts to, or the click fails with a ClassCastException. Types with no branch do nothing (the
 * other version's branches are in ClickDispatcherOtherCases.java, not built).
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch case in onClick. It is final and set once, so a given listener always runs
     * the same branch.
     */
    public final int type;
    /**
     * The object the chosen branch casts and acts on. It is kept as Object so one listener class
     * can serve unrelated targets, and it is final, so the pairing with type cannot change after
     * construction.
     */
    public final Object target;

    /**
     * Takes the target first and the type code second. The pairing must match the case's cast,
     * because nothing checks it here.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Both fields are copied to locals once, and every branch reads only these copies.
        int clickType = type;
        Object clickTarget = target;
        // Branches that handle the click here call FTAutoTrack first and
        // SensorsDataAutoTrackHelper last, on every path including skipped and early-exit ones, so
        // both trackers record each click exactly once.
        switch (clickType){
            // Closing the operator image popup. It logs the close to both analytics helpers using
            // the popup info's event, position and link before dismissing it.
            case 1:
                OperatorImageDialog imageDialog = (OperatorImageDialog) clickTarget;
                FTAutoTrack.trackViewOnClick(v);
                AnalyticsTracker.trackPopup(2, imageDialog.info.event);
                EventTracker.trackAdvertiseClick(0, "pop", imageDialog.info.showPosition, "none", imageDialog.info.link, imageDialog.info.event, "close");
                // Dismissal comes after the tracking calls, so the info fields are read while the
                // dialog is still showing.
                imageDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 2:
                MonitorFragment monitorFragment = (MonitorFragment) clickTarget;
                MonitorFragment.Companion monitorCompanion = MonitorFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
                FragmentActivity monitorActivity = monitorFragment.getActivity();
                // getActivity returns null once the fragment is detached, so the tip dialog is
                // only built when an activity exists to host it.
                if (monitorActivity != null) {
                    DialogHelper.showBottomTipDialogWithAction(monitorActivity, monitorActivity.getString(R.string.monitor_48h_change), monitorActivity.getString(R.string.monitor_quick_change_tip_desc), "", null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            // Onboarding skip. The interval gate drops repeated taps, so finishOnboarding(true)
            // runs at most once per accepted tap.
            case 7:
                OnboardFragment onboardFragment = (OnboardFragment) clickTarget;
                OnboardFragment.Companion onboardCompanion = OnboardFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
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
                // The dialog is hosted on the activity's own activity field, while the string is
                // read from the activity itself.
                DialogHelper.showSimpleBottomTipDialog(closeInfoActivity.activity, "", closeInfoActivity.getString(R.string.position_move_close_des));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 9:
                TradeDataFragment tradeDataFragment = (TradeDataFragment) clickTarget;
                FTAutoTrack.trackViewOnClick(v);
                // The disclaimer dialog opens only when AppUtils.isDoubleClick(v) returns true.
                // Otherwise only the two trackers run.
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
                // This case uses a wider interval, 500L, than the 300L used by the other
                // isWithinInterval cases. The search screen starts only when the gate does not
                // trip.
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    SearchActivity.Companion.startActivity(favoriteFragment.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            // Opens the tab manager dialog with the currently selected tab preselected. Tab
            // position 0 is the favourites tab, and position n (n ≥ 1) is entry n-1 of the shared
            // tab list.
            case 11:
                final TradeMarketFragment marketFragment = (TradeMarketFragment) clickTarget;
                TradeMarketFragment.Companion marketCompanion = TradeMarketFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);

                // Clamps a negative currentTab to 0 and writes it back to the fragment, so the
                // later index math never sees a negative value.
                marketFragment.currentTab = Math.max(marketFragment.currentTab, 0);
                ArrayList tabs = TradeDataManager.Companion.shareManager().getTabs();
                // Skips the dialog when currentTab exceeds the list size. For example, with 3
                // tabs, currentTab 3 reads tabs.get(2), while currentTab 4 gives 3 > 2 and is
                // skipped. With an empty list, currentTab 0 gives -1 > -1, which is false, so
                // "my_favorite" is used.
                if (marketFragment.currentTab - 1 > tabs.size() - 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    int tabIndex = marketFragment.currentTab;
                    String selectedTabCode = tabIndex == 0 ? "my_favorite" : ((TradeTabInfo) tabs.get(tabIndex - 1)).getTabCode();
                    TradeTabsManageDialog manageDialog = TradeTabsManageDialog.Companion.getInstance(selectedTabCode);
                    // showDialogForced is given the child fragment manager and a fixed tag, so the
                    // dialog belongs to this fragment rather than the activity.
                    UiUtils.showDialogForced(manageDialog, marketFragment.getChildFragmentManager(), "TradeTabsManageDialog");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 13:
                AccountCouponView couponView = (AccountCouponView) clickTarget;
                int couponDefault = AccountCouponView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                // Coupon banner. It acts only when isDoubleClick returns true and a coupon is set.
                // The coupon's action index picks the branch, and an index other than 0, 1 or 2
                // does nothing beyond the trackers.
                if (AppUtils.isDoubleClick(v))
                {
                    AccountCouponInfo actionCouponInfo = couponView.getCouponInfo();
                    if (actionCouponInfo != null)
                    {
                        switch (actionCouponInfo.getActionIndex()) {
                            // Index 0 is the detail action. getCouponInfo is re-read here and
                            // again before opening, and each read is null-checked. The web page
                            // opens only when the link is non-null, but the tracking call still
                            // runs with a null link.
                            case 0:
                                AccountCouponInfo detailCoupon = couponView.getCouponInfo();
                                EventTracker.trackPositionPageCard("banner", "click", "detail", detailCoupon != null ? detailCoupon.getLink() : null);
                                AccountCouponInfo linkCoupon = couponView.getCouponInfo();
                                if (linkCoupon != null)
                                {
                                    String couponLink = linkCoupon.getLink();
                                    if (couponLink != null)
                                    {
                                        WebActivity.Companion.startActivity(couponView.getContext(), couponLink);
                                    }
                                }
                                break;
                            // Indices 1 and 2 both open the same deposit dialog, differing only in
                            // the boolean passed (true for deposit, false for trade) and the
                            // tracked label.
                            case 1:
                                AccountCouponInfo depositCoupon = couponView.getCouponInfo();
                                EventTracker.trackPositionPageCard("banner", "click", "deposit", depositCoupon != null ? depositCoupon.getLink() : null);
                                couponView.showDepositDialog(true);
                                break;
                            case 2:
                                AccountCouponInfo tradeCoupon = couponView.getCouponInfo();
                                EventTracker.trackPositionPageCard("banner", "click", "trade", tradeCoupon != null ? tradeCoupon.getLink() : null);
                                couponView.showDepositDialog(false);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            // Dismissing the estimated P&L view. It is hidden immediately, and a false flag is
            // persisted so it stays hidden.
            case 15:
                EstimatedPLView estimatedPLView = (EstimatedPLView) clickTarget;
                int estimatedDefault = EstimatedPLView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    estimatedPLView.setVisibility(View.GONE);
                    // The key is built per label, so each label has its own flag. For example, the
                    // label "A" writes "show_est_pl_A", and hiding one label's view leaves the
                    // others' flags untouched.
                    KeyValueStore.putBoolean("show_est_pl_" + estimatedPLView.getLabel(), false, false);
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
                    if (strategyContext != null)
                    {
                        // The trade provider is fetched from ServiceLocator2 at click time. It
                        // opens the trade record for the view's symbol and current strategy id,
                        // tagged with the source "instrument_detail".
                        ITradeProvider strategyProvider = ServiceLocator2.getInstance().tradeProvider;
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
                    if (binding4 != null)
                    {
                        // Focus is requested before showing the soft keyboard, so the keyboard
                        // attaches to the input field. A null binding skips both steps.
                        binding4.etInput.requestFocus();
                        KeyboardUtils.showSoftInput(lotInputView.getContext(), binding4.etInput);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            // The config event is tracked whenever config info exists, even when there is no link.
            // TextUtils.isEmpty treats both null and "" as empty, so no web page opens for either.
            case 19:
                ZalnotixLeverageView leverageView = (ZalnotixLeverageView) clickTarget;
                int leverageDefault = ZalnotixLeverageView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                Context leverageContext = leverageView.getContext();
                if (leverageContext != null)
                {
                    OperationEntryInfo.ConfigInfo configInfo = leverageView.getConfigInfo();
                    if (configInfo != null)
                    {
                        AnalyticsTracker.trackEvent(configInfo.event);
                        if (!TextUtils.isEmpty(configInfo.link))
                        {
                            WebActivity.Companion.startActivity(leverageContext, configInfo.link);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            // Closing a single order from a position row. It runs only after isDoubleClick returns
            // true and when order details are present.
            case 20:
                PositionInnerOrderView innerOrderView = (PositionInnerOrderView) clickTarget;
                int innerOrderFlag = PositionInnerOrderView.DEFAULT_FLAG;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v))
                {
                    OrderDetailsInfo orderDetails = innerOrderView.orderDetails;
                    if (orderDetails != null)
                    {
                        // Highlighted rows pass close mode 1, and others pass 2.
                        int closeMode = innerOrderView.highlighted ? 1 : 2;
                        // Only executed orders log the close-begin and button events. The
                        // execution state is also passed on to closeSingleOrder and its toggle
                        // listener.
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

                            // The symbol falls back to "" when the instrument or its symbol is
                            // missing, while the type is left null in the same case.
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
                            String event = innerOrderView.highlighted ? "Btn_Chart_Position" : "Btn_Position_CloseOrder";
                            AnalyticsTracker.trackEvent(event);
                        }
                        // The credit tip is suppressed only when the order is executed and the row
                        // is highlighted. In the other three combinations it is shown.
                        boolean showCreditTip = !executedState || !innerOrderView.highlighted;

                        PositionInnerOrderView.ToggleListener toggleListener = new PositionInnerOrderView.ToggleListener(executedState, innerOrderView);
                        TradeActions.closeSingleOrder(innerOrderView.getContext(), orderDetails, executedState, showCreditTip, closeMode, toggleListener);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            // Expands or collapses the order list inside a position card. The list visibility is
            // flipped first, then the model flag, divider and arrow are each set from the new
            // visibility so they stay in step.
            case 21:
                PositionItemOrderCardView cardView = (PositionItemOrderCardView) clickTarget;
                int cardDefault = PositionItemOrderCardView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);

                WidgetItemOrdersCardViewBinding binding5 = cardView.binding;
                View rvOrders;
                if (binding5 != null && (rvOrders = binding5.rvOrders) != null)
                {
                    // VISIBLE becomes GONE, and any other state (GONE or INVISIBLE) becomes
                    // VISIBLE.
                    int visibility = rvOrders.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    rvOrders.setVisibility(visibility);
                    PositionOrderInfo cardOrderInfo = cardView.positionInfo;
                    if (cardOrderInfo != null)
                    {
                        // The expanded state is stored on the position model as well as on the
                        // view.
                        cardOrderInfo.setExpand(rvOrders.getVisibility() == View.VISIBLE);
                    }

                    View divider = binding5.divider;
                    if (divider != null)
                    {
                        int dividerVisibility = rvOrders.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
                        divider.setVisibility(dividerVisibility);
                    }

                    // After the flip, an open list shows the up arrow and a closed list shows the
                    // down arrow.
                    int arrowRes = rvOrders.getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
                    ImageView ivDirection = binding5.ivDirection;
                    if (ivDirection != null)
                    {
                        ivDirection.setImageResource(arrowRes);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            // Closing the search banner hides it and stores the current time in milliseconds under
            // "search_banner_timeMillis". It then tracks the close with the banner's template and
            // material ids.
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
                    KeyValueStore.putLong(System.currentTimeMillis(), "search_banner_timeMillis", false);
                    EventTracker.trackSearchListBanner(searchBannerView.getTemplateId(), searchBannerView.getMaterialId(), "close");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 24:
                // In this case the target is cast to Context, not to a view, so the caller must
                // pass a Context.
                Context bonusContext = (Context) clickTarget;
                int bonusDefault = TradeBonusView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                // The bonus page opens only when isDoubleClick returns true. Its URL comes from
                // WebUrls.getBonusUrl at click time.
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
                // This case uses isFastClick with 1000L instead of the interval helper. A tap it
                // flags as fast only reaches the trackers.
                if (AppUtils.isFastClick(1000L, v))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    CategoriesMultipleItem squareItem = squareView.item;
                    if (squareItem != null)
                    {
                        // The "click_anim_closed" flag is set to true before the detail screen
                        // starts, and only when the item is non-null.
                        KeyValueStore.putBoolean("click_anim_closed", true, false);
                        Context squareContext = squareView.getContext();
                        String squareSymbol = squareItem.mQuotationInfo.getSymbol();
                        // The source page passed to the detail screen depends on the item's
                        // isFromFavorite flag: "favorite_page" or "market_page".
                        String sourcePage = squareItem.isFromFavorite ? "favorite_page" : "market_page";

                        TradeDetailsActivity.launch(squareContext, squareSymbol, "trade", sourcePage);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
                    FragmentActivity dormantActivity = dormantDialog.getActivity();
                    if (dormantActivity != null)
                    {
                        // The close is tracked first, then the new dialog is shown on the same
                        // activity, and only then is this dialog dismissed. The whole step is
                        // skipped if the dialog has no activity.
                        dormantDialog.trackClose("asses_now");
                        OpenStreamDialog openLiveDialog = new OpenStreamDialog(dormantActivity, NavigationTarget.GO_TO_OPEN_LIVE);
                        openLiveDialog.show();
                        // dismissAllowingStateLoss lets the dismissal go through even if the
                        // activity has already saved its state, where a plain dismiss would throw.
                        dormantDialog.dismissAllowingStateLoss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            case 28:
                DemoFundsDialog demoFundsDialog = (DemoFundsDialog) clickTarget;
                DemoFundsDialog.Companion demoCompanion = DemoFundsDialog.Companion;
                FTAutoTrack.trackViewOnClick(v);
                // The amount is built from the string "5000", giving an exact BigDecimal with
                // scale 0. It is handed to the dialog's debounced setter, and this case has no
                // repeat-click gate of its own.
                BigDecimal demoAmount = new BigDecimal("5000");
                demoFundsDialog.setAmountDebounced(demoAmount);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;

        }
    }
}
