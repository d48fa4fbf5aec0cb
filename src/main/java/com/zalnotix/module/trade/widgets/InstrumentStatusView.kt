/*
 * Shows an instrument's trading state from the code TradeDataManager holds for its symbol. Code 1
 * shows the closed state with the next opening time, refreshed each second when opening is under
 * an hour away. Code 3 shows unavailable without a time, and any other code hides the view. The
 * one countdown subscription is disposed on each new state and on detach.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetInstrumentStatusBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.base.utils.UiUtils
import app.util.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 品种状态显示视图
 */
class InstrumentStatusView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {


    val binding: WidgetInstrumentStatusBinding

    private var countdownSubscription: Disposable? = null
    
    private var symbol: String? = null
    
    init {
        binding = WidgetInstrumentStatusBinding.bind(
            View.inflate(
                context,
                R.layout.widget_instrument_status,
                this
            )
        )
        
    }
    
    /**
     * 更新状态信息
     */
    fun updateStatus(statusInfo: StatusInfo?) {
        if (statusInfo == null) {
            return
        }
        
        symbol = statusInfo.symbol
        // The code is looked up by symbol in TradeDataManager rather than read from statusInfo.
        val statusCode = TradeDataManager.shareManager().getStatusCode(symbol)
        
        when (statusCode) {
            1 -> {
                // 闭市，显示开市时间和开市倒计时
                binding?.apply {
                    ivStatus.setImageResource(R.drawable.svg_ic_market_close)
                    tvStatusTop.setText(R.string.trade_pair_stop)
                    
                    val tvStatusTime = tvStatusTime
                    val nextTradingSession = statusInfo.nextTradingSession
                    
                    // 计算距离开市的时间（秒）
                    val startTimeMillis = DateUtils.parseIsoToMillis(nextTradingSession.startDateTime)
                    // Seconds until opening; e.g. 20 minutes away gives 1200, which starts the
                    // countdown.
                    var diff = (startTimeMillis - System.currentTimeMillis()) / 1000
                    
                    // 开市时间小于1小时，显示倒计时
                    if (diff < 3600) {
                        // Disposing first keeps an earlier timer from writing into the same text.
                        cancelCountdown()
                        // Ticks at once, then each second. diff only counts down to know when to
                        // stop; the text is rebuilt each tick from the start time, so it follows
                        // the clock. If the start has already passed, the first tick cancels
                        // without setting any text.
                        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _ ->
                                if (diff > 0) {
                                    diff--
                                    val text = context.getString(R.string.txt_open_time)
                                    tvStatusTime.text = String.format(
                                        text,
                                        UiUtils.wrapRtlText(DateUtils.formatRelativeTimeVerbose(context, nextTradingSession.startDateTime))
                                    )
                                } else {
                                    cancelCountdown()
                                }
                            }
                    } else {
                        cancelCountdown()
                        // 显示具体的开市时间（含今天明天的时间语义）
                        val text = context.getString(R.string.txt_open_time)
                        val formattedTime = UiUtils.wrapRtlText(DateUtils.formatRelativeTimeVerbose(context, nextTradingSession.startDateTime))
                        tvStatusTime.text = String.format(text, formattedTime)
                    }
                    
                    tvStatusTime.visibility = VISIBLE
                    // ViewBinding has no visibility property, so this sets the visibility of this
                    // view itself.
                    visibility = VISIBLE
                }
            }
            3 -> {
                // 不可交易，显示Not available
                binding?.apply {
                    ivStatus.setImageResource(R.drawable.svg_ic_market_unavailable)
                    tvStatusTop.setText(R.string.trade_pair_no)
                    tvStatusTime.visibility = GONE
                    visibility = VISIBLE
                }
                cancelCountdown()
            }
            else -> {
                // 其他状态，隐藏状态视图
                visibility = GONE
                cancelCountdown()
            }
        }
    }
    
    /**
     * 设置日历点击监听器
     */
    fun setOnCalendarClickListener(listener: View.OnClickListener) {
        binding?.rlMarketClose?.setOnClickListener(listener)
    }
    
    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        // Can be called any number of times: a null or already disposed subscription is skipped.
        countdownSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        countdownSubscription = null
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks once the view is off screen.
        cancelCountdown()
    }
}
