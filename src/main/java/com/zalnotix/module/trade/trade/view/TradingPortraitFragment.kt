/*
 * Runs a portrait trading screen for one symbol that pairs a chart web view with buy/sell
 * controls. initData reads reward arguments, the cached trade mode and the stored "quick_open"
 * flag, which selects either the quick-trade view or the bottom trade panel for every later reward
 * and order step. Buy or sell taps pass through onTradeClick, which gates them by tradeMode, then
 * showTradeView. Lot changes go through onTradeLotChanged to CreateOrderVM, and fill callbacks go
 * through submitOrder's margin-level check to createOrder. EventBus handlers keep the position
 * header and tradeMode in step with order, login and status events.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import analytics.EventTracker
import org.greenrobot.eventbus.Subscribe
import servicelocator.AppUtils
import app.trade.callbacks.FillCallback
import app.trade.callbacks.PositionCallback
import app.kline.ChartSettings
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.RewardSelectInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.RewardOptionsDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgTradingviewPortraitBinding
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CreateOrderInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.presenter.TradingPortraitPresenter
import com.zalnotix.module.trade.trade.vm.CreateOrderVM
import com.zalnotix.module.trade.widgets.BottomTradeView
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader
import app.util.ActivityStackManager
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.ToastUtils
import app.util.ViewUtils
import trade.event.Flag
import trade.event.OrderEvent
import locator.ServiceLocator2
import mvp.PresenterBinding
import notice.ImpressionPresenter
import notice.ImpressionView
import order.OrderDirection
import order.OrderEventType
import org.greenrobot.eventbus.ThreadMode
import app.action.WebUrls
import app.picker.CurrencyConverter
import app.picker.TradeActions
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The presenter type comes from this annotation and is reached through mvpDelegate; it reports
 * back through the ImpressionView show* overrides below.
 */
@PresenterBinding(TradingPortraitPresenter::class)
class TradingPortraitFragment : BaseTradingViewFragment<FrgTradingviewPortraitBinding, ImpressionView, ImpressionPresenter>(), ImpressionView {

    /**
     * Set only by createOrder from its buy flag, so it holds the side of the last order sent.
     */
    var tradeSide: OrderDirection = OrderDirection.UNKNOWN
    /**
     * Starts at 3, which onTradeClick treats as "unable to trade", until initData or
     * pushStatusInfo supplies a real status code.
     */
    private var tradeMode: Int = 3
    /**
     * Last known number of orders for this symbol; refreshPositionHeader re-shows the header only
     * when it moves up from 0.
     */
    private var positionCount = 0
    var rewardCount = 0
    /**
     * Buy price minus sell price, captured on each lot change, for example 1.10250 - 1.10230 =
     * 0.00020; sent as "0" when null.
     */
    private var priceSpread: BigDecimal? = null
    /**
     * Stays null until the first lot change, and onTradeLotChanged treats that first change as a
     * reset.
     */
    private var lotCount: BigDecimal? = null
    /**
     * Latches to true on the first lot change and is never cleared here, so every later onVisible
     * re-requests quick order data.
     */
    private var pendingHide = false
    /**
     * Chooses which panel, quick or bottom, all reward lookups, keyboard handling and order
     * submissions use.
     */
    var quickTradeEnabled = false
    private var createOrderVM: CreateOrderVM? = null
    var rewardSelectInfo: RewardSelectInfo? = null
    /**
     * Kept so dismissDialogIfShowing can close the positions sheet when positions drop to zero, on
     * fold events or when the fragment becomes invisible.
     */
    var positionDialog: SymbolPositionFragment? = null
    private var keyboardHeight = 0
    /**
     * Unregistered in onDestroyView against the same activity it was registered with.
     */
    private var keyboardListener: KeyboardVisibilityListener? = null

