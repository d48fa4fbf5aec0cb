// Cases 3, 6, 17, 18 and 26 of app.click.ClickDispatcher from another version: nothing constructs them and they name the left-out PositionItemHeadView (17), EidasHelpFragment.S2 (R8), ChartFragment.fullScreenTipGroup/loadErrorDialog/mActivity/mContext with SymbolPortraitFragment.getCurrentInterval/hasSelectedTab/selectedTabIndex and camera2.interop.c_2, PositionItemOrderCardView.inPositionPage, and PopTradeListMenuBinding.sortItem/editFavoriteItem/displayItem/switchRow/favoriteDivider with navigation.a_2 / datepicker.DemoFundsCommitListener, which exist nowhere; moved out unchanged so that ClickDispatcher compiles. Not built.
import android.app.Dialog;
import android.view.Gravity;
import app.lambdas.CallbackAdapter;
import app.picker.TradeActions;
import com.ixrerex.defaultui.view.EidasHelpFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.manager.CommonFlagManager;
import com.zalnotix.module.trade.databinding.PopTradeListMenuBinding;
import com.zalnotix.module.trade.gpt.CheckedChangeDispatcher;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.TradeFullActivity;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;
import com.zalnotix.module.trade.widgets.TradeListMenuPop;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import java.util.Locale;
import order.OrderDirection;
import razerdp.basepopup.BasePopupWindow;
            case 3: {
                // The fragment and the clicked view are passed to the static helper with no
                // tracking here.
                EidasHelpFragment.S2((EidasHelpFragment) target, v);
                return;
            }
            case 6: {
                final ChartFragment _this = (ChartFragment) target;
                // A fast click returns early after closing tracking, so neither the flag, the tip
                // nor the full-screen screen is touched.
                if (AppUtils.isFastClick(1000L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The flag is stored before the WebView probe, so the tip stays dismissed even
                // when loading later fails.
                KeyValueStore.putBoolean("trade_full_screen_show", true, false);
                if (_this.fullScreenTipGroup != null) {
                    _this.fullScreenTipGroup.setVisibility(View.GONE);
                }
                // Probe whether a WebView can be created before opening the full-screen chart
                boolean canLoadWebView;
                try {
                    // The probe view is destroyed at once. Only Exception is caught, so an Error
                    // thrown while creating it still propagates out of onClick.
                    new EasyBridgeWebView(_this.mContext).destroy();
                    canLoadWebView = true;
                } catch (Exception e) {
                    canLoadWebView = false;
                }
                // Without a working WebView the chart cannot load, so an error dialog is shown instead
                if (!canLoadWebView) {
                    // The dialog is built once and cached in loadErrorDialog for later failures. A
                    // null activity leaves it null, so nothing is shown.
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
                            // A non-cancelable dialog cannot be dismissed with the back key or by
                            // touching outside, so only its button closes it.
                            createSingleButtonDialog.setCancelable(false);
                        }
                    }
                    Dialog loadErrorDialog = _this.loadErrorDialog;
                    // The isShowing check stops a second show() on a dialog that is already
                    // visible.
                    if (loadErrorDialog != null && !loadErrorDialog.isShowing()) {
                        _this.loadErrorDialog.show();
                    }
                } else if (_this.getParentFragment() instanceof SymbolPortraitFragment) {
                    SymbolPortraitFragment symbolPortraitFragment = (SymbolPortraitFragment) _this.getParentFragment();
                    String symbol = _this.symbol;
                    String interval = symbolPortraitFragment.getCurrentInterval();
                    // The tab index falls back to 0 when no tab is selected. For example,
                    // hasSelectedTab false with selectedTabIndex 3 still opens tab 0.
                    int i = symbolPortraitFragment.hasSelectedTab ? symbolPortraitFragment.selectedTabIndex : 0;
                    TradeFullActivity.Companion.startActivity(symbolPortraitFragment.hostActivity, symbol, interval, i);
                } else {
                    // Without that parent fragment, only the symbol is passed, with no interval or
                    // tab.
                    TradeFullActivity.startActivity(_this.mActivity, _this.symbol);
                }
                // Reached by all three branches after the fast-click check, so the tracking pair
                // is closed once per click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 18: {
                final PositionItemOrderCardView _this = (PositionItemOrderCardView) target;
                if (AppUtils.isDoubleClick(v)) {
                    int closeFlag;
                    // The same flag, 1 on the position page and 2 elsewhere, is sent both to the
                    // event and to closeOrderBatch.
                    if (_this.inPositionPage) {
                        closeFlag = 1;
                    } else {
                        closeFlag = 2;
                    }
                    String symbol = _this.symbol;
                    OrderDirection orderDirection = _this.direction;
                    EventTracker.trackActionEventByPage(
                            closeFlag,
                            "order_close_all",
                            symbol,
                            orderDirection != null ? orderDirection.name().toLowerCase(Locale.ROOT) : "none");
                    PositionOrderInfo positionOrderInfo = _this.positionOrderInfo;
                    // A null positionOrderInfo sends a null instrument type and, below, a null
                    // order list.
                    EventTracker.trackCloseOrderBegin(positionOrderInfo != null ? positionOrderInfo.getInstrumentType() : null, _this.symbol, "ivcloseall");
                    TradeActions.closeOrderBatch(
                            _this.getContext(),
                            _this.symbol,
                            _this.direction,
                            _this.positionOrderInfo != null ? _this.positionOrderInfo.getOrders() : null,
                            closeFlag,
                            new CallbackAdapter(_this, 1));
                }
                // This runs whether or not the double-click check passed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            case 26: {
                final TradeSortFilterView _this = (TradeSortFilterView) target;
                TradeListMenuPop popupWindow;
                PopTradeListMenuBinding binding;
                Context context2 = _this.getContext();
                // A null context skips the whole popup, but the click is still tracked.
                if (context2 != null) {
                    String str = _this.tabCode;
                    popupWindow = new TradeListMenuPop(context2);
                    // source starts as "" and is replaced by the tab code once the popup is set
                    // up.
                    popupWindow.source = "";
                    PopTradeListMenuBinding create = PopTradeListMenuBinding.bind(popupWindow.createPopupById(R.layout.pop_trade_list_menu));
                    binding = create;
                    popupWindow.setContentView(binding != null ? binding.rootView : null);
                    popupWindow.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
                    // The gravity follows the content view's layout direction: START|TOP for
                    // right-to-left, END|TOP otherwise.
                    popupWindow.setPopupGravity(UiUtils.isRtlView(popupWindow.getContentView()) ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP);
                    popupWindow.setAutoMirrorEnable(true);
                    popupWindow.setBackground(0);
                    popupWindow.source = str;
                    // The comparison ignores case, so "MY_FAVORITE" also shows the favorite rows.
                    // A null tab code yields false and hides them.
                    boolean show = kotlin.text.StringsKt.equals(str, "my_favorite",true);
                    if (binding != null) {
                        PopTradeListMenuBinding popTradeListMenuBinding = binding;
                        popTradeListMenuBinding.editFavoriteItem.setVisibility(show ? View.VISIBLE : View.GONE);
                        popTradeListMenuBinding.favoriteDivider.setVisibility(show ? View.VISIBLE : View.GONE);
                        SwitchButton switchButton = popTradeListMenuBinding.codePrioritySwitch;
                        CommonFlagManager.Companion.shareManager();
                        // The switch gets its starting state from CommonFlagManager without firing
                        // a change event, and its listener is only attached further down.
                        switchButton.setCheckedImmediatelyNoEvent(CommonFlagManager.isCodePriority());
                    }
                    PopTradeListMenuBinding binding2 = binding;
                    if (binding2 != null) {
                        // Each row gets a dispatcher holding the popup (or the binding) with its
                        // own id; what each row does is decided by those dispatchers.
                        binding2.sortItem.setOnClickListener(new ClickDispatcher2(popupWindow, 26));
                        binding2.editFavoriteItem.setOnClickListener(new DispatchingClickListener(popupWindow, 18));
                        binding2.displayItem.setOnClickListener(new androidx.navigation.a_2(popupWindow, 18));
                        binding2.switchRow.setOnClickListener(new com.google.android.material.datepicker.DemoFundsCommitListener(binding, 19));
                        binding2.codePrioritySwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(popupWindow, 1));
                    }
                    // The popup is anchored to the clicked sort-filter view itself.
                    popupWindow.showPopupWindow(_this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
import com.zalnotix.module.trade.widgets.PositionItemHeadView;
            case 17: {
                final PositionItemHeadView _this = (PositionItemHeadView) target;
                if (AppUtils.isDoubleClick(v)) {
                    // The details screen opens with "close_all" and "positions_page" only when the
                    // double-click check passes.
                    TradeDetailsActivity.launch(_this.getContext(), _this.getSymbol(), "close_all", "positions_page");
                }
                // This runs whether or not the screen was opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
