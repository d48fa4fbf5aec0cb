/*
 * Shows one symbol's current price, coloured by its daily change, with three percent-change rows
 * (5-minute, 60-minute, daily) and three range bars. initData reads the arguments, falls back to
 * the TradeDataManager quote, then observes the view model's unionData. Each load takes the
 * "candle" entry, stores the 5M and 60M open prices as bases, and rebuilds the adapter list. Later
 * EventBus quotation pushes recompute percentages against those stored bases, widen the stored
 * ranges and redraw. Pushes act only after a load has set changeInfo and while no load is in
 * progress.
 */
package com.zalnotix.module.trade.trade.view

import app.action.MarketColorUtils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import app.util.NumberFormatter
import app.util.StringUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragmentTradeDataBinding
import com.zalnotix.module.trade.market.model.QuotationChangeInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.view.PositionViewClickListener
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.TradeDataPriceInfo
import com.zalnotix.module.trade.trade.model.UnionTradeData
import com.zalnotix.module.trade.trade.vm.TradeDataVM
import trade.event.BuySellDirectChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

open class TradeDataFragment : BaseVBFragment<FragmentTradeDataBinding>() {

    companion object {
        /**
         * Type code given to each of the three TradeDataPriceInfo rows built in initData.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Read from the "string_symbol" argument. When it is null or empty, no load runs, no observers
     * are attached and every push is ignored.
     */
    private var symbol: String? = null
    private lateinit var viewModel: TradeDataVM
    private lateinit var priceAdapter: TradeDataPriceAdapter
    /**
     * The "candle" entry of the last loaded purchaseInfoMap. It stays null until a load delivers
     * it, and while it is null pushQuotationInfo does nothing.
     */
    private var changeInfo: QuotationChangeInfo? = null

    var listener: TradeDataListener? = null


    /**
     * True while unionData's state is Loading, so pushes are dropped until the reload has replaced
     * the bases.
     */
    private var pushPaused = false
    private var currentPrice: BigDecimal? = null  // 当前价格
    private var dailyChangePercent: BigDecimal? = null  // 日涨跌百分比
    /**
     * Open price of the 5M candle from the last load, used as the base for the first row on every
     * push.
     */
    private var basePriceFirst: BigDecimal? = null  // 价格基准1
    /**
     * Open price of the 60M candle from the last load, used as the base for the second row.
     */
    private var basePriceSecond: BigDecimal? = null  // 价格基准2

    /**
     * Does nothing without a symbol. Results arrive through the unionData observer set up in
     * initData.
     */
    private fun loadTradeData() {
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        symbol?.let {
            viewModel.loadTradeData(it)
        }
    }

    /**
     * The text uses the field currentPrice, not the view of the same name. A negative daily change
     * picks the falling colour, a positive one the rising colour, and zero or null picks color_T1.
     * The colour is skipped when the fragment has no context.
     */
    private fun updateChangeText() {
        binding?.apply {
            currentPrice.text = NumberFormatter.formatWithDefaults(this@TradeDataFragment.currentPrice, false)
            val color: Int = when {
                dailyChangePercent == null -> {
                    R.color.color_T1
                }
                dailyChangePercent!!.compareTo(BigDecimal(0)) == -1 -> {
                    MarketColorUtils.getFallingColorRes()
                }
                dailyChangePercent!!.compareTo(BigDecimal(0)) == 1 -> {
                    MarketColorUtils.getRisingColorRes()
                }
                else -> {
                    R.color.color_T1
                }
            }
            context?.let {
                currentPrice.setTextColor(ContextCompat.getColor(it, color))
            }
        }
    }

    /**
     * Returns the price from which a move of percent% leads to currentPrice: 100 × current /
     * (percent + 100). For example, current 110.00 and percent 10 give 11000.00 / 110 = 100.00. A
     * null or zero percent returns currentPrice itself. The result keeps currentPrice's scale.
     */
    private fun priceFromPercent(percent: BigDecimal?): BigDecimal? {
        var percentage = percent ?: BigDecimal(0)
        var result: BigDecimal?
        if (percentage!!.compareTo(BigDecimal(0)) == 0) {
            result = currentPrice
        } else {
            result = 100.toBigDecimal().multiply((currentPrice))
                .divide(percentage + 100.toBigDecimal(), RoundingMode.HALF_UP)
                .setScale(
                    (currentPrice)!!.scale(),
                    RoundingMode.HALF_UP
                )
        }
        return result
    }

    override fun initView() {
        binding?.let {
            it.vsView.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.hint_current_price)
                )

            priceAdapter = TradeDataPriceAdapter()
            // The row list lays out horizontally and cannot be scrolled sideways by the user.
            val layoutManager = NonScrollingLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.priceList.layoutManager = layoutManager
            it.priceList.adapter = priceAdapter
        }
    }

    /**
     * Overrides only horizontal scrolling, so the three rows stay fixed in place.
     */
    class NonScrollingLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    override fun initData() {
        arguments?.let {
            symbol = it.getString("string_symbol")
            val tradeData = it.getSerializable("param_data") as UnionTradeData?
            currentPrice = it.getSerializable("string_currentprice") as BigDecimal?
            dailyChangePercent = it.getSerializable("string_dailychangepercent") as BigDecimal?
        }
        // A missing price argument falls back to the shared quote for the symbol, and to zero when
        // there is none. This means updateChangeText and priceFromPercent always get a non-null
        // price here.
        if (currentPrice == null) {
            val info = TradeDataManager.shareManager().quotationBySymbol[symbol]
            if (info != null) {
                currentPrice = info.currentPrice
            } else {
                currentPrice = BigDecimal(0)
            }
        }
        updateChangeText()
        if (!TextUtils.isEmpty(symbol)) {
            viewModel.unionData.state.observe(this) { state ->
                pushPaused = state == StateLiveData.LoadState.Loading
            }
            // Each load rebuilds the whole list. When purchaseInfoMap or its "candle" entry is
            // missing, the adapter receives an empty list.
            viewModel.unionData.observe(this) { data ->
                val priceList = arrayListOf<TradeDataPriceInfo>()
                data.purchaseInfoMap?.run {
                    changeInfo = this["candle"]
                    changeInfo?.run {
                        val basePriceLatest = get5M().getOpen()
                        val basePriceAcending60MLatest = get60M().getOpen()
                        basePriceFirst = basePriceLatest
                        basePriceSecond = basePriceAcending60MLatest
                        // This local value from the loaded quote shadows the field. The
                        // percentages and bars use it, while priceFromPercent still reads the
                        // field.
                        val currentPrice = data.quotationInfo.currentPrice
                        // Percent change from the 5M open, rounded up at the dividend's scale. For
                        // example, current 105.0 and open 100.0 give 5.0 × 100 / 100.0 = 5.0.
                        val pricePercentage5M = currentPrice.subtract(basePriceLatest)
                            .multiply(100.toBigDecimal())
                            .divide(basePriceLatest, RoundingMode.CEILING)

                        val pricePercentage60M = currentPrice.subtract(basePriceAcending60MLatest).multiply(100.toBigDecimal())
                            .divide(basePriceAcending60MLatest, RoundingMode.CEILING)

                        // The daily row reuses the percentage taken from the arguments or from the
                        // last push, not one derived from the candle data.
                        val priceDayChange = dailyChangePercent

                        priceList.add(TradeDataPriceInfo(DEFAULT_TYPE, null).apply {
                            this.percentValue = pricePercentage5M
                            this.price = priceFromPercent(pricePercentage5M)
                        })

                        priceList.add(TradeDataPriceInfo(DEFAULT_TYPE, null).apply {
                            this.percentValue = pricePercentage60M
                            this.price = priceFromPercent(pricePercentage60M)
                        })

                        priceList.add(TradeDataPriceInfo(DEFAULT_TYPE, null).apply {
                            this.percentValue = priceDayChange
                            this.price = priceFromPercent(priceDayChange)
                        })

                        updateFluctuateViews(currentPrice)
                    }
                }
                // The list is replaced as a whole and fully rebound. pushQuotationInfo relies on
                // it holding exactly these three rows in this order.
                priceAdapter.data = priceList
                priceAdapter.notifyDataSetChanged()
            }
        }
        loadTradeData()
    }

    /**
     * Each bar's bounds are the candle's max and min, widened to include currentPrice. Any
     * exception, such as a missing candle period, is swallowed and leaves the bars as they are.
     */
    private fun updateFluctuateViews(currentPrice: BigDecimal) {
        try {
            changeInfo?.run {
                var priceLatest = (get5M().getMax()).toDouble()
                var priceLatestMin = (get5M().getMin()).toDouble()
                var priceViewCurrent = (currentPrice).toDouble()
                binding?.priceView5?.apply {
                    maxValue = Math.max(priceLatest, priceViewCurrent)
                    minValue = Math.min(priceLatestMin, priceViewCurrent)
                    currentValue = priceViewCurrent
                    refreshLabels()
                }

                var priceAcending = (get60M().getMax()).toDouble()
                var priceAcendingMin = (get60M().getMin()).toDouble()
                var priceViewCurrent1 = (currentPrice).toDouble()
                binding?.priceView60?.apply {
                    maxValue = Math.max(priceAcending, priceViewCurrent1)
                    minValue = Math.min(priceAcendingMin, priceViewCurrent1)
                    currentValue = priceViewCurrent1
                    refreshLabels()
                }

                var priceDay = (getDAY().getMax()).toDouble()
                var priceDayMin = (getDAY().getMin()).toDouble()
                var priceViewCurrent2 = (currentPrice).toDouble()
                binding?.priceViewToday?.apply {
                    maxValue = Math.max(priceDay, priceViewCurrent2)
                    minValue = Math.min(priceDayMin, priceViewCurrent2)
                    currentValue = priceViewCurrent2
                    refreshLabels()
                }
            }
        }catch (ignored : Exception){
        }
    }

    override fun initListener() {
        binding?.apply {
            // The two click targets get different listener types, with codes 0 and 3.
            priceIntro.setOnClickListener(ActionClickListener(this@TradeDataFragment, 0))
            dataSource.setOnClickListener(PositionViewClickListener(this@TradeDataFragment, 3))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // viewModel is assigned here. loadTradeData and the observers in initData both need it, so
        // they must run after this line.
        viewModel = ViewModelProvider(this)[TradeDataVM::class.java]
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun pushQuotationInfo(quotationInfo: QuotationInfo) {
        // Ignores quotes for other symbols. It also ignores every quote until the first load has
        // set changeInfo, since it returns while changeInfo is null.
        if (!TextUtils.isEmpty(symbol) && quotationInfo.symbol == symbol) {
            changeInfo?.run {
                if (pushPaused) {
                    return
                }
                currentPrice = quotationInfo.currentPrice
                // The pushed value is a fraction, so it is scaled by 100. For example, 0.0123
                // becomes a daily change of 1.23%.
                dailyChangePercent = BigDecimal.valueOf(quotationInfo.dailyChangeInPercentageValue.toDouble() * 100)  // 日涨跌百分比
                updateChangeText()
                // Uses the bases stored by the last load, with the same formula and rounding as
                // initData.
                val pricePercentage5M = ((currentPrice!!.subtract(basePriceFirst!!)).multiply(BigDecimal.valueOf(100))).divide(
                    basePriceFirst!!, RoundingMode.CEILING)

                val pricePercentage60M = ((currentPrice!!.subtract(basePriceSecond!!)).multiply(BigDecimal.valueOf(100))).divide(
                    basePriceSecond!!, RoundingMode.CEILING)

                val priceList = priceAdapter.data

                // Only the percent values are updated in place. The price column keeps what the
                // last load computed.
                if (priceList != null && priceList.size == 3) {
                    priceList[0].percentValue = pricePercentage5M
                    priceList[1].percentValue = pricePercentage60M
                    priceList[2].percentValue = dailyChangePercent
                    priceAdapter.notifyDataSetChanged()
                }

                //如果价格超出范围，那么更新最小值或最大值
                expandRange(get5M(), currentPrice!!)
                // The stored candle min and max are mutated, so each later redraw keeps the
                // widened range until the next load replaces changeInfo.
                expandRange(get60M(), currentPrice!!)
                expandRange(getDAY(), currentPrice!!)
                updateFluctuateViews(currentPrice!!)
            }
        }

    }

    /**
     * Widens only. A price inside [min, max] leaves both bounds untouched, and a price equal to a
     * bound changes nothing.
     */
    private fun expandRange(item: QuotationChangeInfo.QuotationChangeItem, currentPrice: BigDecimal) {
        if (currentPrice.compareTo(item.min) < 0) {
            item.min = currentPrice
        }
        if (currentPrice.compareTo(item.max) > 0) {
            item.max = currentPrice
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBuySellDirectChangeEvent(event: BuySellDirectChangeEvent?) {
        // Reloads on a direction change. pushPaused blocks pushes until the load finishes.
        loadTradeData()
    }

    interface TradeDataListener

}