    companion object {
        /**
         * The reward arguments are read back in initData under these exact keys, so the two places
         * must agree; rewardCount defaults to 0.
         */
        fun instance(symbol: String, rewardSelectInfo: RewardSelectInfo? = null, rewardCount: Int = 0): TradingPortraitFragment {
            val fragment = TradingPortraitFragment()
            val bundle = bundleOf()
            bundle.putString("symbol", symbol)
            bundle.putSerializable("param_reward_info", rewardSelectInfo)
            bundle.putInt("param_reward_count", rewardCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so observers added in initListener live only as long as the
        // fragment.
        createOrderVM = ViewModelProvider(this).get(CreateOrderVM::class.java)
    }

    override fun initView() {
        super.initView()
        binding?.run {
            // A zero AppState.pendingCount falls back to the real status bar height; any other
            // value is used directly as the top padding in pixels.
            val paddingTopHeight = if (AppState.pendingCount == 0) {
                ViewUtils.getStatusBarHeight(activity)
            } else {
                AppState.pendingCount
            }
            titleView.setPaddingRelative(0, paddingTopHeight, 0, 0)
            if (ThemeUtils.isNight()) {
                // In night mode the web view gets a fixed background colour from the theme's
                // colour resource.
                webView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.color_W8))
            }
        }
        activity?.let {
            // Stores the height on every change and forwards it to onKeyboardHeightChanged to
            // resize the active trade panel.
            keyboardListener = KeyboardUtils.registerListener(it) { height, isOpen ->
                keyboardHeight = height
                onKeyboardHeightChanged(height, isOpen)
            }
        }
    }

