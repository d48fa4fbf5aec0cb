/*
 * Renders one tab page of up to three popular-instrument rows. Each row has a logo, name, alias,
 * optional hot-level icons, latest price, percent change and trend chart. newInstance packs the
 * page settings into a Bundle that onCreate reads back. onCreateView then binds the rows from
 * popularList and applies optional margins. refreshQuotation rebinds the quote parts and row
 * backgrounds and posts three refresh tasks on handler with a 300 ms delay, and onDestroy clears
 * that handler. onSymbolClick maps a row's view id to a slot, and openPopularSymbol sends a
 * tracking event and opens the order page for that slot's symbol, but only on page index 0.
 */
package com.zalnotix.app.home.view

import analytics.EventTracker
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.callbacks.DispatchingRunnable
import app.action.MarketColorUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.databinding.FragmentHomeMarketBinding
import com.zalnotix.app.home.model.HotPopularInfo
import com.zalnotix.app.home.presenter.HomeMarketPresenter
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import contract.IHomeMarketPresenter
import contract.IHomeMarketView
import app.dispatch.DelayedActivityUpdate
import app.dispatch.RunnableTask
import app.util.ViewUtils
import java.math.BigDecimal
import mvp.PresenterBinding
import org.json.JSONObject
import cache.RankCache
import locator.ServiceLocator2

@PresenterBinding(HomeMarketPresenter::class)
class MarketContentFragment : MvpVBFragment<FragmentHomeMarketBinding, IHomeMarketView, IHomeMarketPresenter>(), IHomeMarketView {

    /**
     * Read from the "symbs" argument; refreshQuotation returns early while this is null or empty,
     * whatever popularList holds.
     */
    var symbolList: ArrayList<String>? = null//对应symbols
    var isPopularTab: Boolean = false //是否是Popular Tab
    /**
     * When true, onCreateView gives the three percent views and the two dividers an end margin.
     */
    var changeMarginEnd = false

    /** popular 行情数据 */
    var popularList = ArrayList<HotPopularInfo>()

    /** 图标缓存 */
    val iconCache = HashMap<String, String?>()

    /**
     * 当前tab类型
     */
    var pageType: String = ""

    /**
     * Stays -1 if there are no arguments; a Bundle without the "pageIndex" key gives 0 from
     * getInt. openPopularSymbol acts only when this is 0.
     */
    var pageIndex = -1

    override fun initListener() {
        // All three rows get listeners built with the same arguments, so the handling has to tell
        // them apart by view id, as onSymbolClick does.
        binding?.clSymbol1?.setOnClickListener(ViewClickDispatcher2(this, 18))
        binding?.clSymbol2?.setOnClickListener(ViewClickDispatcher2(this, 18))
        binding?.clSymbol3?.setOnClickListener(ViewClickDispatcher2(this, 18))
    }

    override fun initView() { }

