/*
 * Shows one trading strategy for a symbol and lets the user open a position from it through an
 * embedded order panel. The intent extras give the symbol and strategy id, and the presenter loads
 * the data, which comes back through showStrategyDetails. That method fills in the header and
 * builds a StrategyOrderPanelState from the strategy's prices and the quote, then pushes that
 * state to the presenter. Quote and status events from EventBus then update the daily change and
 * reprice the panel. The panel state, quotation and orderStatus are shared between the callbacks,
 * and every reprice reads all three.
 */
package com.zalnotix.module.trade.strategy

import app.measurement.f0_2
import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.info.StrategyDetailsInfo
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.NotificationWebFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActStrategyDetailBinding
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.strategy.model.StrategyOrderPanelState
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import app.picker.TradeActions
import com.zalnotix.module.trade.strategy.presenter.StrategyDetailPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.widgets.MiLotInputMiniView
import app.util.DateUtils
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.StringUtils
import app.channel.CountryConfigManager
import java.math.BigDecimal
import java.math.RoundingMode
import mvp.PresenterBinding
import order.OrderDirection
import order.form.OrderFormPresenter
import order.form.OrderFormView
import org.greenrobot.eventbus.ThreadMode
import app.lambdas.TaskExecutor
import com.alibaba.android.arouter.launcher.ARouter
import locator.ServiceLocator2
import app.io.BigDecimalUtils
import app.action.ImageLoader
import app.action.MarketColorUtils

@PresenterBinding(StrategyDetailPresenter::class)
@Route(path = "/trade/StrategyDetailActivity")
class StrategyDetailActivity : MvpVBActivity<ActStrategyDetailBinding, OrderFormView, OrderFormPresenter>(), OrderFormView {

    /**
     * Injected by ARouter.inject in initView, so it stays null until initView has run; onClick
     * only calls it through a safe call.
     */
    @Autowired(name = "/trade/provider")
    @JvmField
    var tradeProvider: ITradeProvider? = null

    /**
     * Set from the loaded details and replaced by each matching websocket quote, so
     * refreshOrderPanel always prices from the latest quote received.
     */
    var quotation: QuotationInfo? = null
    private var strategyDetails: StrategyDetailsInfo? = null
    /**
     * Trading status code for the symbol; resolveOrderPrice reads it, and code 1 is the one
     * reported to bindOnlyOpenPending as true.
     */
    var orderStatus = 0
    private var eventSubscription: KeyboardVisibilityListener? = null
    private var pageStartTime = 0L

    /**
     * -1 marks a missing or invalid id; initView only loads data when the id is positive.
     */
    private var strategyId: Long = -1
    private var symbol = ""
    private var sourceModule = ""

    /**
     * Current panel snapshot shared by the switch listener, the order click and refreshOrderPanel;
     * it is replaced as a whole rather than changed in place.
     */
    var orderPanelState = StrategyOrderPanelState()
    var imageUrl: String? = ""

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun initView() {
        //解析被@Autowired注解的字段
        ARouter.getInstance().inject(this)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 从Intent获取参数
        symbol = intent.getStringExtra("symbol").orEmpty()
        strategyId = intent.getLongExtra("id", -1)
        sourceModule = intent.getStringExtra("source_module").orEmpty()
        pageStartTime = System.currentTimeMillis()
        // Without a symbol or a positive id the presenter is never asked, no loading ends, and the
        // content stays as laid out.
        if (symbol.isNotEmpty() && strategyId > 0) {
            presenterHelper.getPresenter()?.getData(symbol, strategyId)
        }
        BigDecimalUtils.setViewId(binding?.sourceImage, "strategy_img")
        BigDecimalUtils.setViewId(binding?.strategyTopLayout, "strategyDailyChange")
        binding?.let { UiUtils.mirrorViewIfRtl(it.rightArrowImage) }
        binding?.let { UiUtils.mirrorViewIfRtl(it.quotesStartImage) }
        binding?.let { UiUtils.mirrorViewIfRtl(it.quotesEndImage) }
    }