    override fun initData() {
        super.initData()
        // A missing argument leaves the reward info null and the count 0.
        rewardSelectInfo = arguments?.getSerializable("param_reward_info") as RewardSelectInfo?
        rewardCount = arguments?.getInt("param_reward_count") ?: 0

        val store = TradeDataManager.shareManager()
        // 当前交易模式
        store.getStatus(symbol)?.let {
            // Converts the cached status into the integer mode that onTradeClick, showTradeView,
            // openPositionPage and the fill callback switch on; without a cached status the
            // default 3 stays.
            tradeMode = app.measurement.f0_2.getStatusCode(it)
        }
        // 报价信息
        quotationInfo?.let {
            // The title is bound with realtime off and the header gets the same quotation that
            // later provides buy and sell prices.
            binding?.run {
                titleView.run {
                    bindTitle(instrumentName, it)
                    setRealtime(false)
                }
                buySellHeader.setData(it)
            }
        }
        // 交易信息
        instrumentInfo?.let { instrument ->
            quickTradeEnabled = KeyValueStore.getBooleanOr("quick_open", false, true)
            // The preselected reward goes only to the panel that quickTradeEnabled will show.
            rewardSelectInfo?.let {
                if (quickTradeEnabled) {
                    binding?.quickTradeView?.setRewardSelectInfo(it)
                } else {
                    binding?.bottomTradeView?.setRewardSelectInfo(it)
                }
            }
            binding?.run {
                quickTradeView.run {
                    // The quick view gets the instrument and current sell and buy prices only when
                    // enabled; otherwise it is hidden and the bottom panel handles trading.
                    if (quickTradeEnabled){
                        setInstrument(instrument, this@TradingPortraitFragment.quotationInfo?.sellPrice, this@TradingPortraitFragment.quotationInfo?.buyPrice)
                    } else {
                        visibility = View.GONE
                    }
                }
                buySellHeader.setQuickTradeLabelShow(quickTradeEnabled)
            }
        }
        // k线数据
        mvpDelegate.getPresenter().bindSymbol(symbol)
        // 公告
        refreshOperationImpression()
        setupWebView()

        userProvider?.let {
            // When logged out, cached orders are cleared first, so the count below is 0 and the
            // position header stays hidden.
            if (!it.isLoggedIn()) {
                store.clearOrders()
            }
            val positions = store.getOrdersByKey(symbol)
            this.positionCount = positions.size
            if (positionCount > 0) {
                in_symbole_header()
            } else {
                binding?.orderHead?.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the call until initialisation is done, because initData already loads the
        // operation impression on first setup.
        if (initialized) {
            refreshOperationImpression()
        }
    }

    override fun onInvisible() {
        dismissDialogIfShowing()
    }

    override fun onVisible() {
        super.onVisible()
        binding?.titleView?.updateChangeText()
        // The order data is re-requested only when the quick view is showing, with openBuy false.
        if (pendingHide) {
            binding?.quickTradeView?.apply {
                if (visibility == View.VISIBLE) {
                    submitQuickOrder(false)
                }
            }
        }
    }

    override fun initListener() {
        createOrderVM?.let {
            val result = it.orderResult
            // Each new options result is bound to the active panel's reward options, keeping
            // whichever bindCode is currently selected.
            it.aggregateInfo.observe(this) { options ->
                if (quickTradeEnabled) {
                    binding?.quickTradeView?.binding?.rovRewardOptions?.bindData(symbol, options, getSelectedReward()?.bindCode)
                } else {
                    binding?.bottomTradeView?.binding?.rovRewardOptions?.bindData(symbol, options, getSelectedReward()?.bindCode)
                }
            }
            // Any state other than Loading hides the spinner, so both success and error end the
            // loading indicator.
            result.state.observe(this) { loading ->
                if (loading == StateLiveData.LoadState.Loading) showLoading() else hideLoading()
            }
            // Every order result clears the header's loading state, whatever its outcome.
            result.observe(this) {
                binding?.buySellHeader?.setLoading(false)
            }
        }

        binding?.run {
            val bottomTradeView = bottomTradeView

            orderHead.showOrdersListener {
                // The created sheet is stored so it can be found and dismissed later.
                positionDialog = SymbolPositionFragment.getInstance(this@TradingPortraitFragment.symbol).also {
                    it.show(childFragmentManager, "SymbolPositionFragment")
                }
            }
            buySellHeader.setOnHeaderClickListener(object : InstrumentBuySellHeader.HeaderClickAdapter() {
                // The prices and values passed by the header are ignored; only the direction
                // reaches onTradeClick.
                override fun onBuy(mode: Int, buyPrice: BigDecimal, sellPrice: BigDecimal, buyValue: String?) {
                    onTradeClick(OrderDirection.BUY)
                }

                override fun onSell(mode: Int, buyPrice: BigDecimal, sellPrice: BigDecimal, sellValue: String?) {
                    onTradeClick(OrderDirection.SELL)
                }
            })
            bottomTradeView.setOnDialogShowListener(object : BottomTradeView.DialogShowListener {
                override fun onShow() {
                    // Opening the panel also loads its impression text and anchors the web view
                    // above the panel.
                    mvpDelegate.getPresenter()?.loadCreateOrderImpression(symbol)
                    binding?.run {
                        adjustWebView(this, isShow = true)
                    }
                }

                override fun onDismiss() {
                    binding?.run {
                        adjustWebView(this, isShow = false)
                    }
                }
            })
            bottomTradeView.setOnTradeListener(object : FillCallback {
                override fun onStateChanged(tradeMode: Int, price: BigDecimal, reverse: Boolean) {
                    // A reversed panel means sell, so the position page opens with SELL and the
                    // given price.
                    val tradeSide = if (reverse) OrderDirection.SELL else OrderDirection.BUY
                    openPositionPage(tradeSide, price, tradeMode)
                }

                override fun onFillReported(
                    quantity: BigDecimal,
                    isBuy: Boolean,
                    marginAmount: BigDecimal,
                    holdPositionIds: String
                ) {
                    // Switches on the fragment's tradeMode, not a callback value: mode 0 passes
                    // the negation of isBuy, mode 5 always false, mode 4 always true, and any
                    // other mode submits nothing. The last argument, the panel's
                    // mMarginBigDecimal, is what submitOrder uses as the new margin in its
                    // margin-level check.
                    when (tradeMode) {
                        0 -> {
                            submitOrder(
                                quantity,
                                !isBuy,
                                marginAmount,
                                holdPositionIds,
                                binding?.bottomTradeView?.mMarginBigDecimal
                            )
                        }
                        5 -> {
                            submitOrder(
                                quantity,
                                false,
                                marginAmount,
                                holdPositionIds,
                                binding?.bottomTradeView?.mMarginBigDecimal
                            )
                        }
                        4 -> {
                            submitOrder(
                                quantity,
                                true,
                                marginAmount,
                                holdPositionIds,
                                binding?.bottomTradeView?.mMarginBigDecimal
                            )
                        }
                    }
                }

                override fun onAmountUpdated(lotSize: BigDecimal) {
                    onTradeLotChanged(lotSize)
                }

                override fun onStarted() {
                    showRewardOptionsDialog()
                }
            })
            quickTradeView.setOnQuickTradeListener(object : PositionCallback {
                override fun onStateChanged(tradeMode: Int, lotSize: BigDecimal, openBuy: Boolean) {
                    // The quick view always opens the position page as BUY, with its lot size and
                    // mode.
                    openPositionPage(OrderDirection.BUY, lotSize, tradeMode)
                }

                override fun onStarted() {
                    showRewardOptionsDialog()
                }

                override fun onPositionUpdated(
                    lotSize: BigDecimal, buy: Boolean, stopProfit: BigDecimal,
                    hiddenStopProfit: String, stopLoss: BigDecimal?
                ) {
                    // Quick-trade positions go through the same margin-level check as bottom-panel
                    // fills.
                    submitOrder(lotSize, buy, stopProfit, hiddenStopProfit, stopLoss)
                }

                override fun onAmountUpdated(lotSize: BigDecimal) {
                    onTradeLotChanged(lotSize)
                }
            })
        }
    }

    override fun onDestroyView() {
        activity?.let {
            // Without an activity the listener cannot be unregistered, since registration was tied
            // to it.
            keyboardListener?.let { listener ->
                KeyboardUtils.unregisterListener(it, listener)
            }
        }
        super.onDestroyView()
    }

    private fun onTradeLotChanged(lotSize: BigDecimal?) {
        // The first call, while lotCount is still null, counts as a reset; pendingHide records
        // that one has happened.
        val isRestAll = this.lotCount == null
        if (!pendingHide) {
            pendingHide = isRestAll
        }
        this.lotCount = lotSize
        // The spread is recomputed on each change so later order data, reward URLs and the
        // position page use the current quote.
        this.priceSpread = quotationInfo?.let { quotation -> quotation.buyPrice?.subtract(quotation.sellPrice) }

        if (isRestAll) {
            // Logged-out or SMS-verified users stop here, after lotCount and priceSpread have
            // already been stored.
            if (userProvider?.isLoggedIn() == false || userProvider?.isSmsVerified() == true){
                return
            }
            // 没选中补偿才默认选chip
            if (quickTradeEnabled) {
                binding?.quickTradeView?.let { quickTradeView ->
                    quickTradeView.binding?.run {
                        // The default reward chip is applied only when no reward with a non-empty
                        // bindCode is selected, so a user's choice is not overwritten.
                        var hasSelected = false
                        val selected = quickTradeView.selectedRewardInfo
                        if (selected != null) {
                            hasSelected = !selected.bindCode.isNullOrEmpty()
                        }
                        rovRewardOptions.setSetData2Default(!hasSelected)
                    }
                }
            } else {
                binding?.bottomTradeView?.let { bottomTradeView ->
                    bottomTradeView.binding?.run {
                        var hasSelected = false
                        val selected = bottomTradeView.getRewardSelectInfo()
                        if (selected != null) {
                            hasSelected = !selected.bindCode.isNullOrEmpty()
                        }
                        rovRewardOptions.setSetData2Default(!hasSelected)
                    }
                }
            }
            // After a reset, order data is requested with openBuy false.
            submitQuickOrder(false)
        } else {
            // On later changes order data is refreshed, with openBuy true, only when the active
            // panel already lists at least one reward option.
            val showBonus = if (quickTradeEnabled) {
                binding?.quickTradeView?.binding?.run {
                    rovRewardOptions.count > 0
                } == true
            } else {
                binding?.bottomTradeView?.binding?.run {
                    rovRewardOptions.count > 0
                } == true
            }

            if (showBonus) {
                submitQuickOrder(true)
            }
        }
    }

    private fun submitOrder(
        lotSize: BigDecimal,
        buy: Boolean,
        stopProfit: BigDecimal,
        hiddenStopProfit: String?,
        stopLoss: BigDecimal?
    ) {
        // Missing stopLoss, region, instrument, balance or quotation, or any exception in the
        // checks, falls back to creating the order at once.
        try {
            val region = userProvider?.getRegion()
            val instrument = TradeDataManager.shareManager().getInstrumentInfo(symbol)
            val balance = TradeDataManager.shareManager().balanceInfo
            val quotation = TradeDataManager.shareManager().quotations[symbol]
            if (stopLoss == null || region== null || instrument == null || balance == null || quotation == null) {
                createOrder(lotSize, buy, stopProfit, hiddenStopProfit)
            } else {
                // 可用余额不足时直接下单
                if (balance.getAvailableBalanceValue() < stopLoss) {
                    createOrder(lotSize, buy, stopProfit, hiddenStopProfit)
                    return
                }
                // 比例 =（平台净值 - 点差成本）/（已占用保证金 + 新开保证金）
                val avgPrice = quotation.dynamicSpread.multiply(stopProfit).multiply(instrument.lotSize)
                val usePrice = balance.getEquityValue().subtract(
                    CurrencyConverter.convert(
                        instrument.currencyCode,
                        region,
                        avgPrice,
                        avgPrice.scale()
                    )
                )
                // Ratio = (equity − spread cost) / (used margin + new margin), rounded HALF_UP to
                // 5 places; for example (1040 − 40) / (300 + 200) = 2.00000.
                val position = AppUtils.divideWithScale(
                    usePrice,
                    balance.margin.add(stopLoss),
                    5,
                    RoundingMode.HALF_UP
                )
                // 没有弹出二次确认弹窗时直接下单
                if (!MarginWarningDialogs.showMarginLevelWarning(
                        activity,
                        position,
                        buy
                    ) { createOrder(lotSize, buy, stopProfit, hiddenStopProfit) }
                ) {
                    createOrder(lotSize, buy, stopProfit, hiddenStopProfit)
                }
            }
        } catch (e: Exception) {
            createOrder(lotSize, buy, stopProfit, hiddenStopProfit)
        }
    }

    private fun submitQuickOrder(openBuy: Boolean) {
        // The guard ensures lotCount and the instrument lot size are set before the two non-null
        // assertions below.
        if (symbol.isEmpty() || lotCount == null || instrumentInfo == null || instrumentInfo?.lotSize == null) {
            return
        }
        val quantity = lotCount
        // Margin here is lotCount times instrument lotSize, for example 0.5 × 100000 = 50000.
        val margin = lotCount?.multiply(instrumentInfo?.lotSize)
        val spread = priceSpread?.toPlainString() ?: "0"
        createOrderVM?.submitOrder(symbol, quantity!!.toPlainString(), margin!!.toPlainString(), spread, openBuy)
    }

    private fun showRewardOptionsDialog() {
        val instrument = instrumentInfo
        val size = lotCount
        val rewardInfo = getSelectedReward()
        // Without an instrument or a lot count no URL can be built, so the dialog is not shown.
        if (instrument == null || size == null) {
            return
        }
        // The URL carries both the lot count and its size in units, for example "0.5" and "50000",
        // plus the spread and the selected bindCode, or empty strings when none.
        val quantity = size.multiply(instrument.lotSize).toPlainString()
        val spread = priceSpread?.toPlainString() ?: "0"
        val bindCode = rewardInfo?.bindCode ?: ""
        val url = WebUrls.buildAwardUrl(symbol, size.toPlainString(), quantity, spread, bindCode)
        val dialog = RewardOptionsDialogFragment.getInstance(url)
        // Shown through UiUtils.showDialogForced instead of a plain show call.
        UiUtils.showDialogForced(dialog, childFragmentManager, "RewardOptionsDialogFragment")
    }

    private fun getSelectedReward(): RewardSelectInfo? {
        // Reads the reward from whichever panel quickTradeEnabled selects, so callers never pick
        // the panel themselves.
        if (quickTradeEnabled) {
            return binding?.quickTradeView?.selectedRewardInfo
        } else {
            return binding?.bottomTradeView?.getRewardSelectInfo()
        }
    }

    private fun openPositionPage(tradeOperation: OrderDirection, lotSize: BigDecimal, riskLevel: Int) {
        // Rejects directions that the current tradeMode forbids before any activity is started.
        if (!TradeActions.checkTradeDirection(requireContext(), tradeMode, tradeOperation)) {
            return
        }
        activity?.let {
            val rewardInfo = getSelectedReward()
            // Passes the selected reward's code and type, empty when none, the current spread and
            // the "tradingview_more" source tag.
            OpenPositionActivity.startActivity(
                it,
                symbol,
                tradeOperation,
                lotSize,
                riskLevel,
                null,
                rewardInfo?.bindCode ?: "",
                rewardInfo?.bindType ?: "",
                priceSpread,
                "tradingview_more"
            )
        }
    }

    // 按交易模式限制可交易的方向
    private fun onTradeClick(direction: OrderDirection) {
        // Modes 0 and 1 allow both sides, 3 and 6 refuse all trading, 4 allows only buys and 5
        // only sells; any other mode does nothing.
        when (tradeMode) {
            0, 1 -> showTradeView(direction)
            3, 6 -> ToastUtils.show(getString(R.string.msg_trade_exchange_unable))
            4 -> {
                if (direction == OrderDirection.SELL) {
                    ToastUtils.show(getString(R.string.msg_trade_onlybuy))
                } else {
                    showTradeView(direction)
                }
            }
            5 -> {
                if (direction == OrderDirection.BUY) {
                    ToastUtils.show(getString(R.string.msg_trade_onlysell))
                } else {
                    showTradeView(direction)
                }
            }
        }
    }

    private fun showTradeView(direction: OrderDirection) {
        val provider = userProvider ?: return
        val currentActivity = activity ?: return
        // Mode 1 opens the position page directly with mode 1, skipping the permission check and
        // the panels below.
        if (tradeMode == 1) {
            TradeActions.openPosition(
                currentActivity,
                provider,
                symbol,
                direction,
                1,
                "tradingview_more"
            )
            return
        }
        if (!TradeActions.checkTradePermission(currentActivity, provider)) {
            return
        }
        if (quickTradeEnabled) {
            // Quick trade hands off to the quick view with a buy flag; SELL and UNKNOWN both map
            // to false.
            binding?.quickTradeView?.notifyQuickTrade(direction == OrderDirection.BUY)
        } else {
            val bottomTradeView = binding?.bottomTradeView ?: return
            val instrument = TradeDataManager.shareManager().getInstrumentInfo(symbol)
            val sellPrice = quotationInfo?.sellPrice
            val buyPrice = quotationInfo?.buyPrice
            val binding = bottomTradeView.binding
            // The panel is not opened without an instrument, both prices and a known direction.
            if (instrument == null || sellPrice == null || buyPrice == null || direction == OrderDirection.UNKNOWN) {
                return
            }
            bottomTradeView.visibility = View.VISIBLE
            bottomTradeView.instrument = instrument
            bottomTradeView.symbol = instrument.symbol ?: ""
            // reversed marks a sell, and it decides which price feeds the lot view below: sell
            // price when reversed, buy price otherwise.
            bottomTradeView.reversed = direction == OrderDirection.SELL
            bottomTradeView.sellPrice = sellPrice
            bottomTradeView.buyPrice = buyPrice
            // Panel fields are set first, so the expand, lot view and leverage setup below read
            // the values just assigned.
            if (binding != null) {
                bottomTradeView.expanded = true
                bottomTradeView.expandAnimator.start()
                binding.tvQuantityDesc.text = String.format(
                    "%s(%s)", bottomTradeView.context.getString(R.string.hint_quantity),
                    bottomTradeView.context.getString(R.string.lots)
                )
                bottomTradeView.leverage = instrument.instrumentLeverage
                // A null leverage falls back to 1 for the lot view's calculations.
                binding.mlpvLotView.bindInstrument(
                    instrument,
                    null,
                    bottomTradeView.leverage ?: 1,
                    if (bottomTradeView.reversed) bottomTradeView.sellPrice else bottomTradeView.buyPrice,
                    (ServiceLocator2.getInstance().userProvider)?.getRegion()
                )
                bottomTradeView.leverages = instrument.getLeverageList(false)
                val leverageView = binding.mlvLeverage
                val tvCurrentLever = binding.tvCurrentLever
                tvCurrentLever.text = "${bottomTradeView.leverage}X"
                // The leverage list view starts hidden; only the current-leverage label shows.
                leverageView.visibility = View.GONE
                val leverages = bottomTradeView.leverages
                if (leverages != null) {
                    // With more than one leverage the label is enabled and gets a dropdown arrow;
                    // with one it is disabled, recoloured and loses the arrow.
                    if (leverages.size > 1) {
                        tvCurrentLever.isEnabled = true
                        val drawable =
                            bottomTradeView.resources.getDrawable(R.drawable.ic_lever_arrow_down)
                        drawable.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        tvCurrentLever.setCompoundDrawablesRelative(null, null, drawable, null)
                    } else {
                        tvCurrentLever.isEnabled = false
                        tvCurrentLever.setTextColor(
                            ContextCompat.getColor(
                                bottomTradeView.context,
                                R.color.color_T1
                            )
                        )
                        tvCurrentLever.setCompoundDrawablesRelative(null, null, null, null)
                    }
                    leverageView.setLeverageData(
                        leverages,
                        bottomTradeView.leverage,
                        null, instrument
                    )
                }
                // Runs last so the amount uses the instrument, leverage and prices set above.
                bottomTradeView.updateAmount(bottomTradeView.sellPrice, bottomTradeView.buyPrice)
            }
        }
    }

    // 键盘弹出时调整交易面板
    fun onKeyboardHeightChanged(height: Int, isOpen: Boolean) {
        binding?.run {
            // The quick view expands by the keyboard height or collapses; the bottom panel is left
            // unchanged in that mode.
            if (quickTradeEnabled) {
                if (isOpen) quickTradeView.expand(height) else quickTradeView.collapse()
                return
            }
            bottomTradeView.binding?.run {
                // The bottom panel pads its content by the keyboard height and hides its trade row
                // while the keypad is active.
                cslContent.setPaddingRelative(0, 0, 0, if (isOpen) height else 0)
                llTrade.visibility = if (isOpen) View.INVISIBLE else View.VISIBLE
                mlpvLotView.setKeypadActive(isOpen)
            }
        }
    }

    /////////////////////////////////////////// k线

    override fun showEntities(result: List<KLineEntity>) {
        // The first batch of K-line entities goes to the web chart through dataCallback.
        sendKLineData(result, dataCallback)
    }

    override fun showEntitiesWithRefresh(result: List<KLineEntity>, refresh: Boolean) {
        // Refresh batches are dropped; only load-more batches are forwarded, through
        // loadMoreCallback.
        if (refresh) return
        sendKLineData(result, loadMoreCallback)
    }

    override fun showInfos(result: List<KLineInfo>) {}

    override fun initChart() {
        val loader = mvpDelegate.getPresenter()
        if (loader != null) {
            // A missing interval falls back to the saved chart setting and is stored, so later
            // loads reuse it.
            var chartEvent = interval
            if (chartEvent == null) {
                chartEvent = ChartSettings.getIntervalType()
            }
            interval = chartEvent
            loader.getKLines(chartEvent)
        }
    }

    override fun refreshChart() {
        // Requests K-lines from before the current left edge of the chart.
        mvpDelegate.getPresenter()?.loadLeftBeginKLine()
    }

    override fun getWebView(): EasyBridgeWebView? {
        return binding?.webView
    }

    ////////////////////////////////////////// 公告

    override fun showOperationImpression(announcementRes: OperationImpressionInfo?) {
        binding?.run {
            this.operationView.run {
                // The content is tagged with "instrument_detail_tradingview" as its placement.
                setContent(announcementRes)
                updateContent("instrument_detail_tradingview")
            }
        }
    }

    override fun showTradeGuide(showLeftGuide: Boolean) {
        // The guide hides the bottom shadow and shows the mask, with a background chosen by
        // showLeftGuide.
        binding?.bottomShadow?.visibility = View.GONE
        binding?.maskView?.visibility = View.VISIBLE
        binding?.maskView?.setBgResource(showLeftGuide)
    }

    override fun showCreateOrderImpression(res: OperationImpressionInfo?) {
        binding?.run {
            this.bottomTradeView.run {
                binding?.let { viewBinding ->
                    val text = viewBinding.tvOperation
                    val layout = viewBinding.groupOperation
                    // The panel's operation text shows only for users who are not SMS-verified and
                    // only when content exists; the impression is tracked before returning, and
                    // every other case hides the group.
                    if (!(ServiceLocator2.getInstance().userProvider).isSmsVerified() && res != null) {
                        layout.visibility = View.VISIBLE
                        viewBinding.tvOperationLabel.text = res.title
                        text.text = res.content
                        EventTracker.trackAdvertiseImpression(
                            "announce_ms",
                            "instrument_detail_tradingview",
                            res.event
                        )
                        return
                    }
                    layout.visibility = View.GONE
                }
            }
        }
    }

    override fun showInstrumentInfo(info: InstrumentInfo?) {}

    override fun showOrderDetails(info: OrderDetailsInfo?) {}

    private fun createOrder(lotSize: BigDecimal, buy: Boolean, stopProfit: BigDecimal, hiddenStopProfit: String?) {
        tradeSide = if (buy) OrderDirection.BUY else OrderDirection.SELL
        // The reward is read from the active panel at submission time, not from the launch
        // arguments.
        val rewardInfo = getSelectedReward()
        val autoSelectCode = if (quickTradeEnabled) {
            binding?.quickTradeView?.binding?.rovRewardOptions?.autoSelectCode
        } else {
            binding?.bottomTradeView?.binding?.rovRewardOptions?.autoSelectCode
        }
        // True only when the panel's auto-selected code equals the selected bindCode, ignoring
        // case; a null auto code yields false below.
        val autoSelect = if (quickTradeEnabled) {
            autoSelectCode?.equals(binding?.quickTradeView?.selectedRewardInfo?.bindCode, ignoreCase = true)
        } else {
            autoSelectCode?.equals(binding?.bottomTradeView?.getRewardSelectInfo()?.bindCode, ignoreCase = true)
        }
        val manualSelected = if (quickTradeEnabled) {
            binding?.quickTradeView?.manuallySelected
        } else {
            binding?.bottomTradeView?.manualReward
        }

        // hiddenStopProfit is sent in the leverage field, empty when null, and the order is tagged
        // "tradingview_half".
        createOrderVM?.createOrder(
            CreateOrderInfo(
                lotSize.toPlainString(),
                this@TradingPortraitFragment.symbol,
                tradeSide,
                stopProfit.toPlainString(),
                leverage = hiddenStopProfit.orEmpty(),
                bindCode = rewardInfo?.bindCode.orEmpty(),
                bindType = rewardInfo?.bindType.orEmpty(),
                isAuto = autoSelect ?: false,
                sourceModule = "tradingview_half"
            )
        )
    }

    /**
     * Delivered on the main thread; events with an empty or different symbol are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderUpdate(info: OrderEvent) {
        if (TextUtils.isEmpty(info.symbol)) return
        if (info.symbol != this.symbol) return
        refreshPositionHeader()
        // Order creation also reloads the operation impression, while other order events refresh
        // only the header.
        if (info.type == OrderEventType.CREATE) {
            refreshOperationImpression()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoldEvent(event: Flag) {
        // The sheet is dismissed only when the hosting activity is still alive.
        if (ActivityStackManager.isActivityAlive(activity)) {
            dismissDialogIfShowing()
        }
    }

    // 刷新持仓头部
    private fun refreshPositionHeader() {
        // Zero orders hide the header and close the positions sheet; a move up from zero re-shows
        // the header, and positionCount is updated in every case.
        val size = TradeDataManager.shareManager().getOrdersByKey(symbol).size
        if (size == 0) {
            binding?.orderHead?.visibility = View.GONE
            dismissDialogIfShowing()
        } else if (positionCount == 0) {
            in_symbole_header()
        }
        this.positionCount = size
    }

    // 显示持仓头部
    private fun in_symbole_header() {
        // Fills the header with this symbol and its summed P&L from TradeDataManager before making
        // it visible.
        binding?.orderHead?.run {
            setSymbolName(this@TradingPortraitFragment.symbol)
            setOrdersPl(TradeDataManager.shareManager().sumOriginalNpl(this@TradingPortraitFragment.symbol))
            visibility = View.VISIBLE
        }
    }

    private fun refreshOperationImpression() {
        // Results come back through showOperationImpression.
        mvpDelegate.getPresenter()?.loadOperationImpression(symbol)
    }

    /**
     * Returns whether a dismissal happened; dismissAllowingStateLoss also works after the
     * fragment's state has been saved.
     */
    fun dismissDialogIfShowing(): Boolean{
        if (positionDialog?.dialog?.isShowing == true) {
            positionDialog?.dismissAllowingStateLoss()
            return true
        }
        return false
    }

    private fun adjustWebView(binding: FrgTradingviewPortraitBinding, isShow: Boolean){
        val frameWeb = binding.webView
        // The bottom anchor moves to the trade panel when it opens, overlapping it by 12dp, and
        // goes back to the bottom frame with no margin when it closes.
        val constraintLayoutParams = frameWeb.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.bottomToTop =
            (if (isShow) binding.bottomTradeView else binding.bottomFrame).id
        constraintLayoutParams.bottomMargin = if (isShow) -ViewUtils.dpToPx(12f) else 0
        frameWeb.layoutParams = constraintLayoutParams
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChange(event: LoginStatusChangeEvent) {
        // Login changes can add or clear cached orders, so the header is recomputed.
        refreshPositionHeader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(info: StatusInfo) {
        // Status updates for other symbols are ignored; this one's new mode applies to the next
        // trade tap and fill callback.
        if (info.symbol != symbol) return
        tradeMode = app.measurement.f0_2.getStatusCode(info)
    }
}
