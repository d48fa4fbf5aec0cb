/*
 * Builds a shareable profit or loss card for one order, shown as a bottom sheet. Callers use
 * bindOrder, which stores profit and margin ratio, fills direction, leverage and wording through
 * bindOrderType, then asks requestShareChart for kline data. That data passes through
 * TrendChartMapper and reaches ShareDataObserver with type 0, which fills the trend view and ends
 * loading. The two tab views change selectedTab and run bindProfitLevels again, which reuses
 * levelText once it has been chosen, so the randomly picked phrases stay the same across tab
 * switches.
 */
package app.dialog

import android.app.Activity
import com.zalnotix.module.base.widgets.LoadingLayout
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import app.action.SocialShareHelper
import chart.ChartEvent
import app.io.BigDecimalUtils
import app.kline.ChartSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import network.ServiceFactory
import order.OrderDirection
import order.OrderStatus
import io.reactivex.schedulers.Schedulers
import locator.ServiceLocator2
import kotlin.Triple
import app.util.DateUtils
import app.util.LanguageUtils
import app.util.NumberFormatter
import app.util.StringUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R as TradeR
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.databinding.DialogPlShareBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderInfo
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

class ShareOrderDialog(activity: Activity) : Dialog(activity) {
    /**
     * Inflated at construction from the dialog's own layoutInflater, before init runs
     * setContentView.
     */
    val binding: DialogPlShareBinding = DialogPlShareBinding.inflate(layoutInflater)
    var source = ""

    /**
     * The sign of profit chooses the rising or falling colours and the profit or loss wording.
     */
    var profit = 0f
    /**
     * Profit as a percentage of margin, rounded to two decimals in bindOrder.
     */
    var marginRate = 0f
    /**
     * 0 shows the ratio tab and 1 the amount tab; the dialog starts on the ratio tab.
     */
    var selectedTab = 0
    var executed = false
    /**
     * Holds the profit phrase, the ratio phrase and a colour; it stays null until the first
     * bindProfitLevels call fills it.
     */
    var levelText: Triple<String, String, Int>? = null
    var instrumentSymbol: String? = null