    override fun initListener() {
        // Returning false lets the default editor action still run after focus is cleared.
        binding?.strategyOrderView?.inputEdit?.setOnEditorActionListener { textView, _, _ ->
            textView.clearFocus()
            false
        }
        binding?.strategyTopLayout?.setOnClickListener(this)
        binding?.sourceImage?.setOnClickListener(this)
        binding?.strategyOrderView?.setOnQuantityChangeListener(object: MiLotInputMiniView.NumberListener{
            override fun onNumberChanged(value: String) {
                // The value comes straight from the lot input view; BigDecimal throws on text that
                // is not a number.
                presenterHelper.getPresenter()?.setQuantity(BigDecimal(value))
            }
        })
        binding?.strategyOrderView?.setOnSwitchChangeListener { type, enabled, state ->
            // The panel state is stored even when no presenter is attached; only the pending switch
            // reprices the panel.
            orderPanelState = state
            when (type) {
                StrategyOrderSwitchType.TAKE_PROFIT -> presenterHelper.getPresenter()?.switchTp(enabled)
                StrategyOrderSwitchType.STOP_LOSS -> presenterHelper.getPresenter()?.switchSl(enabled)
                StrategyOrderSwitchType.PENDING -> {
                    presenterHelper.getPresenter()?.switchPending(enabled)
                    refreshOrderPanel()
                }
            }
        }
        binding?.strategyOrderView?.setOnOrderClickListener {
            // Without a quotation nothing happens; a failed direction check stops before the order
            // screen opens, so no fill event is tracked.
            val quote = quotation ?: return@setOnOrderClickListener
            val state = orderPanelState
            // The direction check gets the current orderStatus, so a status push that arrives
            // before the tap is already applied.
            if (TradeActions.checkTradeDirection(this, orderStatus, state.direction)) {
                OpenPositionActivity.startActivity(this, quote.symbol, state.direction, "strategy_page")
                val instrument = state.instrumentInfo
                // The fill type is "pending" only when the pending switch is on and a price
                // resolved; TP and SL count only when both enabled and priced.
                EventTracker.trackStrategyFill(
                    if (state.pendingEnabled && state.pendingPrice != null) "pending" else "executed",
                    state.takeProfitEnabled && state.takeProfitPrice != null,
                    state.stopLossEnabled && state.stopLossPrice != null,
                    state.direction == OrderDirection.BUY,
                    instrument?.type ?: quote.type,
                    instrument?.symbol ?: quote.symbol,
                    state.id,
                    "strategy_page"
                )
            }
        }

        // Bottom padding equal to the keyboard height keeps the panel input scrollable above the
        // keyboard; the listener is removed in onDestroy.
        eventSubscription = KeyboardUtils.registerListener(this) { keyboardHeight, _ ->
            binding?.contentScrollView?.setPadding(0, 0, 0, keyboardHeight)
        }
    }

    override fun loadPause() {
        AnalyticsTracker.trackPageVisit("Page_TradeStrategy", false)
    }

    override fun loadResume() {
        super.loadResume()
        AnalyticsTracker.trackPageVisit("Page_TradeStrategy", true)
    }

    override fun initData() {
    }