    /**
     * 查看popular交易
     */
    fun onSymbolClick(view: View) {
        // Tracking calls wrap the dispatch, one before and one after the id check; an id other
        // than the three rows is only tracked.
        FTAutoTrack.trackViewOnClick(view)
        when (view.id) {
            R.id.clSymbol1 -> {
                //popular-symbol1
                openPopularSymbol(0)
            }
            R.id.clSymbol2 -> {
                //popular-symbol2
                openPopularSymbol(1)
            }
            R.id.clSymbol3 -> {
                //popular-symbol3
                openPopularSymbol(2)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun initData() { }

    /**
     * 查看Popular的 symbol
     */
    fun openPopularSymbol(slot: Int) {
        // Nothing opens on any other page index; a slot at or beyond the list size is also
        // ignored, e.g. slot 2 when the list holds two items.
        if (pageIndex != 0) return
        if (slot < popularList.size) {
            val symbol = popularList[slot].symbol
            // An empty pageType is both reported and passed on as "popular".
            val type = pageType.ifEmpty { "popular" }
            val iType = TradeDataManager.shareManager().getInstrumentType(symbol)
            //埋点
            try {
                // Any failure while building or sending the event is swallowed, so the order page
                // still opens.
                val map = JSONObject()
                map.put("click_type", EventTracker.none("symbol"))
                map.put("tab_name", EventTracker.none(type))
                map.put("instrument_symbol", EventTracker.none(symbol))
                map.put("instrument_type", EventTracker.none(iType))
                EventTracker.sendEvent("PopularClick", map)
            } catch (e: Exception) {
            }
            (ServiceLocator2.getInstance().tradeProvider)
                .openOrderPage(context, symbol, type, "home_page")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves symbolList null, which later stops refreshQuotation early.
            symbolList = it.getSerializable("symbs") as ArrayList<String>?
            if (it.getString("pageType", "") != null) {
                // getString with a default returns that default for a missing key, so pageType
                // ends up "" rather than null.
                pageType = it.getString("pageType", "")
            }
            changeMarginEnd = it.getBoolean("changeMarginEnd")
            pageIndex = it.getInt("pageIndex")
            //通过标识判断tab
            isPopularTab = pageType.equals("popular", ignoreCase = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = super.onCreateView(inflater, container, savedInstanceState)
        //Popular tab
        val pDataList = popularList
        binding?.apply {
            // Only list sizes 1 to 3 set visibility; an empty list, or one longer than three,
            // leaves the visibility the layout already has.
            when (pDataList.size) {
                1 -> {
                    clSymbol1.visibility = View.VISIBLE
                    clSymbol2.visibility = View.GONE
                    clSymbol3.visibility = View.GONE
                }
                2 -> {
                    clSymbol1.visibility = View.VISIBLE
                    clSymbol2.visibility = View.VISIBLE
                    clSymbol3.visibility = View.GONE
                }
                3 -> {
                    clSymbol1.visibility = View.VISIBLE
                    clSymbol2.visibility = View.VISIBLE
                    clSymbol3.visibility = View.VISIBLE
                }
            }
        }
        // The icon cache is filled only once, from the first non-empty list; symbols without a
        // mapping are not stored and later read back as a null icon.
        if (iconCache.isEmpty() && popularList.isNotEmpty()) {
            popularList.forEach { popular ->
                TradeDataManager.shareManager().getMapping(popular.symbol)?.let { map ->
                    iconCache.put(popular.symbol, map.icon)
                }
            }
        }
        pDataList.forEach {
            it.icon = iconCache[it.symbol]
        }
        popularList = pDataList
        if (pDataList.size > 0) {
            binding?.apply {
                // Each of the three blocks runs only if the list reaches that position, e.g. a
                // two-item list fills rows 1 and 2 and skips row 3; hot levels are drawn only on
                // the popular tab, and quotes only when quotationInfo is present.
                ilvLogo1.loadImage(pDataList[0].icon, pDataList[0].symbol)
                tvSymbol1.text = pDataList[0].name//显示名
                val alias = TradeDataManager.shareManager().getCustomAliasOrSymbol(pDataList[0].symbol)
                tvSymbolName1.text = alias //副标题名
                if (isPopularTab) {
                    bindHotLevel(pDataList[0].hotLevel, llHotRot1)
                }
                //绑定行情
                pDataList[0].quotationInfo?.run {
                    bindQuotation(this, latestPrice1, symbolPercent1, trendView1)
                }
            }
        }
        if (pDataList.size > 1) {
            binding?.apply {
                ilvLogo2.loadImage(pDataList[1].icon, pDataList[1].symbol)
                tvSymbol2.text = pDataList[1].name
                val alias = TradeDataManager.shareManager().getCustomAliasOrSymbol(pDataList[1].symbol)
                tvSymbolName2.text = alias
                if (isPopularTab) {
                    bindHotLevel(pDataList[1].hotLevel, llHotRot2)
                }
                //绑定行情
                pDataList[1].quotationInfo?.run {
                    bindQuotation(this, latestPrice2, symbolPercent2, trendView2)
                }
            }
        }
        if (pDataList.size > 2) {
            binding?.apply {
                ilvLogo3.loadImage(pDataList[2].icon, pDataList[2].symbol)
                tvSymbol3.text = pDataList[2].name
                val alias = TradeDataManager.shareManager().getCustomAliasOrSymbol(pDataList[2].symbol)
                tvSymbolName3.text = alias
                if (isPopularTab) {
                    bindHotLevel(pDataList[2].hotLevel, llHotRot3)
                }
                //绑定行情
                pDataList[2].quotationInfo?.run {
                    bindQuotation(this, latestPrice3, symbolPercent3, trendView3)
                }
            }
        }
        //按钮间隔
        binding?.apply {
            if (changeMarginEnd) {
                // The percent views must sit in a ConstraintLayout and the dividers in a
                // LinearLayout, or these casts throw; all five get the same base8dp end margin.
                val marginEndSize = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
                val params1 = symbolPercent1.layoutParams as ConstraintLayout.LayoutParams
                params1.marginEnd = marginEndSize
                symbolPercent1.layoutParams = params1
                val params2 = symbolPercent2.layoutParams as ConstraintLayout.LayoutParams
                params2.marginEnd = marginEndSize
                symbolPercent2.layoutParams = params2
                val params3 = symbolPercent3.layoutParams as ConstraintLayout.LayoutParams
                params3.marginEnd = marginEndSize
                symbolPercent3.layoutParams = params3
                val divParams1 = divider1.layoutParams as LinearLayout.LayoutParams
                divParams1.marginEnd = marginEndSize
                val divParams2 = divider2.layoutParams as LinearLayout.LayoutParams
                divParams2.marginEnd = marginEndSize
            }
        }
        return inflate
    }

    override fun onVisible() {
        super.onVisible()
        val currentActivity = activity
        if (currentActivity is MainActivity && currentActivity.binding.vpContent.currentItem == 0) {
            symbolList?.isEmpty()
        }
    }

    override fun onInvisible() { }

    override fun refreshQuotation() {
        // Returns only when all three checks are false, e.g. a fragment that is resumed but not
        // yet visible still refreshes.
        if (!isFragmentVisible && !isResumed && !isVisible) return
        //刷新行情
        val symbs = symbolList
        if (symbs.isNullOrEmpty()) return
        if (popularList.size > 0) {
            binding?.apply {
                // A row whose item has no quotationInfo keeps its previous background and values.
                popularList[0].quotationInfo?.let { info ->
                    setRowBackground(info, clSymbol1)
                    bindQuotation(info, latestPrice1, symbolPercent1, trendView1)
                }
            }
        }
        // Each task is posted 300 ms later, whether or not its row was rebound; once onDestroy has
        // nulled handler and the tasks, these posts are skipped.
        refreshTask1?.run {
            handler?.postDelayed(this, 300L)
        }
        if (popularList.size > 1) {
            binding?.apply {
                popularList[1].quotationInfo?.let { info ->
                    setRowBackground(info, clSymbol2)
                    bindQuotation(info, latestPrice2, symbolPercent2, trendView2)
                }
            }
        }
        refreshTask2?.run {
            handler?.postDelayed(this, 300L)
        }
        if (popularList.size > 2) {
            binding?.apply {
                popularList[2].quotationInfo?.let { info ->
                    setRowBackground(info, clSymbol3)
                    bindQuotation(info, latestPrice3, symbolPercent3, trendView3)
                }
            }
        }
        refreshTask3?.run {
            handler?.postDelayed(this, 300L)
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment, so
     * the posted tasks run on that thread.
     */
    var handler: Handler? = Handler()
    var refreshTask1: DispatchingRunnable? =
        DispatchingRunnable(this, 13)
    var refreshTask2: RunnableTask? =
        RunnableTask(this, 14)
    var refreshTask3: DelayedActivityUpdate? =
        DelayedActivityUpdate(this, 12)

    override fun onDestroy() {
        // Removing every pending callback first means no queued refresh task runs after the
        // fragment is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        refreshTask1 = null
        refreshTask2 = null
        refreshTask3 = null
        super.onDestroy()
    }

    //设置 popular 背景变化
    fun setRowBackground(quotation: QuotationInfo, target: ConstraintLayout) {
        // BigDecimal.compareTo ignores scale, so 0.00 counts as flat and gets the plain color; a
        // value below zero gets the leading gradient and a value above zero the trailing one.
        if (quotation.dailyChangeInValues.compareTo(BigDecimal(0)) < 0) {
            //Decline
            target.background = MarketColorUtils.createLeadingGradient(false)
        } else if (quotation.dailyChangeInValues.compareTo(BigDecimal(0)) > 0) {
            //Gain
            target.background = MarketColorUtils.createTrailingGradient(false)
        } else {
            //Flat
            target.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.color_W2))
        }
    }

    //设置行情
    fun bindQuotation(
        info: QuotationInfo,
        latest_price: ColorLatestPriceTextView,
        percentView: ColorPercentRelativeLayout,
        trendView: MiTrendView
    ) {
        latest_price.setValue(info.currentPrice)
        // The fraction is turned into a percent, e.g. 0.025 becomes 2.5.
        val percent = info.dailyChangeInPercentageValue.toDouble() * 100
        percentView.setValue(BigDecimal.valueOf(percent))
        val trendList = RankCache.Holder.instance.trendMap[info.symbol]
        // With no cached trend the chart keeps its current visibility and data; with one, it is
        // drawn as rising only when the percent is above zero, so 0 is drawn as not rising.
        trendList?.let {
            trendView.visibility = View.VISIBLE
            trendView.setTrendData(it, percent > 0, null)
        }
    }

    //设置 hot 图标
    fun bindHotLevel(hotLevel: String, container: LinearLayout) {
        // Only the strings "1", "2" and "3" show icons, that many of them; any other value, such
        // as "0" or "4", hides the container.
        when (hotLevel) {
            "1" -> {
                setHotLevelIcons(1, container)
            }
            "2" -> {
                setHotLevelIcons(2, container)
            }
            "3" -> {
                setHotLevelIcons(3, container)
            }
            else -> {
                container.visibility = View.GONE
            }
        }
    }

    /**
     * Icons are added to whatever the container already holds, so binding the same container again
     * adds more; the container must sit in a ConstraintLayout for the cast below, and it also gets
     * the base4dp start margin.
     */
    fun setHotLevelIcons(num: Int, container: LinearLayout) {
        container.visibility = View.VISIBLE
        val width = ViewUtils.dimenToPixelSize(R.dimen.base10dp)
        val height = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        val endMargin = ViewUtils.dimenToPixelSize(R.dimen.base4dp)
        for (j in 0 until num) {
            val icon = ImageView(requireContext()).apply {
                setImageResource(R.drawable.icon_hot_level)
                layoutParams = LinearLayout.LayoutParams(width, height).apply {
                    marginEnd = endMargin
                }
            }
            container.addView(icon)
        }
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = endMargin
        container.layoutParams = params
    }

    companion object {
        const val defaultIndex = 0

        /**
         * The keys written here must match the ones onCreate reads; only pageIndex 0 lets row taps
         * open the order page.
         */
        fun newInstance(symbolList: ArrayList<String>?, pageType: String, changeMarginEnd: Boolean, pageIndex: Int): MarketContentFragment {
            val arguments = Bundle()
            arguments.putSerializable("symbs", symbolList)
            arguments.putString("pageType", pageType)
            arguments.putBoolean("changeMarginEnd", changeMarginEnd)
            arguments.putInt("pageIndex", pageIndex)
            return MarketContentFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
