/*
 * Shows three recommended instruments: one large card and two side cards. They are filled first
 * from a list the view model publishes and then from quote pushes that arrive over EventBus.
 * onViewCreated obtains the view model and registers for events. initData requests the list,
 * observes it and copies it into recommendList. pushQuotationInfo updates matching items in that
 * same list and redraws their cards. Only positions 0 to 2 have cards, and only the first card has
 * a trend chart.
 */
package com.zalnotix.app.home.view

import locator.ServiceLocator2
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zalnotix.app.databinding.FragAreaTradeRecommendBinding
import com.zalnotix.app.home.model.HomeRecommendInfo
import com.zalnotix.app.home.vm.HomeRecommendVM
import com.zalnotix.app.home.vm.getRecommendListData
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.trade.market.model.QuotationInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import org.greenrobot.eventbus.ThreadMode
import cache.RankCache
import app.io.BigDecimalUtils

class HomeRecommendFragment : BaseVBFragment<FragAreaTradeRecommendBinding>() {

    /**
     * Assigned in onViewCreated; until then the safe calls in initData and requestRecommendData do
     * nothing, so it must be set before initData runs.
     */
    var viewModel : HomeRecommendVM? = null
    /**
     * Stays null until the first observed list with more than two items, so pushes that arrive
     * before then are dropped; items past index 2 are kept and updated by pushes but have no card.
     */
    var recommendList : MutableList<HomeRecommendInfo>? = null

    override fun initListener() {
        binding.headTitle.setOnClickListener {
            //热门品种列表
            (ServiceLocator2.getInstance().tradeProvider).openHotTradeInfoList(it.context, "", "hot")
        }
    }

    override fun initView() {
        BigDecimalUtils.setViewId(binding?.headTitle, "viewmore_hot_instrument")
    }

    /**
     * The result does not come back from this call; it arrives later through recommendLiveData,
     * which initData observes.
     */
    fun requestRecommendData() {
        viewModel?.getRecommendListData()
    }

    override fun initData() {
        requestRecommendData()
        viewModel?.recommendLiveData?.observe(this) {
            //推荐数据
            if (it != null && it.first.size > 2) {
                // The size check needs at least three items; a null value or a list of zero to two
                // items leaves the cards showing whatever they showed before.
                recommendList = it.first.toMutableList()
                for (i in recommendList!!.indices) {
                    val info = recommendList!![i]
                    if (i == 0) {
                        // The change value is a fraction turned into a percent, e.g. 0.0123
                        // becomes 1.23; a missing quotation gives 0.0 here while the price falls
                        // back to "--".
                        val percent = info.quotationInfo?.let { quotation -> quotation.dailyChangeInPercentageValue.toDouble() * 100 } ?: 0.0
                        binding?.startRecommend?.apply {
                            tvSymbolName.text = info.symbolName
                            tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(percent))
                            tvPrice.text = info.quotationInfo?.currentPrice?.toPlainString() ?: "--"
                            // Trend points come from the shared RankCache keyed by symbol; with
                            // none cached the chart gets an empty no-data text, and otherwise it
                            // is drawn as rising when the percent is zero or above.
                            val trendList = RankCache.Holder.instance.trendMap[info.symbol]
                            if (trendList == null) {
                                trendView.setNoDataText("")
                            } else {
                                trendView.setTrendData(trendList, percent >= 0, null)
                            }
                        }
                    } else if (i == 1) {
                        // The side cards show name, percent and price only, with no chart.
                        val percent = info.quotationInfo?.let { quotation -> quotation.dailyChangeInPercentageValue.toDouble() * 100 } ?: 0.0
                        binding?.endRecommendOne?.apply {
                            tvSymbolName.text = info.symbolName
                            tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(percent))
                            tvPrice.text = info.quotationInfo?.currentPrice?.toPlainString() ?: "--"
                        }
                    } else if (i == 2) {
                        val percent = info.quotationInfo?.let { quotation -> quotation.dailyChangeInPercentageValue.toDouble() * 100 } ?: 0.0
                        binding?.endRecommendTwo?.apply {
                            tvSymbolName.text = info.symbolName
                            tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(percent))
                            tvPrice.text = info.quotationInfo?.currentPrice?.toPlainString() ?: "--"
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册EventBus
        EventBus.getDefault().register(this)
        // Built from this fragment's own ViewModelProvider, so it is scoped to the fragment rather
        // than to its view.
        viewModel = ViewModelProvider(this).get(HomeRecommendVM::class.java)
    }

    override fun onDestroyView() {
        // Unregistering here pairs with registering in onViewCreated, so a recreated view
        // registers again without being registered twice; the isRegistered check lets this and
        // onDestroy both run without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** 接收行情 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(recommend: QuotationInfo) {
        // Runs on the main thread, so views can be touched here. Every item whose symbol matches
        // stores the push and is redrawn. The inner loop acts only where cardIndex equals index, so
        // only that item's own card changes.
        recommendList?.forEachIndexed { index, info ->
            if (info.symbol == recommend.symbol) {
                // Storing the push on the list item means the item keeps the latest quote for any
                // later redraw from this list.
                info.quotationInfo = recommend
                recommendList?.forEachIndexed { cardIndex, info ->
                    if (index == cardIndex) {
                        // Unlike initData, this leaves the symbol name as it is; only the percent,
                        // the price and, for the first card, the trend are refreshed.
                        if (cardIndex == 0) {
                            val percent = info.quotationInfo?.let { quotation -> quotation.dailyChangeInPercentageValue.toDouble() * 100 } ?: 0.0
                            binding.startRecommend.apply {
                                tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(percent))
                                tvPrice.text = info.quotationInfo?.currentPrice?.toPlainString()?: "--"
                                val trendList = RankCache.Holder.instance.trendMap[info.symbol]
                                if (trendList == null) {
                                    trendView.setNoDataText("")
                                } else {
                                    trendView.setTrendData(trendList, percent >= 0, null)
                                }
                            }
                        } else if (cardIndex == 1) {
                            val percent = info.quotationInfo?.let { quotation -> quotation.dailyChangeInPercentageValue.toDouble() * 100 } ?: 0.0
                            binding.endRecommendOne.apply {
                                tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(percent))
                                tvPrice.text = info.quotationInfo?.currentPrice?.toPlainString() ?: "--"
                            }
                        } else if (cardIndex == 2) {
                            val percent = info.quotationInfo?.let { quotation -> quotation.dailyChangeInPercentageValue.toDouble() * 100 } ?: 0.0
                            binding.endRecommendTwo.apply {
                                tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(percent))
                                tvPrice.text = info.quotationInfo?.currentPrice?.toPlainString() ?: "--"
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment on each call, with no arguments set.
         */
        fun getInstance(): HomeRecommendFragment {
            return HomeRecommendFragment()
        }
    }
}