    /**
     * Entry point for the presenter's result, and it runs even when the details are null.
     */
    override fun showStrategyDetails(
        strategyDetailsInfo: StrategyDetailsInfo?,
        quotationInfo: QuotationInfo?
    ) {
        dismissLoading()
        // The socket subscription happens before the null check, so quote events can still arrive
        // for a strategy that failed to load.
        if (!TextUtils.isEmpty(symbol)) {
            if (WebSocketManager.getInstance().isConnected()) {
                TaskExecutor.instance.subscribe(symbol)
            }
        }
        if (strategyDetailsInfo == null) {
            return
        }
        strategyDetails = strategyDetailsInfo
        binding?.contentScrollView?.visibility = View.VISIBLE
        binding?.symbolNameText?.text = strategyDetailsInfo.symbolName
        binding.descText.text = StringUtils.nullToEmpty(strategyDetailsInfo.description)
        binding.symbolText.text =
            (ServiceLocator2.getInstance().tradeProvider).getInstrumentName(StringUtils.nullToEmpty(strategyDetailsInfo.symbol))
        binding.titleText.text = StringUtils.nullToEmpty(strategyDetailsInfo.title)

        binding.periodText.text = StringUtils.getStringByName(activity, "strategy_period_" + ( strategyDetailsInfo.period.orEmpty()).lowercase())

        when {
            // Styling matches "up" and "down" exactly, while the order direction below lowercases
            // first, so "Up" gets the flat styling but still gets a buy panel.
            strategyDetailsInfo.direction.orEmpty().equals("up") -> {
                //涨
                binding.periodLayout.background =
                    MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode == 0)
                binding.periodImage.setImageDrawable(MarketColorUtils.getArrowDrawable(this, true))
                binding.periodText.setTextColor(
                    MarketColorUtils.getRisingColor(this)
                )
            }
            strategyDetailsInfo.direction.orEmpty().equals("down") -> {
                //跌
                binding.periodLayout.background =
                    MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode != 0)
                binding.periodImage.setImageDrawable(MarketColorUtils.getArrowDrawable(this, false))
                binding.periodText.setTextColor(
                    MarketColorUtils.getFallingColor(this)
                )
            }
            else -> {
                //平
                binding.periodLayout.setBackgroundResource(R.drawable.shape_bg_stable_semi_radius6)
                binding.periodImage.setImageDrawable(null)
                binding.periodText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ct_text_stable
                    )
                )
            }
        }

        binding.timeText.text = StringUtils.nullToEmpty(
            UiUtils.wrapRtlText(
                DateUtils.formatDateWithShortTime(
                    activity,
                    DateUtils.formatUnixSeconds(strategyDetailsInfo.time ?: 0L),
                )
            )
        )
        binding?.sourceText?.text = "${getString(R.string.strategy_from)} ${getString(R.string.strategy_trading_central)}"

        // The night theme picks darkImage; a null URL, or a failed load through the error
        // callback, makes the image unclickable so onClick is never reached for it.
        val image = if (ThemeUtils.isNight()) {
            strategyDetailsInfo.darkImage
        } else {
            strategyDetailsInfo.image
        }
        imageUrl = image
        if (image != null) {
            ImageLoader.loadImageSimple(
                image,
                { _, drawable -> binding?.sourceImage?.setImageDrawable(drawable) },
                { binding?.sourceImage?.isClickable = false },
                0
            )
        } else {
            binding?.sourceImage?.isClickable = false
        }

        this.quotation = quotationInfo
        val direction = strategyDetailsInfo.direction?.lowercase()
        // Only "up" and "down" map to a trade direction; any other value, null included, hides the
        // order panel.
        val orderDirection = when (direction) {
            "up" -> OrderDirection.BUY
            "down" -> OrderDirection.SELL
            else -> null
        }
        if (orderDirection == null) {
            binding?.strategyOrderView?.visibility = View.GONE
        } else {
            val isBuy = orderDirection === OrderDirection.BUY
            val instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(symbol)
            val quotationInfo = quotation
            // Both instrument metadata and a quote are needed to price the panel, so lacking
            // either hides it.
            if (instrumentInfo == null || quotationInfo == null) {
                binding?.strategyOrderView?.visibility = View.GONE
            } else {
                // Refreshes orderStatus before resolveOrderPrice reads it, so the first order
                // price uses the current status rather than the default 0.
                updateOnlyOpenPending()
                binding?.strategyOrderView?.visibility = View.VISIBLE
                val modelDirection = if (isBuy) OrderDirection.BUY else OrderDirection.SELL
                // Logged-in users get their account region, with "USD" when it is empty; guests
                // get the country config's currency code.
                val region = if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                    (ServiceLocator2.getInstance().userProvider).getRegion().orEmpty().ifEmpty { "USD" }
                } else {
                    CountryConfigManager.getInstance().currencyCode
                }
                val marketPrice = if (isBuy) quotationInfo.buyPrice else quotationInfo.sellPrice
                val tpPrice = strategyDetailsInfo.resolveTakeProfitPrice(marketPrice, isBuy)
                val slPrice = strategyDetailsInfo.resolveStopLossPrice(marketPrice, isBuy)
                val pendingPrice = strategyDetailsInfo.resolvePendingPrice(marketPrice, isBuy)
                // Priced with the pending switch off, so under status 1 the first order price is
                // the spread-offset market price, e.g. buy 1.10000, spread 0.00010 gives 1.09960.
                val orderPrice = resolveOrderPrice(
                    strategyPendingPrice = pendingPrice,
                    quotation = quotationInfo,
                    instrumentInfo = instrumentInfo,
                    isBuy = isBuy,
                    pendingEnabled = false
                )
                // TP and SL start enabled whenever their strategy prices resolved, while pending
                // starts off even if a pending price exists.
                val state = StrategyOrderPanelState(
                    modelDirection,
                    instrumentInfo,
                    null,
                    instrumentInfo.instrumentLeverage,
                    marketPrice,
                    region,
                    tpPrice != null,
                    slPrice != null,
                    false,
                    tpPrice != null,
                    slPrice != null,
                    pendingPrice != null,
                    tpPrice,
                    slPrice,
                    orderPrice,
                    strategyDetailsInfo.resolveTakeProfitDisplayPrice(tpPrice, isBuy),
                    strategyDetailsInfo.resolveStopLossDisplayPrice(slPrice, isBuy),
                    strategyDetailsInfo.resolvePendingDisplayPrice(),
                    strategyId
                )
                orderPanelState = state
                binding?.strategyOrderView?.setState(state)
                val panelState = orderPanelState
                // Called again after the state is set, so the presenter receives the
                // only-open-pending flag next to the fresh panel.
                updateOnlyOpenPending()
                // Binds in order: symbol, direction, market price and order price, then the three
                // switches, and only then the TP and SL amount calculations, which need all of
                // those.
                presenterHelper.getPresenter()?.bindSymbol(symbol)
                presenterHelper.getPresenter()?.bindOrderDirection(panelState.direction)
                marketPrice?.let {
                    presenterHelper.getPresenter()?.bindPrice(it)
                }
                panelState.pendingPrice?.let {
                    presenterHelper.getPresenter()?.bindOrderPrice(it)
                }
                presenterHelper.getPresenter()?.switchTp(panelState.takeProfitEnabled)
                presenterHelper.getPresenter()?.switchSl(panelState.stopLossEnabled)
                presenterHelper.getPresenter()?.switchPending(panelState.pendingEnabled)
                panelState.takeProfitPrice?.let {
                    presenterHelper.getPresenter()?.calTakeProfitAmountByPrice(it)
                }
                panelState.stopLossPrice?.let {
                    presenterHelper.getPresenter()?.calStopLossAmountByPrice(it, false)
                }
            }
        }
        // commitAllowingStateLoss lets the content fragment be swapped even if the result arrives
        // after the activity saved its state, where commit would throw.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContent, NotificationWebFragment.newInstance(strategyDetailsInfo.content.orEmpty()))
            .commitAllowingStateLoss()
        refreshDailyChange()
        loadOperationData()
    }

    fun loadOperationData() {
        presenterHelper.getPresenter()?.loadOperation(symbol)
    }

    /**
     * Reprices the pending part of the panel from the latest quote while keeping the user's switch
     * choices; it does nothing until showStrategyDetails has set the details, an instrument and a
     * quote.
     */
    fun refreshOrderPanel() {
        val details = strategyDetails ?: return
        val instrumentInfo = orderPanelState.instrumentInfo ?: return
        val quote = quotation ?: return
        val isBuy = orderPanelState.direction == OrderDirection.BUY
        val marketPrice = if (isBuy) quote.buyPrice else quote.sellPrice
        val pendingPrice = details.resolvePendingPrice(marketPrice, isBuy)
        val orderPrice = resolveOrderPrice(
            strategyPendingPrice = pendingPrice,
            quotation = quote,
            instrumentInfo = instrumentInfo,
            isBuy = isBuy,
            pendingEnabled = orderPanelState.pendingEnabled
        )
        // Pending stays enabled only if a pending price still resolves, and the panel's
        // pendingPrice gets the resolved order price, not the raw strategy price.
        val state = orderPanelState.copy(
            price = marketPrice,
            pendingAvailable = pendingPrice != null,
            pendingEnabled = orderPanelState.pendingEnabled && pendingPrice != null,
            pendingPrice = orderPrice
        )
        orderPanelState = state
        binding?.strategyOrderView?.setState(state)
        // The presenter only gets an order price when one resolved, so a null leaves its previous
        // order price in place.
        orderPrice?.let {
            presenterHelper.getPresenter()?.setOrderPrice(it)
        }
    }

    /**
     * Gives the price to place at: the strategy pending price unless the status code is 1. Under
     * status 1 it is that price when pending is on and priced, otherwise the market price moved
     * away by four dynamic spreads.
     */
    private fun resolveOrderPrice(
        strategyPendingPrice: BigDecimal?,
        quotation: QuotationInfo,
        instrumentInfo: InstrumentInfo,
        isBuy: Boolean,
        pendingEnabled: Boolean,
    ): BigDecimal? {
        // For any status other than 1 this returns the strategy price even when it is null, so the
        // panel can have no order price.
        if (orderStatus != 1) {
            return strategyPendingPrice
        }
        if (pendingEnabled && strategyPendingPrice != null) {
            return strategyPendingPrice
        }
        // Worked example: sell at 1.09980 with spread 0.00010 and 5 decimals gives 1.09980 +
        // 0.00040 = 1.10020, rounded half-up to 5 places.
        val spread = quotation.dynamicSpread.multiply(BigDecimal("4"))
        return (if (isBuy) quotation.buyPrice.subtract(spread) else quotation.sellPrice.add(spread))
            .setScale(instrumentInfo.decimalPlace, RoundingMode.HALF_UP)
    }

    /**
     * Reads the status from the trade data manager, whereas pushStatusInfo takes it from the
     * event; both report code 1 to the presenter the same way.
     */
    private fun updateOnlyOpenPending() {
        orderStatus = TradeDataManager.shareManager().getStatusCode(symbol)
        presenterHelper.getPresenter()?.bindOnlyOpenPending(orderStatus == 1)
    }

    private fun refreshDailyChange() {
        quotation?.let { q ->
            binding.percentText.setTradePercent(BigDecimal(q.dailyChangeInPercentageValue.toDouble() * 100))
            binding.numText.setTradeValue(q.dailyChangeInValues)
        }
    }

    companion object {
        /**
         * The extra keys here must match the ones read in initView.
         */
        fun startActivity(context: Context, symbol: String, id: Long, sourceModule: String) {
            Intent(context, StrategyDetailActivity::class.java).apply {
                putExtra("symbol", symbol)
                putExtra("id", id)
                putExtra("source_module", sourceModule)
                MvpVBActivity.start(context, this)
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the zoom screen with the image URL chosen in showStrategyDetails; the URL is
            // empty until that method has run.
            R.id.ivSrc -> {
                imageUrl?.let {
                    ZoomImageActivity.startActivity(
                        this, it
                    )
                }
            }

            // Does nothing until a quote exists, and it also needs the injected trade provider.
            R.id.clStrategyTop -> {
                quotation?.let {
                    tradeProvider?.openOrderPage(
                        activity, it.symbol, sourceModule,
                        "strategy_detail_page"
                    )
                }
            }
        }

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 移除键盘监听事件
        eventSubscription?.let {
            KeyboardUtils.unregisterListener(this, it)
            eventSubscription = null
        }

        // Dwell time is whole seconds by integer division, e.g. 95,400 ms reports 95; without a
        // quote nothing is tracked.
        quotation?.let {
            EventTracker.trackNewsDetailPage(
                "strategy",
                it.type,
                it.symbol,
                strategyId.toString(),
                (System.currentTimeMillis() - pageStartTime) / 1000
            )
        }

        super.onDestroy()
    }

    /**
     * Runs on the main thread because it writes to views; quotes for other symbols are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(quotationInfo: QuotationInfo) {
        quotationInfo.symbol
        if (!TextUtils.isEmpty(symbol) && quotationInfo.symbol == symbol) {
            this.quotation = quotationInfo
            // Only the daily-change text updates here; the order panel prices stay as they were
            // until a switch or status push calls refreshOrderPanel.
            refreshDailyChange()
        }
    }

    override fun showError(error: String?) {
        dismissLoading()
    }
    /**
     * Status pushes for this symbol change orderStatus, which resolveOrderPrice depends on, so the
     * panel is repriced right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(
        statusInfo: StatusInfo
    ) {
        if (statusInfo.symbol != symbol) {
            return
        }
        orderStatus = f0_2.getStatusCode(statusInfo)
        presenterHelper.getPresenter()?.bindOnlyOpenPending(orderStatus == 1)
        refreshOrderPanel()
    }

    /**
     * View callback for the stop-loss amount; the value is shown only when the panel offers stop
     * loss, and the flag is not used here.
     */
    override fun showStopLossAmount(amount: BigDecimal?, isEdit: Boolean) {
        binding?.strategyOrderView?.let { orderView ->
            val region = (ServiceLocator2.getInstance().userProvider)?.getRegion()
            if (orderView.panelState.stopLossAvailable) {
                orderView.binding.tvStopLossProfitValue.visibility = View.VISIBLE
                orderView.binding.tvStopLossProfitValue.setSignedText(
                    region.orEmpty(), amount,
                    RoundingMode.HALF_UP, true, true,
                    true
                )
            }
        }
    }

    /**
     * Same as the stop-loss callback, gated on the panel offering take profit.
     */
    override fun showTakeProfitAmount(amount: BigDecimal?) {
        binding?.strategyOrderView?.let { orderView ->
            val region = (ServiceLocator2.getInstance().userProvider)?.getRegion()
            if (orderView.panelState.takeProfitAvailable) {
                orderView.binding.tvTakeProfitProfitValue.visibility = View.VISIBLE
                orderView.binding.tvTakeProfitProfitValue.setSignedText(
                    region.orEmpty(), amount,
                    RoundingMode.HALF_UP, true, true,
                    true
                )
            }
        }
    }

    /**
     * The operation bar always gets the content; a drawer-type link also opens its dialog once per
     * operation id.
     */
    override fun showOperationImpression(info: OperationImpressionInfo?) {
        binding?.operationBarView?.let { view ->
            view.setContent(info)
            view.updateContent("strategy_detail")
            if (info != null && info.linkMethod.equals("drawer", ignoreCase = true) &&
                !KeyValueStore.containsKey("op_drawer_${info.id}")
            ) {
                // The key is stored before the dialog shows, so later impressions with the same id
                // do not reopen it even if this one is dismissed at once.
                val flagKey = "op_drawer_${info.id}"
                KeyValueStore.putLong(info.id, flagKey, false)
                val linkUrl = info.link
                val dialog = TradeOperationDialogFragment.getInstance(linkUrl, true)
                // Dismissing the drawer makes the operation bar visible.
                dialog.setOnDismissListener {
                    binding?.operationBarView?.visibility = View.VISIBLE
                }
                UiUtils.showDialogForced(dialog, supportFragmentManager, "TradeOperationDialogFragment")
            }
        }
    }

}
