/*
 * Shows one instrument's detail screen in portrait. It reads the instrument passed in its
 * arguments, fills the title, buy/sell header, quick-trade panel and order head, and embeds a
 * chart fragment. When the presenter returns strategy data, it adds the data, price-range,
 * strategy, index and news child fragments and a horizontal tab strip that scrolls to each
 * section. EventBus pushes for quotes, status, orders and login keep symbol, quotation, statusCode
 * and lastOrderCount current from onCreate until onDetach. Quick-trade amounts go through
 * CreateOrderVM, and a material content is shown as a web dialog after a one-second countdown or
 * when the screen is left.
 */
package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.information.news.view.InstrumentNewsFragment
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.app.home.vm.HomeBranchFunction
import com.zalnotix.module.base.ui.activity.SuperActivity
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.RewardSelectInfo
import com.zalnotix.module.core.provider.IInformationProvider
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.H5MaterialFragment
import com.zalnotix.module.core.web.RewardOptionsDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.view.PriceAlertsActivity
import com.zalnotix.module.trade.databinding.FragmentSymbolPortraitBinding
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.dialog.TradeCalendarDialog
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CreateOrderInfo
import com.zalnotix.module.trade.trade.model.DetailItemInfo
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo
import com.zalnotix.module.trade.trade.model.InstrumentDetailParamInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo
import com.zalnotix.module.trade.trade.presenter.SymbolPortraitPresenter
import com.zalnotix.module.trade.trade.vm.CreateOrderVM
import com.zalnotix.module.trade.widgets.FavInsertTipView
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader
import com.zalnotix.module.trade.widgets.InstrumentNoticeItemView
import analytics.EventTracker
import servicelocator.AppUtils
import app.callbacks.DelegatingListener
import app.callbacks.DispatchingRunnable
import app.click.ClickDispatcher2
import app.action.DialogHelper
import app.action.ShareDialog2
import app.action.SocialShareHelper
import app.action.WebUrls
import notice.ITradeDetailPresenter
import notice.NoticePresenter
import notice.NoticeView
import trade.event.BuySellDirectChangeEvent
import trade.event.Flag
import trade.event.OrderEvent
import app.dispatch.ActionHandler
import chart.ChartEvent
import mvp.PresenterBinding
import order.OrderDirection
import order.OrderEventType
import app.trade.callbacks.PositionCallback
import locator.ServiceLocator2
import app.picker.CurrencyConverter
import app.picker.TradeActions
import app.util.BitmapUtils
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.StringUtils
import app.util.ToastUtils
import app.util.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements NoticeView, so the presenter reached through mvpDelegate pushes strategy data,
 * notices, material, QR URLs and operation impressions back into the overrides below; until
 * initData has read a quote, symbol stays empty and most of those paths do nothing.
 */
