/*
 * Base for the operation-activity multi-type adapters, adding two shared helpers and a partial
 * bind path. playGuideAnimation runs a looping Lottie finger and a scale pulse on the guide text.
 * It tracks the pulse for each text view in a weak map so that a later call cancels the old pulse
 * first. updateQuoteViews fills a trend chart, percent change and latest price from RankCache and
 * TradeDataManager. onBindViewHolder reuses it when a row is notified with the
 * payload_trade_symbol payload, instead of doing a full bind.
 */
package com.zalnotix.app.home.adapter

import locator.ServiceLocator2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.app.home.model.OpActivityMultipleItem
import com.zalnotix.mobile.R
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout
import cache.RankCache
import java.math.BigDecimal
import java.util.WeakHashMap

abstract class HomeOpActivityBaseAdapter : BaseMultiItemQuickAdapter<OpActivityMultipleItem, BaseViewHolder> {
    constructor() : super(null)
    constructor(data: MutableList<OpActivityMultipleItem>?) : super(data)

    /** Public, so the views that build these adapters register the task layouts. */
    public override fun addItemType(type: Int, layoutResId: Int) {
        super.addItemType(type, layoutResId)
    }

    companion object {

        /** The scale pulse currently running on each guide text view. */
        private val guidePulses = WeakHashMap<View, AnimatorSet>()

        /**
         * 播放手指引导动画及引导文字的缩放动画
         */
        fun playGuideAnimation(isCurTab: Boolean, ivGuideFinger: LottieAnimationView, tvGuideText: BoldTextView) {
            // The animation plays only when isCurTab is true and ServiceLocator2.getInstance().userProvider.isGuest() returns false.
            guidePulses.remove(tvGuideText)?.cancel()
            // The old pulse is cancelled first and the scale reset to 1, so a pulse stopped midway
            // does not leave the text enlarged and a recycled view never runs two pulses.
            tvGuideText.scaleX = 1f
            tvGuideText.scaleY = 1f
            if (!ServiceLocator2.getInstance().userProvider.isGuest() && isCurTab){
                ivGuideFinger.setAnimation("animators/op_guide_finger.json")
                ivGuideFinger.repeatCount = ValueAnimator.INFINITE
                ivGuideFinger.repeatMode = ValueAnimator.RESTART
                ivGuideFinger.playAnimation()

                // Each axis goes 1 → 1.1 → 1 linearly over the set's 1000 ms and restarts
                // indefinitely; only a later call for the same view cancels it here.
                val scaleXX = ObjectAnimator.ofFloat(tvGuideText, "scaleX", 1f, 1.1f, 1f)
                scaleXX.repeatMode = ObjectAnimator.RESTART
                scaleXX.repeatCount = ObjectAnimator.INFINITE
                val scaleYY = ObjectAnimator.ofFloat(tvGuideText, "scaleY", 1f, 1.1f, 1f)
                scaleYY.repeatMode = ObjectAnimator.RESTART
                scaleYY.repeatCount = ObjectAnimator.INFINITE

                val set = AnimatorSet()
                set.playTogether(scaleXX, scaleYY)
                set.duration = 1000
                set.interpolator = LinearInterpolator()
                set.start()
                // Stored by view so that the next call for the same text view can find and cancel
                // this pulse.
                guidePulses[tvGuideText] = set
            }
        }

        /**
        更新走势图、涨跌幅和最新价
         */
        fun updateQuoteViews(percentView: ColorPercentRelativeLayout, priceView: ColorLatestPriceTextView, trendView: MiTrendView, symbolCode: String?) {
            // A chart is drawn whenever RankCache has trend points; without a quote it is drawn as
            // rising.
            val trendData = symbolCode?.let { RankCache.Holder.instance.trendMap[it] }
            val quotationInfo = TradeDataManager.shareManager().quotations[symbolCode]
            if (trendData != null) {
                trendView.visibility = View.VISIBLE
                if (quotationInfo != null) {
                    // The change is scaled by 100 before the test, so any positive value counts as
                    // up, for example 0.0005 → 0.05, while zero counts as down.
                    val isUp = quotationInfo.dailyChangeInPercentageValue.toDouble() * 100 > 0
                    trendView.setTrendData(trendData, isUp, null)
                } else {
                    trendView.setTrendData(trendData, true, null)
                }
            } else {
                trendView.visibility = View.INVISIBLE
            }
            // With no quote for the symbol, percent and price hide together as INVISIBLE, keeping
            // their space.
            if (quotationInfo != null) {
                percentView.visibility = View.VISIBLE
                priceView.visibility = View.VISIBLE
                percentView.setValue(BigDecimal.valueOf(quotationInfo.dailyChangeInPercentageValue.toDouble() * 100))
                priceView.setValue(quotationInfo.currentPrice)
            } else {
                percentView.visibility = View.INVISIBLE
                priceView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Final, so subclasses keep this payload handling and only implement convert. An empty payload
     * list does a full bind through super. Each payload equal to payload_trade_symbol refreshes
     * only the quote views of a trade-symbol row, and any other payload changes nothing.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                if (payload == "payload_trade_symbol") {
                    // getItem gives null for an out-of-range position; such rows, rows of other
                    // types and rows without tradeTasks are skipped.
                    getItem(position)?.let { item ->
                        if (item.itemType == OpActivityMultipleItem.TYPE_TRADE_SYMBOL) {
                            item.tradeTasks?.let { tradeConfig ->
                                val trendView = holder.getView<MiTrendView>(R.id.trTrendView)
                                updateQuoteViews(holder.getView(R.id.symbolPercent),
                                        holder.getView(R.id.latestPrice),
                                        trendView,
                                        tradeConfig.symbolConditionCode)
                            }
                        }
                    }
                }
            }
        }
    }

}