    init {
        setContentView(binding.root)
        binding.ivLogo.setImageResource(
            if (LanguageUtils.isChineseLanguage(activity)) R.drawable.img_share_head_zh else R.drawable.img_share_head_en
        )
        binding.tvDemoType.visibility =
            if ((ServiceLocator2.getInstance().userProvider).isSmsVerified()) View.VISIBLE else View.GONE
        // Loading lasts until ShareDataObserver sets SUCCESS after the chart request succeeds or
        // fails.
        binding.loadingLayout.setStatus(LoadingLayout.LOADING)

        binding.tvShareAmount.setOnClickListener {
            selectedTab = 1
            bindProfitLevels()
        }
        binding.tvShareRatio.setOnClickListener {
            selectedTab = 0
            bindProfitLevels()
        }
        binding.shareView.activity = activity
        binding.shareView.callback = ShareActionCallback(this)
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    fun bindOrder(
        instrumentName: String,
        profitAmount: BigDecimal,
        digits: Int,
        orderInfo: OrderInfo,
        price: BigDecimal,
        qrUrl: String?
    ) {
        source = "detail"
        profit = profitAmount.toFloat()
        instrumentSymbol = orderInfo.instrumentSymbol
        // For example, profit 12.5 on margin 250 gives 12.5 × 100 / 250 = 5.00. A zero margin
        // makes divide throw ArithmeticException.
        marginRate =
            profitAmount.multiply("100".toBigDecimal()).divide(orderInfo.margin, 2, RoundingMode.HALF_UP).toFloat()
        binding.tvSymbolName.text = instrumentName
        binding.tvCurrentLeverage.visibility = View.VISIBLE

        // An EXECUTED order gets the "current" wording and a chart ending at the latest quote
        // time; any other status ends at closeDatetime.
        val isExecuted = orderInfo.status == OrderStatus.EXECUTED
        executed = isExecuted
        val direction = orderInfo.type
        // This has to come after profit and marginRate are set, because bindOrderType reads profit
        // and then calls bindProfitLevels.
        bindOrderType(direction, orderInfo.leverage, isExecuted, qrUrl)
        requestShareChart(
            orderInfo.instrumentSymbol,
            direction == OrderDirection.BUY,
            orderInfo.openingPrice,
            digits,
            arrayListOf(orderInfo),
            isExecuted,
            price
        )
    }

    fun bindOrderType(type: OrderDirection?, leverage: BigDecimal, isExecuted: Boolean, qrUrl: String?) {
        // A direction other than BUY or SELL shows the unknown-type text; for colour and
        // background, anything but BUY counts as falling.
        val typeText = context.getText(
            if (type == OrderDirection.BUY) TradeR.string.all_buy
            else if (type == OrderDirection.SELL) TradeR.string.all_sell
            else TradeR.string.msg_unknown_type
        )
        binding.tvSymbolDirection.text = typeText
        binding.tvSymbolDirection.setTextColor(
            if (type == OrderDirection.BUY) MarketColorUtils.getRisingColor(context)
            else MarketColorUtils.getFallingColor(context)
        )
        binding.tvSymbolDirection.background =
            if (type == OrderDirection.BUY) MarketColorUtils.risingBackground
            else MarketColorUtils.fallingBackground

        // For example, leverage 100 shows as "100X".
        binding.tvCurrentLeverage.text = "${leverage.toPlainString()}X"
        binding.tvPlDesc.text = context.getString(
            when {
                // The sign of profit and the executed flag pick one of four descriptions.
                profit >= 0 -> if (isExecuted) R.string.current_order_profit else R.string.order_profit
                else -> if (isExecuted) R.string.current_order_loss else R.string.order_loss
            }
        )
        // The QR image is only replaced when a bitmap can be made from qrUrl.
        SocialShareHelper.createQrBitmap(qrUrl)?.let { binding.ivQrCode.setImageBitmap(it) }
        bindProfitLevels()
    }

    fun bindProfitLevels() {
        // non-zero while the ratio tab is selected, zero for the amount tab
        val tabIndex = if (selectedTab == 0) 1 else 0
        // In right-to-left contexts the left-corner and right-corner shapes swap between the two
        // tabs.
        val ratioBackgroundRes = if (UiUtils.isRtlContext(context)) R.drawable.shape_b1_right_corner10
        else R.drawable.shape_b1_left_corner10
        val amountBackgroundRes = if (UiUtils.isRtlContext(context)) R.drawable.shape_b1_left_corner10
        else R.drawable.shape_b1_right_corner10

        binding.tvShareRatio.setTextColor(ContextCompat.getColor(context, if (tabIndex == 0) R.color.color_T1 else R.color.color_T0))
        // Only the selected tab gets a shaped background; the other one is transparent.
        binding.tvShareRatio.setBackgroundResource(if (0 == tabIndex) android.R.color.transparent else ratioBackgroundRes)
        binding.tvShareAmount.setTextColor(ContextCompat.getColor(context, if (tabIndex == 0) R.color.color_T0 else R.color.color_T1))
        binding.tvShareAmount.setBackgroundResource(if (0 == tabIndex) amountBackgroundRes else android.R.color.transparent)

        // The amount tab shows the currency code, a space, a plus sign when profit is above zero,
        // then the profit. The ratio tab has no currency code, so its text starts with a space,
        // shows marginRate and ends with "%". A plus sign is only ever chosen from profit, even on
        // the ratio tab.
        binding.tvPl.text = buildString {
            append(if (tabIndex != 0) "" else TradeDataManager.shareManager().balanceInfo?.currencyCode ?: "")
            append(" ")
            append(if (profit > 0) "+" else "")
            append(NumberFormatter.formatFloatTwoDecimals(if (tabIndex == 0) profit else marginRate))
            if (tabIndex != 0) append("%")
        }
        binding.tvPl.setTextColor(
            if (profit >= 0) MarketColorUtils.getRisingColor(binding.tvPl.context)
            else MarketColorUtils.getFallingColor(binding.tvPl.context)
        )

        // Phrases are chosen once; later tab switches reuse the cached Triple.
        if (levelText == null) {
            val currentProfit = profit
            val currentMargin = marginRate

            // For example, profit 75 gives level 3, -10 gives 1 and -50 gives 2. Profit below -100
            // reaches the "< 100" branch and gets level 3.
            val pOps: Int = when {
                currentProfit >= 1000 -> 6
                currentProfit >= 500 -> 5
                currentProfit >= 100 -> 4
                currentProfit >= 50 -> 3
                currentProfit >= 20 -> 2
                currentProfit >= 0 || (currentProfit < 0 && currentProfit >= -20) -> 1
                currentProfit < -20 && currentProfit >= -100 -> 2
                currentProfit < 100 -> 3
                else -> 1
            }
            val pPre = if (currentProfit >= 0) "profit_level_" else "loss_level_"
            // Random.nextInt(1, 3) returns 1 or 2, so a profit at level 3 looks up a string named
            // "profit_level_31" or "profit_level_32".
            val pLvl = StringUtils.getStringByName(context, "$pPre$pOps${Random.nextInt(1, 3)}")

            // Ratio levels use lower limits than profit levels: 15% gives level 2, -30% gives 2
            // and -60% gives 3.
            val mOps: Int = when {
                currentMargin >= 1000 -> 6
                currentMargin >= 100 -> 5
                currentMargin >= 50 -> 4
                currentMargin >= 20 -> 3
                currentMargin >= 10 -> 2
                currentMargin >= 0 || (currentMargin < 0 && currentMargin >= -20) -> 1
                currentMargin < -20 && currentMargin >= -50 -> 2
                currentMargin < -50 -> 3
                else -> 1
            }
            val mPre = if (currentMargin >= 0) "profit_level_" else "loss_level_"
            val mLvl = StringUtils.getStringByName(context, "$mPre$mOps${Random.nextInt(1, 3)}")

            val color = if (currentProfit >= 0) MarketColorUtils.getRisingColor(context) else MarketColorUtils.getFallingColor(context)
            levelText = Triple(pLvl, mLvl, color)
        }

        levelText?.let {
            // The amount tab shows the profit phrase and the ratio tab shows the ratio phrase,
            // both read as HTML.
            binding.tvPlTitle.text = StringUtils.fromHtmlCompat(if (tabIndex == 0) it.first else it.second)
        }
    }

    fun requestShareChart(
        symbol: String?,
        isBuy: Boolean,
        startPrice: BigDecimal,
        digits: Int,
        orders: ArrayList<OrderInfo>,
        isExecuted: Boolean,
        price: BigDecimal
    ) {
        // With no quote for the symbol, the dialog dismisses itself and no request is sent.
        val quotation = TradeDataManager.shareManager().quotations[symbol]
        if (quotation == null) {
            dismiss()
            return
        }

        // Only the first order sets the time range; all orders go to the mapper. An empty list
        // would make first() throw.
        val order = orders.first()
        val endTime = if (isExecuted) quotation.updateTimestamp else DateUtils.parseIsoToMillis(order.closeDatetime)
        // Whole minutes between opening and the end time; integer division drops any leftover
        // seconds.
        val totalMinutes = (endTime - DateUtils.parseIsoToMillis(order.orderDatetime)) / 60000

        // chart period and bar count follow how long the order has been held
        val (kLimit, event) = when {
            // For example, 40 minutes gives ceil(52) = 52 one-minute bars, and 10 minutes gives
            // 13, raised to the floor of 24. In the later ranges the division by the bar length is
            // done in whole numbers before the 1.3 factor: 200 minutes gives 200 / 5 = 40, then 52
            // five-minute bars. A negative duration matches no range and falls back to 30
            // one-minute bars.
            totalMinutes in 0..49 -> (BigDecimalUtils.roundUp(totalMinutes * 1.3).toInt().coerceAtLeast(24) to ChartEvent.MI1)
            totalMinutes in 50..299 -> ((BigDecimalUtils.roundUp(totalMinutes / 5 * 1.3).toInt().coerceAtLeast(24)) to ChartEvent.MI5)
            totalMinutes in 300..1499 -> ((BigDecimalUtils.roundUp(totalMinutes / 30 * 1.3).toInt().coerceAtLeast(24)) to ChartEvent.MI30)
            totalMinutes in 1500..3599 -> ((BigDecimalUtils.roundUp(totalMinutes / 60 * 1.3).toInt().coerceAtLeast(24)) to ChartEvent.H1)
            totalMinutes in 3600..14399 -> ((BigDecimalUtils.roundUp(totalMinutes / 240 * 1.3).toInt().coerceAtLeast(24)) to ChartEvent.H4)
            totalMinutes in 14400..100799 -> ((BigDecimalUtils.roundUp(totalMinutes / 1440 * 1.3).toInt().coerceAtLeast(24)) to ChartEvent.D1)
            // Weekly charts are raised to at least 100 bars.
            totalMinutes in 100800 until Int.MAX_VALUE -> ((BigDecimalUtils.roundUp(totalMinutes / 10080 * 1.3).toInt().coerceAtLeast(24).coerceAtLeast(100)) to ChartEvent.W1)
            else -> 30 to ChartEvent.MI1
        }

        // The request asks for kLimit bars as a negative count ending at endTime, and passes the
        // opposite of ChartSettings.klineDirection.
        val request = ServiceFactory.INSTANCE.create(TradeApi::class.java)
            .getKLines(symbol, event, DateUtils.formatIsoTimestamp(endTime), -kLimit, !ChartSettings.klineDirection)
        // The mapper turns the kline response into trend data using the orders, current price,
        // direction, executed flag, opening price and digits.
        val mapper = TrendChartMapper(orders, price, isBuy, isExecuted, startPrice, digits)
        // The request runs on the io scheduler and its result reaches ShareDataObserver on the
        // main thread, so the view updates happen there.
        request.map { mapper.invoke(it) as Any }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShareDataObserver(this, 0))
    }

    override fun show() {
        // The window settings below come after super.show().
        super.show()
        AppState.pendingKey = "share_order"
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val params = it.attributes
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet that wraps
            // its height.
            params.width = -1
            params.height = -2
            it.attributes = params
            // A transparent window background lets the layout's own shape show at the edges.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
    }
}