@PresenterBinding(SymbolPortraitPresenter::class)
class SymbolPortraitFragment :
    MvpVBFragment<FragmentSymbolPortraitBinding, NoticeView, NoticePresenter>(),
    NoticeView {

    // region fields

    var indexPeriod: String? = null
    /**
     * Taken from the InstrumentDetailParamInfo argument in initData. If that argument is missing
     * or of another type this stays null and initData sets up nothing; with a detail but no quote,
     * only the module-view tracking event is sent.
     */
    var detailInfo: InstrumentDetailInfo? = null
    /**
     * Set when initData commits the chart; onShareClick and showQrCode return early while it is
     * null, because the shared image is drawn from its content layout.
     */
    var chartFragment: ChartFragment? = null
    /**
     * Latest quote for symbol: first the one from the arguments, then each matching QuotationInfo
     * pushed to onQuotationWSEvent; priceDiff and the top header's change info are read from it.
     */
    var quotation: QuotationInfo? = null
    /**
     * Dismissed with state loss allowed on configuration change and on detach, and cleared on
     * detach.
     */
    var calendarDialog: TradeCalendarDialog? = null
    /**
     * Created on the first tap on the order head's list and reused after that;
     * dismissOrShowPending closes it when its dialog is showing.
     */
    var positionFragment: SymbolPositionFragment? = null
    /**
     * Reused by showQrCode, so each share overwrites the texts and images from the previous one.
     */
    var shareDialog: ShareDialog2? = null
    /**
     * Handle of the running material countdown; disposeCountdown disposes it and sets it back to
     * null.
     */
    var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * First content of the material response, stamped with the login state when it arrived;
     * cleared once shown, or by checkLoginChanged when the login state no longer matches that
     * stamp.
     */
    var material: MaterialResponseInfo.Content? = null
    /**
     * Order count for symbol at the last refresh; refreshOrders shows the order head only when
     * this was 0 and the new count is not.
     */
    var lastOrderCount = 0
    /**
     * Scoped to this fragment through ViewModelProvider in onCreate, so it outlives view
     * recreation but not the fragment.
     */
    var createOrderVM: CreateOrderVM? = null
    /**
     * Null until the quick-trade view reports its first amount; onAmountUpdated uses that null to
     * spot the first report, and updateQuickTrade and onStarted do nothing while it is null.
     */
    var lots: BigDecimal? = null
    /**
     * Copy of the quick_open preference taken by refreshQuickTradeView; it chooses between opening
     * a position directly and the host activity's order flow, and currentRewardInfo returns null
     * while it is false.
     */
    var quickOpen = false
    /**
     * Becomes true on the first amount report and never goes back to false; onVisible refreshes
     * quick trade only after that and only while the panel is visible.
     */
    var quickTradeTouched = false
    var pendingRefresh = false
    /**
     * Unregistered from the host activity in onDestroyView when it is set.
     */
    var keyboardListener: KeyboardVisibilityListener? = null
    /**
     * Ticks counted by startMaterialTimer. It is reset only when the countdown shows the material
     * or when a login change drops it, so a timer restarted in onVisible carries on from the old
     * count.
     */
    var retryCount = 0

    /** Activities in the instrument's reward aggregate (ActionHandler kind 10). */
    var totalCount = 0
    /**
     * Tab entries in section order: Market from initData, then PriceChange and Indicator from
     * showStrategyDetail. Each engTitle is a key that findSectionView maps to a container.
     */
    val detailItems = ArrayList<DetailItemInfo>()
    var tabAdapter: DetailTabAdapter? = null
    /**
     * Index of the tab that selectDetailTab last scrolled to.
     */
    var selectedIndex = 0
    /**
     * Daily change as a percentage: the quote's fractional value times 100, so 0.5 becomes 50.0.
     * It is passed to the data and price-range fragments.
     */
    var dailyChangePercent: BigDecimal? = null
    /**
     * Buy price minus sell price of the current quote, e.g. 1.2345 − 1.2340 = 0.0005. It is sent
     * in quick-trade, reward and open-position requests, as "0" in the string requests while it is
     * null.
     */
    var priceDiff: BigDecimal? = null
    /**
     * Set from isBuy by submitQuickOrder before each quick order is built.
     */
    var orderDirection: OrderDirection = OrderDirection.UNKNOWN
    /**
     * Trading status for symbol, cached from TradeDataManager in initData and updated by
     * StatusInfo pushes; 1 is the only value that lets quick buy/sell proceed and that hides the
     * status view when a new quote arrives.
     */
    var statusCode: Int = 0
    /**
     * Wall-clock time in milliseconds of the last tab-driven smooth scroll.
     */
    var lastScrollTime = 0L
    /**
     * Empty until initData reads it from the quote; the event handlers compare against it, so
     * pushes for a named symbol that arrive earlier are ignored.
     */
    var symbol = ""
    var rewardCode = 0
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is created and the bus registered before any view exists. Registration
        // lasts until onDetach, so events can arrive while no view is present; the handlers reach
        // views only through the nullable binding.
        super.onCreate(savedInstanceState)
        createOrderVM = ViewModelProvider(this).get(CreateOrderVM::class.java)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        binding?.let {
            // Making the root focusable in touch mode and requesting focus keeps the first focus
            // on the container rather than on a child view.
            it.llDetailRoot.isFocusable = true
            it.llDetailRoot.isFocusableInTouchMode = true
            it.llDetailRoot.requestFocus()
        }
        binding?.let { b ->
            val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The strip starts empty; showStrategyDetail fills it with setNewData once every
            // section tab is known.
            tabAdapter = DetailTabAdapter()
            b.rvPageIndicator.layoutManager = horizontalLayoutManager
            b.rvPageIndicator.adapter = tabAdapter
        }
    }

    override fun initData() {
        arguments?.let {
            // Anything other than an InstrumentDetailParamInfo leaves paramInfo null, and then
            // nothing below runs.
            val serializable = it.getSerializable("extra_detail_info")
            val paramInfo = if (serializable is InstrumentDetailParamInfo) {
                serializable
            } else {
                null
            }
            // Kept until showStrategyDetail maps it through ChartEvent.valueByEventName and saves
            // the matching event name.
            indexPeriod = it.getString("extra_index_period")
            paramInfo?.let { info ->
                detailInfo = info.getInstrumentDetailInfo()
            }
            detailInfo?.let { info ->
                val quotationInfo = info.quotationInfo
                quotation = quotationInfo
                if (quotationInfo != null) {
                    symbol = quotationInfo.symbol
                    // The fraction goes through Double and its string form, so 0.5 gives "50.0"
                    // and a BigDecimal with scale 1.
                    dailyChangePercent = BigDecimal(
                        (quotationInfo.dailyChangeInPercentageValue.toDouble() * 100).toString()
                    )
                    // The title shows the first part of the display-name pair, with the quote for
                    // its price details.
                    binding?.tradeTitleView?.bindTitle(
                        TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first,
                        quotationInfo
                    )
                    binding?.ibsBuySellHead?.setData(quotationInfo)
                    refreshQuickTradeView(quotationInfo)
                    binding?.ibsBuySellHead?.setQuickTradeLabelShow(quickOpen)
                    // The presenter loads, the status, tip choice, chart and orders all need a
                    // symbol, so none of them run for a quote without one.
                    if (!TextUtils.isEmpty(symbol)) {
                        mvpDelegate.getPresenter()?.loadStrategyDetail(symbol)
                        mvpDelegate.getPresenter()?.generateNoticeData(requireContext(), info)
                        loadOperationImpressionOnly()
                        mvpDelegate.getPresenter()?.loadMaterialContent()
                        // Cached before any status push arrives; quick buy and sell stay blocked
                        // until this is 1.
                        statusCode = TradeDataManager.shareManager().getStatusCode(symbol)
                        binding?.isvInstrumentStatus?.updateStatus(info.statusInfo)
                        // Tip shown on the chart: 1 full-screen, 2 favourite guide, 3 GPT guide, 0 none
                        val tagIndex =
                            if (!KeyValueStore.getBooleanFlag("trade_full_screen_show", false)) {
                                // The full-screen tip (1) wins while its flag is unset, whatever
                                // the favourite or GPT state.
                                1
                            } else {
                                val favSymbol = symbol
                                // Once the favourite guide has been seen or the favourite button
                                // used, only the GPT tip (3) or no tip (0) remains.
                                if (KeyValueStore.getBooleanFlag("view_showed", false) ||
                                    KeyValueStore.getBooleanFlag("add_fav_clicked", false)
                                ) {
                                    if (shouldShowGptTip()) 3 else 0
                                } else {
                                    // The viewed-symbols set is read before this visit's symbol is
                                    // added below. The favourite guide can therefore appear only
                                    // on a repeat visit to a symbol for which isSharedSymbol is
                                    // false.
                                    val symbolSet = KeyValueStore.getViewSymbols()
                                    if (symbolSet != null &&
                                        symbolSet.isNotEmpty() &&
                                        symbolSet.contains(favSymbol)
                                    ) {
                                        val b = binding
                                        if (b != null &&
                                            !TradeDataManager.shareManager().isSharedSymbol(favSymbol)
                                        ) {
                                            // The guide is tagged FavPop so that onFavoriteChanged
                                            // can find and remove it. It sits above the buy/sell
                                            // header, and the negative bottom margin pulls it 22dp
                                            // down over that header.
                                            val favPop = FavInsertTipView(requireActivity())
                                            favPop.tag = "FavPop"
                                            val layoutParams =
                                                RelativeLayout.LayoutParams(
                                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            layoutParams.addRule(
                                                RelativeLayout.ABOVE,
                                                R.id.ibsBuySellHead
                                            )
                                            layoutParams.marginStart =
                                                ViewUtils.dimenToPixelSize(R.dimen.base6dp)
                                            layoutParams.bottomMargin =
                                                -ViewUtils.dimenToPixelSize(
                                                    R.dimen.base22dp
                                                )
                                            b.rootView.addView(
                                                favPop,
                                                layoutParams
                                            )
                                            val symCopy = symbol
                                            // A failure while building the tracking JSON is
                                            // swallowed, so the guide still counts as shown and
                                            // the tag becomes 2.
                                            try {
                                                val json = JSONObject()
                                                json.put(
                                                    "instrument_symbol",
                                                    symCopy
                                                )
                                                EventTracker.sendEvent("FavouriteGuideShow", json)
                                            } catch (e: Exception) {
                                            }
                                            2
                                        } else {
                                            if (shouldShowGptTip()) 3 else 0
                                        }
                                    } else if (shouldShowGptTip()) {
                                        3
                                    } else 0
                                }
                            }
                        // Set only after the tip choice. shouldShowGptTip returns false on the
                        // call that first finds this flag unset, so a first-ever visit never gets
                        // the GPT tip, and every later call depends only on gpt_attract_showed.
                        KeyValueStore.putBoolean("enter_symbol_detail", true, false)
                        val symbolSet = KeyValueStore.getViewSymbols()?.toMutableSet()
                            ?: mutableSetOf()
                        // A symbol not seen before is added and saved under view_symbols; if
                        // mainStore is null nothing is saved.
                        if (symbolSet.isEmpty() || !symbolSet.contains(symbol)) {
                            symbolSet.add(symbol)
                            KeyValueStore.mainStore?.encode("view_symbols", symbolSet)
                        }
                        // Market is always the first tab and maps to the chart container.
                        detailItems.add(
                            DetailItemInfo(
                                getString(R.string.quotation_text),
                                "Market"
                            )
                        )
                        val transaction = childFragmentManager.beginTransaction()
                        val symCopy = symbol
                        // The chart's price scale follows the sell price's BigDecimal scale, so
                        // 1.23450 gives 5; it falls back to 2 when there is no sell price.
                        val scale = detailInfo?.quotationInfo?.sellPrice?.scale() ?: 2
                        val chart = ChartFragment().apply {
                            arguments = Bundle().apply {
                                putString("symbolCode", symCopy)
                                putInt("symbolScale", scale)
                                putBoolean("viewOrientation", true)
                                putInt("show_tip_tag", tagIndex)
                            }
                        }
                        chartFragment = chart
                        transaction.replace(R.id.flChart, chart)
                        // State loss is allowed so the chart can still be committed after the host
                        // has saved its state.
                        transaction.commitAllowingStateLoss()
                        // When logged out, cached orders are cleared first, so the count below is
                        // 0 and the order head is hidden.
                        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                            TradeDataManager.shareManager().clearOrders()
                        }
                        lastOrderCount =
                            TradeDataManager.shareManager().getOrdersByKey(symbol).size
                        // Seeding lastOrderCount here lets refreshOrders detect a later change
                        // from none to some.
                        if (lastOrderCount > 0) {
                            updateOrderHead()
                        } else {
                            binding?.sohOrderHead?.visibility = View.GONE
                        }
                        postHeadUpdate()
                    }
                }
                //埋点
                EventTracker.sendEvent(
                    "InstrumentDetailModuleView",
                    JSONObject(buildTrackParams() as Map<*, *>)
                )
            }
        }
    }

    override fun initListener() {
        // Both observers use the fragment as lifecycle owner, so delivery stops when it is
        // destroyed; each value is passed to a handler object built with this fragment.
        createOrderVM?.let {
            val result = it.orderResult
            val aggregateHandler = ActionHandler(this, 10)
            it.aggregateInfo.observe(this) { value -> aggregateHandler.invoke(value) }
            val dataHandler = HomeBranchFunction(this, 8)
            result.state.observe(this) { value -> dataHandler.invoke(value) }
        }
        // A tap on a tab scrolls to that tab's section.
        tabAdapter?.setOnItemClickListener { _, _, position ->
            selectDetailTab(position)
        }
        binding?.isvInstrumentStatus?.setOnCalendarClickListener(ClickDispatcher2(this, 12))
        binding?.sohOrderHead?.showOrdersListener {
            // The position dialog is created once and reused, as TradingPortraitFragment's order head does.
            if (positionFragment == null) {
                positionFragment = SymbolPositionFragment.getInstance(symbol)
            }
            positionFragment?.let {
                UiUtils.showDialogForced(it, childFragmentManager, "SymbolPositionFragment")
            }
        }
        binding?.ibsBuySellHead?.setOnHeaderClickListener(object : InstrumentBuySellHeader.OnHeaderClickListener {
            // Favourite changes reach the host's presenter only when the host is a
            // TradeDetailsActivity. In every case add_fav_clicked is set, which keeps the
            // favourite guide from being chosen on later visits, and any guide still on screen is
            // removed.
            override fun onFavoriteChanged(symbol: String?, insName: String?, isAdd: Boolean) {
                if (activity == null) {
                    return
                }
                EventTracker.trackFavoriteButtonClick(insName ?: "", symbol ?: "", "symbol_detail")
                (activity as? TradeDetailsActivity)?.let {
                    if (isAdd) {
                        (it.presenterHelper.getPresenter() as ITradeDetailPresenter).addFavourite(symbol ?: "")
                    } else {
                        (it.presenterHelper.getPresenter() as ITradeDetailPresenter).removeFavourite(symbol ?: "")
                    }
                }
                KeyValueStore.putBoolean("add_fav_clicked", true, false)
                binding?.rootView?.let {
                    val tipView = it.findViewWithTag<FavInsertTipView>("FavPop")
                    if (tipView != null) {
                        it.removeView(tipView)
                    }
                }
            }

            // Works only when the host is a TradeDetailsActivity; logged-out users are sent to the
            // settings page instead of the price-alert screen.
            override fun onAddAlert(symbol: String?, insName: String?, buyPrice: BigDecimal, sellPrice: BigDecimal) {
                if (activity == null) {
                    return
                }
                EventTracker.trackAlertButtonClick(insName ?: "", symbol ?: "", "symbol_detail")
                (activity as? TradeDetailsActivity)?.let {
                    AnalyticsTracker.trackSimpleEvent("Btn_Chart_PriceAlerts")
                    val userProvider = ServiceLocator2.getInstance().userProvider
                    if (userProvider.isLoggedIn()) {
                        PriceAlertsActivity.startActivity(it, symbol ?: "", buyPrice, sellPrice)
                    } else {
                        AnalyticsTracker.trackSimpleEvent("Chart_PriceRemind_ToSignIn")
                        userProvider.openSettingsPage(it)
                    }
                }
            }

            // The presenter is asked for a QR URL, and showQrCode then builds the share dialog
            // from it.
            override fun onShareClick(symbol: String?, insName: String?) {
                if (chartFragment == null || activity == null) {
                    return
                }
                chartFragment!!.chartView?.let {
                    // Sharing is refused while the chart is still loading, because the share image
                    // is taken from the chart.
                    if (it.isRefreshing) {
                        ToastUtils.show(getString(R.string.tip_chart_loading))
                        return
                    }
                }
                mvpDelegate.getPresenter()
                    ?.getQRCodeUrl(symbol ?: "", insName ?: "")
            }

            // With quick trade on, a buy goes straight to TradeActions.openPosition with 1, and a
            // status other than 1 only makes the quick-trade view notify. With it off, the host's
            // order flow gets the reward code or, when that is null, the symbol.
            override fun onBuy(direction: Int, lots: BigDecimal, riskServiceFee: BigDecimal, rewardCode: String?) {
                if (quickOpen) {
                    if (statusCode != 1) {
                        binding?.qtvTrade?.notifyQuickTrade(true)
                        return
                    }
                    activity?.let {
                        TradeActions.openPosition(
                            it,
                            ServiceLocator2.getInstance().userProvider,
                            symbol,
                            OrderDirection.BUY,
                            1,
                            "symbol_detail"
                        )
                    }
                } else {
                    if (activity == null) {
                        return
                    }
                    (activity as? TradeDetailsActivity)?.placeBuyOrder(
                        direction,
                        rewardCode ?: symbol,
                        "symbol_detail"
                    )
                }
            }

            // Same as onBuy, with SELL and notifyQuickTrade(false).
            override fun onSell(direction: Int, lots: BigDecimal, riskServiceFee: BigDecimal, rewardCode: String?) {
                if (quickOpen) {
                    if (statusCode != 1) {
                        binding?.qtvTrade?.notifyQuickTrade(false)
                        return
                    }
                    activity?.let {
                        TradeActions.openPosition(
                            it,
                            ServiceLocator2.getInstance().userProvider,
                            symbol,
                            OrderDirection.SELL,
                            1,
                            "symbol_detail"
                        )
                    }
                } else {
                    if (activity == null) {
                        return
                    }
                    (activity as? TradeDetailsActivity)?.placeSellOrder(
                        direction,
                        rewardCode ?: symbol,
                        "symbol_detail"
                    )
                }
            }
        })
        binding?.qtvTrade?.setOnQuickTradeListener(object : PositionCallback {
            // Always checked and opened as BUY. The lots and direction reported by the panel, the
            // current reward binding and the priceDiff from the last amount update are passed to
            // OpenPositionActivity.
            override fun onStateChanged(direction: Int, lots: BigDecimal, isAddOptional: Boolean) {
                if (TradeActions.checkTradeDirection(
                        requireContext(),
                        statusCode,
                        OrderDirection.BUY
                    )
                ) {
                    activity?.let {
                        val rewardInfo = currentRewardInfo()
                        OpenPositionActivity.startActivity(
                            it,
                            symbol,
                            OrderDirection.BUY,
                            lots,
                            direction,
                            null,
                            rewardInfo?.bindCode ?: "",
                            rewardInfo?.bindType ?: "",
                            priceDiff,
                            "symbol_detail"
                        )
                    }
                }
            }

            // Estimates the margin level after the trade before sending a quick order. The order
            // goes out at once if any input is missing, if the available balance is below the
            // required margin, if no warning is shown, or if anything throws; otherwise it waits
            // for the warning's positive button.
            override fun onPositionUpdated(
                diffPrice: BigDecimal,
                isBuy: Boolean,
                diffPriceValue: BigDecimal,
                lotsText: String,
                requiredMargin: BigDecimal?
            ) {
                if (TradeActions.checkTradeDirection(
                        requireContext(),
                        statusCode,
                        if (isBuy) OrderDirection.BUY else OrderDirection.SELL
                    )
                ) {
                    try {
                        val region = (ServiceLocator2.getInstance().userProvider).getRegion()
                        val instrumentInfo =
                            TradeDataManager.shareManager().getInstrumentInfo(symbol)
                        val balanceInfo = TradeDataManager.shareManager().balanceInfo
                        val quotationInfo = TradeDataManager.shareManager().quotations[symbol]
                        if (requiredMargin != null && region != null && instrumentInfo != null &&
                            balanceInfo != null && quotationInfo != null
                        ) {
                            if (balanceInfo.getAvailableBalanceValue().compareTo(requiredMargin) < 0) {
                                submitQuickOrder(diffPrice, isBuy, diffPriceValue, lotsText)
                                return
                            }
                            // Level = (equity − converted dynamicSpread × diffPriceValue ×
                            // lotSize) ÷ (current margin + requiredMargin), to five places
                            // HALF_UP. For example, equity 1000, a converted cost of 10, margin
                            // 200 and required 90 give 990 ÷ 290 = 3.41379.
                            val totalPl = balanceInfo.getEquityValue()
                            val tempPl = balanceInfo.margin.add(requiredMargin)
                            val volumePl = quotationInfo.dynamicSpread
                                .multiply(diffPriceValue)
                                .multiply(instrumentInfo.lotSize)
                            val rawSymbol = instrumentInfo.currencyCode
                            val subtract = totalPl.subtract(
                                CurrencyConverter.convert(
                                    rawSymbol,
                                    region,
                                    volumePl,
                                    volumePl.scale()
                                )
                            )
                            val margin = AppUtils.divideWithScale(subtract, tempPl, 5, RoundingMode.HALF_UP)
                            // A false return means no warning was shown, so the order is sent now;
                            // a true return leaves sending to the positive callback.
                            val flag = MarginWarningDialogs.showMarginLevelWarning(
                                activity,
                                margin,
                                isBuy,
                                app.util.DialogHelper.PositiveCallback {
                                    submitQuickOrder(diffPrice, isBuy, diffPriceValue, lotsText)
                                }
                            )
                            if (!flag) {
                                submitQuickOrder(diffPrice, isBuy, diffPriceValue, lotsText)
                            }
                            return
                        }
                        submitQuickOrder(diffPrice, isBuy, diffPriceValue, lotsText)
                    } catch (e: Exception) {
                        // Any failure in the estimate falls back to sending the order.
                        submitQuickOrder(diffPrice, isBuy, diffPriceValue, lotsText)
                    }
                }
            }

            override fun onAmountUpdated(lots: BigDecimal) {
                // isFirst is true only for the first amount report, while lots is still null.
                val isFirst = this@SymbolPortraitFragment.lots == null
                if (!quickTradeTouched) {
                    quickTradeTouched = isFirst
                }
                this@SymbolPortraitFragment.lots = lots
                val quotationInfo = quotation
                // priceDiff is recomputed from the current quote on every amount change.
                priceDiff = quotationInfo?.buyPrice?.subtract(quotationInfo.sellPrice)
                // The first lots value refreshes with intrplImmediate false. Later changes refresh
                // only while the reward options have entries, and then with true.
                if (isFirst) {
                    // The first amount asks the view model with intrplImmediate false. Later
                    // changes ask with true, but only while the reward options view has entries.
                    updateQuickTrade(false)
                } else if (binding?.qtvTrade?.binding?.let { it.rovRewardOptions.count > 0 } == true) {
                    updateQuickTrade(true)
                }
            }

            override fun onStarted() {
                // Opens the reward options web dialog for the current amount, but only after the
                // instrument info and a first lots value both exist.
                val info = detailInfo?.instrumentInfo
                val instrumentType = info
                val currentIndex = lots
                val rewardSelect = currentRewardInfo()
                if (instrumentType == null || currentIndex == null) {
                    return
                }
                // The nominal is lots × lotSize, so 0.1 lots with a lot size of 100000 gives
                // "10000.0".
                val usdNominal = currentIndex.multiply(instrumentType.lotSize).toPlainString()
                RewardOptionsDialogFragment.getInstance(
                    WebUrls.buildAwardUrl(
                        symbol,
                        currentIndex.toPlainString(),
                        usdNominal,
                        priceDiff?.toPlainString() ?: "0",
                        rewardSelect?.bindCode ?: ""
                    )
                ).also {
                    UiUtils.showDialogForced(
                        it,
                        childFragmentManager,
                        "RewardOptionsDialogFragment"
                    )
                }
            }
        })
    }

    /**
     * Builds the order request from the quick-trade values and hands it to the view model's
     * createOrder. lotsText goes into the leverage field, and the reward binding fields stay empty
     * unless quick trade is on.
     */
    fun submitQuickOrder(diffPrice: BigDecimal, isBuy: Boolean, diffPriceValue: BigDecimal, lotsText: String) {
        orderDirection = if (isBuy) {
            OrderDirection.BUY
        } else {
            OrderDirection.SELL
        }
        val rewardable = currentRewardInfo()
        var isAutoSelect = false
        val request = CreateOrderInfo(
            diffPrice.toPlainString(),
            symbol,
            orderDirection,
            diffPriceValue.toPlainString(),
            leverage = lotsText,
            bindCode = rewardable?.bindCode ?: "",
            bindType = rewardable?.bindType ?: "",
            isAuto = isAutoSelect,
            sourceModule = "symbol_detail"
        )
        createOrderVM?.createOrder(request)
    }

    /**
     * Reward binding is read from the quick-trade panel only while quick trade is on.
     */
    fun currentRewardInfo(): RewardSelectInfo? =
        if (quickOpen) binding?.qtvTrade?.getRewardSelectInfo() else null

    /**
     * Only the first content is used. It is stamped with the current login state so that
     * checkLoginChanged can drop it after a login or logout, and then the countdown starts.
     */
    override fun showMaterial(info: MaterialResponseInfo) {
        info.contents?.let {
            val configContent = it.firstOrNull()
            configContent?.let { cont ->
                cont.apply {
                    isLogin = (ServiceLocator2.getInstance().userProvider).isLoggedIn()
                }
                material = cont
                startMaterialTimer(cont)
            }
        }
    }

    /**
     * Adds every detail child fragment in one transaction and appends its tabs after Market.
     * Without a symbol, detail or quote it only hands the current list to the tab adapter; the
     * strategy fragment, when present, gets no tab entry.
     */
    override fun showStrategyDetail(strategy: StrategyPeriodInfo?) {
        val detail = detailInfo
        val quotation = detail?.quotationInfo
        if (!TextUtils.isEmpty(symbol) && detail != null && quotation != null) {
            childFragmentManager.beginTransaction().apply {
                val symCopy = symbol
                val priceCopy = quotation.currentPrice
                val changePercentCopy = dailyChangePercent
                // initData has already set enter_symbol_detail, so this call depends only on
                // gpt_attract_showed.
                val tipEnabled = shouldShowGptTip()
                val dataFragment = TradeDataFragment()
                val bundle = Bundle().apply {
                    putString("string_symbol", symCopy)
                    putSerializable("string_currentprice", priceCopy)
                    putSerializable("string_dailychangepercent", changePercentCopy)
                    putBoolean("boolean_show_gpt_tip", tipEnabled)
                }
                dataFragment.arguments = bundle
                replace(R.id.flInstrumentData, dataFragment)

                val rangeFragment = TradePriceRangeFragment()
                rangeFragment.arguments = Bundle().apply {
                    putString("string_symbol", symbol)
                    putSerializable("string_currentprice", quotation.currentPrice)
                    putSerializable("string_dailychangepercent", dailyChangePercent)
                }
                detailItems.add(
                    DetailItemInfo(
                        getString(R.string.highest_lowest_price),
                        "PriceChange"
                    )
                )
                // The range fragment's callback is wired to this fragment before the fragment is
                // added.
                rangeFragment.pendingCallback = DelegatingListener(this@SymbolPortraitFragment, 17)
                replace(R.id.flPriceRange, rangeFragment)
                // The symbol's strategies (each period's levels) in their section (findSectionView's "Strategy").
                if (strategy != null) {
                    replace(R.id.flStrategyContainer, InstrumentStrategyFragment.getInstance(symbol, strategy, tipEnabled))
                }
                // A recognised indexPeriod is saved as INDEX_INTERVAL_TYPE before the index
                // fragment is added; a null or unknown name leaves the stored value unchanged.
                val eventEntity = ChartEvent.valueByEventName(indexPeriod)
                if (eventEntity != null) {
                    KeyValueStore.putString("INDEX_INTERVAL_TYPE", eventEntity.eventName)
                }
                detailItems.add(
                    DetailItemInfo(
                        getString(R.string.instrument_index),
                        "Indicator"
                    )
                )
                // Index values use the instrument's decimal places, or 2 when the instrument has
                // none.
                val precision = detail.instrumentInfo?.decimalPlace ?: 2
                val indexFragment = IndexInfoFragment.getInstance(symbol, precision)
                replace(R.id.flInstrumentIndex, indexFragment)
                val newsService = ServiceLocator2.getInstance().informationProvider
                val newsFragment = newsService?.let {
                    it.createNewsFragment(
                        symbol,
                        TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first,
                        detail.instrumentInfo?.type ?: ""
                    )
                }
                // Without a news fragment, the news container is removed from the layout and any
                // News tab is dropped, so no tab points at a missing section.
                if (newsFragment == null) {
                    binding?.let { b ->
                        val newsContainer = b.flNewsContainer
                        if (newsContainer.parent != null) {
                            b.llDetailRoot.removeView(newsContainer)
                        }
                    }
                    removeDetailItem("News")
                } else {
                    (newsFragment as? InstrumentNewsFragment)?.setCompleteCallback(MultiActionCallBack(this@SymbolPortraitFragment, 0))
                    replace(R.id.flNewsContainer, newsFragment)
                }
                commitAllowingStateLoss()
            }
        }
        // The tab strip is refreshed after the transaction is queued, with whatever entries
        // detailItems holds at this point.
        tabAdapter?.setNewData(detailItems)
    }

    override fun showNotices(
        newInstance: InstrumentNoticeInfo?,
        collection: List<InstrumentNoticeInfo>
    ) {
        // A null newest notice hides the whole notice block.
        if (newInstance == null) {
            binding?.eflNoticeRoot?.visibility = View.GONE
            return
        }
        binding?.eflNoticeRoot?.visibility = View.VISIBLE
        binding?.inhvNoticeHead?.let { headView ->
            val noticeSymbol = symbol
            // The count is the list size plus one when the list is not empty. Two older notices
            // show "(3)" and the arrow; an empty list hides the arrow and leaves the count text
            // unchanged.
            val extraCount = if (collection.isEmpty()) 0 else collection.size + 1
            headView.binding?.let { headBinding ->
                val countView = headBinding.tvCount
                headView.notice = newInstance
                headBinding.ivNoticeAlert.setImageResource(
                    if (newInstance.isHeadInfo) R.drawable.ic_notice_alert else R.drawable.ic_notice_event
                )
                headBinding.tvContent.text =
                    StringUtils.appendColon(headView.context, newInstance.safeTitle) + newInstance.content
                // The count appears only while the head is collapsed, and the arrow image follows
                // the expanded state.
                countView.visibility = if (!headView.expanded) View.VISIBLE else View.GONE
                val arrow = headBinding.ivArrow
                arrow.setImageResource(if (headView.expanded) R.drawable.ic_arrow_close else R.drawable.ic_arrow_open)
                arrow.visibility = if (extraCount > 0) View.VISIBLE else View.GONE
                if (extraCount > 0) {
                    countView.text = "($extraCount)"
                }
            }
        }
        if (collection.isNotEmpty()) {
            for (item in collection) {
                // Notices without a title get no item view.
                if (item.safeTitle == null) {
                    continue
                }
                // Each titled notice becomes its own item view, appended to the expandable root
                // under the head.
                val itemView = InstrumentNoticeItemView(requireContext(), null)
                itemView.binding?.let { itemBinding ->
                    itemView.notice = item
                    itemBinding.tvContent.text =
                        StringUtils.appendColon(itemView.context, item.safeTitle) + item.content
                }
                binding?.eflNoticeRoot?.addView(itemView)
            }
        }
    }

    /**
     * Maps a tab key, ignoring case, to its section container. Unknown keys, or a missing binding,
     * return null, and selectDetailTab then treats the section as being at y 0.
     */
    fun findSectionView(key: String): FrameLayout? {
        val b = binding ?: return null
        if (key.equals("Market", ignoreCase = true)) {
            return b.flChart
        }
        if (key.equals("PriceChange", ignoreCase = true)) {
            return b.flPriceRange
        }
        if (key.equals("Strategy", ignoreCase = true)) {
            return b.flStrategyContainer
        }
        if (key.equals("Indicator", ignoreCase = true)) {
            return b.flInstrumentIndex
        }
        if (key.equals("News", ignoreCase = true)) {
            return b.flNewsContainer
        }
        if (key.equals("Info", ignoreCase = true)) {
            return b.flIntro
        }
        return null
    }

    /**
     * Removes the first entry whose engTitle matches the key, ignoring case, from the adapter with
     * an item-removed notice. It also removes it from detailItems when the adapter holds a
     * different list, so a shared list is not trimmed twice; a missing key changes nothing.
     */
    fun removeDetailItem(key: String) {
        val adapterItems = tabAdapter?.data
        val itemIndex = adapterItems?.indexOfFirst {
            key.equals(it.engTitle, ignoreCase = true)
        } ?: -1
        if (itemIndex in 0 until (adapterItems?.size ?: 0)) {
            adapterItems?.removeAt(itemIndex)
            tabAdapter?.notifyItemRemoved(itemIndex)
        }
        if (adapterItems !== detailItems) {
            val detailIndex = detailItems.indexOfFirst {
                key.equals(it.engTitle, ignoreCase = true)
            }
            if (detailIndex in 0 until detailItems.size) {
                detailItems.removeAt(detailIndex)
            }
        }
    }

    /**
     * Scrolls the page so the chosen section sits 47dp below the top edge. An index outside the
     * adapter's data does nothing, and any exception is swallowed.
     */
    fun selectDetailTab(targetIndex: Int) {
        try {
            val item = tabAdapter?.data?.getOrNull(targetIndex)
            if (item == null) {
                return
            }
            updateTabSelection(targetIndex)
            selectedIndex = targetIndex
            binding?.let { b ->
                val targetY = if (targetIndex <= 0) {
                    0
                } else {
                    ((findSectionView(item.engTitle)?.y ?: 0f) -
                            ViewUtils.dpToPx(47f)).toInt()
                }
                // Any tab past the first makes the strip fully opaque.
                if (targetIndex > 0) {
                    b.rvPageIndicator.alpha = 1f
                }
                lastScrollTime = System.currentTimeMillis()
                // The scroll takes 200 ms; lastScrollTime marks when it started.
                b.rootScroll.smoothScrollTo(0, targetY, 200)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On becoming visible again: refresh the header change info, restart the countdown for a
     * material still kept, and request quick-trade data again once an amount has been reported.
     */
    override fun onVisible() {
        super.onVisible()
        quotation?.let { quote ->
            binding?.topHeadView?.setChangeInfo(quote)
        }
        if (material != null) {
            startMaterialTimer(material!!)
        }
        if (quickTradeTouched &&
            binding?.qtvTrade?.visibility == View.VISIBLE
        ) {
            updateQuickTrade(false)
        }
    }

    /**
     * Leaving the screen closes the position dialog, or shows a material marked for showing on
     * leave, and stops the countdown.
     */
    override fun onInvisible() {
        dismissOrShowPending()
        disposeCountdown()
    }

    /**
     * Only status pushes for this symbol update the cached code and the status view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(statusInfo: StatusInfo) {
        if (TextUtils.equals(statusInfo.symbol, symbol)) {
            statusCode = app.measurement.f0_2.getStatusCode(statusInfo)
            binding?.isvInstrumentStatus?.updateStatus(statusInfo)
        }
    }

    /**
     * A login change refreshes the order head and drops a material stamped under the other login
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        refreshOrders()
        checkLoginChanged()
    }

    /**
     * Only refreshes the header's change info from the cached quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySellDirectChangeEvent(event: BuySellDirectChangeEvent) {
        quotation?.let { quote ->
            binding?.topHeadView?.setChangeInfo(quote)
        }
    }

    /**
     * Acts only while resumed: it closes the position dialog or shows a leave material.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(event: Flag) {
        if (!isResumed) {
            return
        }
        dismissOrShowPending()
    }

    /**
     * Orders for other symbols are ignored; a new order also reloads the operation impression.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderUpdateEvent(event: OrderEvent) {
        if (TextUtils.isEmpty(event.symbol) || event.symbol != symbol) {
            return
        }
        refreshOrders()
        if (event.type == OrderEventType.CREATE) {
            loadOperationImpressionOnly()
        }
    }

    /**
     * Quotes for other symbols are ignored. A tradable status (1) hides the status view and
     * cancels its countdown on every quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(quotation: QuotationInfo) {
        if (symbol.isNotEmpty() && symbol == quotation.symbol) {
            this.quotation = quotation
            dailyChangePercent =
                BigDecimal((quotation.dailyChangeInPercentageValue.toDouble() * 100).toString())
            binding?.let { b ->
                b.topHeadView.setChangeInfo(quotation)
                if (statusCode == 1) {
                    b.isvInstrumentStatus.apply {
                        visibility = View.GONE
                        cancelCountdown()
                    }
                }
            }
        }
    }

    fun postHeadUpdate() {
        try {
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the head with the summed original NPL of symbol's orders; with an empty symbol the
     * head is left as it is.
     */
    fun updateOrderHead() {
        binding?.sohOrderHead?.let { head ->
            if (!TextUtils.isEmpty(symbol)) {
                head.setSymbolName(symbol)
                val sum = TradeDataManager.shareManager().sumOriginalNpl(symbol)
                head.setOrdersPl(sum)
                head.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the share dialog from snapshots of the top header and the chart content, plus a QR
     * bitmap made from qrUrl. A null image leaves that view showing whatever the reused dialog
     * last had.
     */
    override fun showQrCode(symbol: String, insName: String, qrUrl: String?) {
        val hostActivity = activity ?: return
        val chart = chartFragment ?: return
        if (shareDialog == null) {
            shareDialog = ShareDialog2(hostActivity)
        }
        shareDialog?.let { dialog ->
            if (!dialog.isShowing) {
                dialog.show()
            }
            val displayName = TradeDataManager.shareManager()
                .getDisplayNameAndDescription(symbol).first
            val headImage = BitmapUtils.toBitmap(binding?.topHeadView)
            val chartLayout = chart.contentLayout
            val chartImage = if (chartLayout != null) {
                BitmapUtils.toBitmap(chartLayout)
            } else {
                null
            }
            val qrImage = SocialShareHelper.createQrBitmap(qrUrl)
            // The share URL field gets the symbol, and the share text gets the instrument name
            // passed in.
            dialog.shareUrl = symbol
            dialog.shareText = insName
            dialog.binding.apply {
                tvSymbolName.text = displayName
                tvSymbol.text = (ServiceLocator2.getInstance().tradeProvider).getInstrumentName(symbol)
                if (headImage != null) {
                    ivTopHead.setImageBitmap(headImage)
                }
                if (chartImage != null) {
                    ivChart.setImageBitmap(chartImage)
                }
                if (qrImage != null) {
                    ivQRCode.setImageBitmap(qrImage)
                }
            }
        }
    }

    /**
     * Asks the view model for quick-trade data only when logged in and only once both lots and
     * instrument info exist. The nominal sent is lots × lotSize.
     */
    fun updateQuickTrade(intrplImmediate: Boolean) {
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            return
        }
        val lotsValue = lots ?: return
        val instrumentInfo = detailInfo?.instrumentInfo ?: return
        val computedPlAvalivable = lotsValue.multiply(instrumentInfo.lotSize)
        createOrderVM?.submitOrder(
            symbol,
            lotsValue.toPlainString(),
            computedPlAvalivable.toPlainString(),
            priceDiff?.toPlainString() ?: "0",
            intrplImmediate
        )
    }

    /**
     * Reads quick_open again on each call, so a change made elsewhere takes effect on the next
     * onStart. With it off the panel is hidden; with it on, the panel gets the instrument with the
     * sell and buy prices.
     */
    fun refreshQuickTradeView(quotation: QuotationInfo) {
        binding?.let { b ->
            val quickTradeView = b.qtvTrade
            val isNewState = KeyValueStore.getBooleanOr("quick_open", false, true)
            if (quickOpen != isNewState) {
                val humanized = TradeDataManager.shareManager().getOrdersByKey(symbol)
                humanized.isEmpty()
                postHeadUpdate()
            }
            quickOpen = isNewState
            if (quickOpen) {
                quickTradeView.setInstrument(
                    detailInfo?.instrumentInfo,
                    quotation.sellPrice,
                    quotation.buyPrice
                )
            } else {
                quickTradeView.visibility = View.GONE
            }
            b.ibsBuySellHead.setQuickTradeLabelShow(quickOpen)
        }
    }

    /**
     * Does nothing until the base class reports the fragment initialized. After that, each start
     * re-reads quick-trade mode and orders when a quote exists, and always reloads the operation
     * impression.
     */
    override fun onStart() {
        super.onStart()
        if (!initialized) {
            return
        }
        quotation?.let {
            refreshQuickTradeView(it)
            refreshOrders()
        }
        loadOperationImpressionOnly()
    }

    /**
     * Reacts only to changes between no orders and some orders. Going from 0 to 2 shows and fills
     * the head; going from 2 to 3 only stores the count; going to 0 hides the head and runs
     * dismissOrShowPending.
     */
    fun refreshOrders() {
        if (!initialized) {
            return
        }
        val items = TradeDataManager.shareManager().getOrdersByKey(symbol)
        if (items.isEmpty()) {
            binding?.sohOrderHead?.visibility = View.GONE
            postHeadUpdate()
            dismissOrShowPending()
        } else if (lastOrderCount == 0) {
            updateOrderHead()
            postHeadUpdate()
        }
        lastOrderCount = items.size
    }

    /**
     * The keyboard listener is unregistered while the activity is still reachable, before the view
     * is torn down.
     */
    override fun onDestroyView() {
        activity?.let {
            keyboardListener?.let { listener ->
                KeyboardUtils.unregisterListener(it, listener)
            }
        }
        super.onDestroyView()
    }

    /**
     * Undoes onCreate's bus registration; the isRegistered check keeps a second detach from
     * unregistering twice.
     */
    override fun onDetach() {
        super.onDetach()
        try {
            calendarDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
        calendarDialog = null
        disposeCountdown()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A configuration change closes an open funds-info popup and the calendar dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.tradeTitleView?.let { titleView ->
            val visible = titleView.fundsInfoPop?.isShowing
            if (visible != null && visible) {
                titleView.fundsInfoPop?.dismiss()
            }
        }
        calendarDialog?.dismissAllowingStateLoss()
    }

    /**
     * Called from initData, from every onStart and after each new order for this symbol.
     */
    fun loadOperationImpressionOnly() {
        mvpDelegate.getPresenter()
            ?.loadOperationImpression(symbol)
    }

    /**
     * Shows the impression in the operation bar. A drawer link opens its dialog only once per id,
     * because the op_drawer_ key is written before the dialog is shown.
     */
    override fun showOperationImpression(impression: OperationImpressionInfo?) {
        binding?.operationView?.let { opBar ->
            opBar.setContent(impression)
            impression?.let { item ->
                if (item.linkMethod.equals("drawer", ignoreCase = true) &&
                    !KeyValueStore.containsKey("op_drawer_" + item.id)
                ) {
                    activity?.let {
                        KeyValueStore.putLong(item.id, "op_drawer_" + item.id, false)
                        // Setting this flag makes canShowMaterial false, which stops the material
                        // countdown at its next tick and blocks the leave material.
                        AppState.isKycRequired = true
                        val link = item.link
                        // The dialog is shown only from a SuperActivity, but the once-per-id key
                        // has already been stored either way.
                        if (it is SuperActivity) {
                            val drawerDialog = TradeOperationDialogFragment.getInstance(link, true)
                            UiUtils.showDialogForced(
                                drawerDialog,
                                it.supportFragmentManager,
                                "TradeOperationDialogFragment"
                            )
                        }
                    }
                }
            }
            opBar.post(DispatchingRunnable(this, 10))
            @Suppress("UNCHECKED_CAST")
            opBar.setOnViewClickListener(UiActionFunction(this, 1) as (String, Boolean) -> Unit)
        }
    }

    /**
     * Counts seconds on the main thread and shows the material's web dialog once retryCount is
     * past 9. Starting from 0, ticks at 0–9 s raise it to 10, so the dialog opens on the tick at
     * about 10 s. Nothing starts while a dialog or KYC blocks, or when the content is not marked
     * for the 10 s show.
     */
    fun startMaterialTimer(materialContent: MaterialResponseInfo.Content) {
        if (!canShowMaterial() || !materialContent.isEnter10sShow()) {
            return
        }
        io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposable = d
                }

                // Each tick first stops if the fragment is gone, then if the login state changed,
                // then if display is blocked.
                override fun onNext(tick: Long) {
                    if (!isAdded || isDetached) {
                        disposeCountdown()
                        return
                    }
                    try {
                        if (checkLoginChanged()) {
                            return
                        }
                        if (!canShowMaterial()) {
                            disposeCountdown()
                            return
                        }
                        if (retryCount > 9) {
                            disposeCountdown()
                            // With an empty URL the countdown still stops, but the material and
                            // its count are kept.
                            val materialUrl = materialContent.material.getUrl(materialContent.configId)
                            if (materialUrl.isNotEmpty()) {
                                material = null
                                retryCount = 0
                                UiUtils.showDialogForced(
                                    H5MaterialFragment.getInstance(materialUrl),
                                    childFragmentManager,
                                    "H5MaterialFragment"
                                )
                            }
                            return
                        }
                        retryCount++
                    } catch (e: Exception) {
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Returns false when there is no material. Otherwise it compares the stamp with the current
     * login state, where a null user provider counts as logged out; on a mismatch it stops the
     * countdown, drops the material, resets the count and returns true.
     */
    fun checkLoginChanged(): Boolean {
        val content = material ?: return false
        val userProvider = ServiceLocator2.getInstance().userProvider
        val loggedIn = userProvider != null && userProvider.isLoggedIn()
        if (content.isLogin != loggedIn) {
            disposeCountdown()
            material = null
            retryCount = 0
            return true
        }
        return false
    }

    /**
     * Blocked while any child dialog is showing or while AppState.isKycRequired is set.
     */
    fun canShowMaterial(): Boolean {
        return !DialogHelper.isAnyDialogShowing(childFragmentManager) && !AppState.isKycRequired
    }

    /**
     * The first call that finds enter_symbol_detail unset sets it and returns false. Later calls
     * return true until gpt_attract_showed is set.
     */
    fun shouldShowGptTip(): Boolean {
        if (!KeyValueStore.getBooleanFlag("enter_symbol_detail", false)) {
            KeyValueStore.putBoolean("enter_symbol_detail", true, false)
            return false
        }
        return !KeyValueStore.getBooleanFlag("gpt_attract_showed", false)
    }

    /**
     * Safe to call repeatedly; a null handle is skipped.
     */
    fun disposeCountdown() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * Returns true if it closed the position dialog, or if it showed a material marked for showing
     * on leave and cleared it so it appears once; otherwise it returns false.
     */
    fun dismissOrShowPending(): Boolean {
        val dialogShowing = positionFragment?.dialog?.isShowing == true
        if (dialogShowing) {
            positionFragment?.dismissAllowingStateLoss()
            return true
        }
        val purpose = material
        if (purpose?.isLeaveShow() == true && canShowMaterial()) {
            val materialUrl = purpose.material.getUrl(purpose.configId)
            if (materialUrl.isNotEmpty()) {
                val entry = H5MaterialFragment.getInstance(materialUrl)
                UiUtils.showDialogForced(
                    entry,
                    childFragmentManager,
                    "H5MaterialFragment"
                )
                material = null
                return true
            }
        }
        return false
    }

    /**
     * Tracks a module view and redraws the strip only when the selection actually changes; a
     * negative index or the current position does nothing.
     */
    fun updateTabSelection(index: Int) {
        if (index < 0) {
            return
        }
        val params = buildTrackParams()
        tabAdapter?.let { adapter ->
            if (index < 0 || adapter.selectedPosition == index) {
                return@let
            }
            // The module name falls back to Market when the index is past the adapter's data.
            adapter.selectedPosition = index
            if (index < adapter.data.size) {
                params["view_module"] = adapter.data[index].engTitle
            }
            EventTracker.sendEvent(
                "InstrumentDetailModuleView",
                JSONObject(params as Map<*, *>)
            )
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Common tracking fields: the symbol, the lower-cased instrument type or "none", and Market as
     * the default module.
     */
    fun buildTrackParams() = HashMap<String, String>().apply {
        this["instrument_symbol"] = symbol
        this["instrument_type"] =
            detailInfo?.instrumentInfo?.type?.lowercase(Locale.getDefault()) ?: "none"
        this["view_module"] = "Market"
    }

    companion object {
        /**
         * Argument keys match the ones initData reads; both values may be null.
         */
        fun getInstance(detailInfo: InstrumentDetailParamInfo?, tab: String?) =
            SymbolPortraitFragment().apply {
                val args = bundleOf()
                args.putSerializable("extra_detail_info", detailInfo)
                args.putSerializable("extra_index_period", tab)
                arguments = args
            }
    }
}
