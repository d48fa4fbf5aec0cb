/*
 * Shows a bottom sheet of four trade list layouts and applies the one the user taps. The layout
 * views are indexed 0 to 3 in the order large, simple, square, point, and that index is what is
 * stored, posted on the event bus and tracked. initView picks the mirrored preview images for
 * right-to-left contexts. initData highlights the currently stored style, and selectStyle persists
 * a new choice and notifies listeners.
 */
package com.zalnotix.module.trade.dialog

import app.util.AppUtils
import org.greenrobot.eventbus.EventBus
import android.widget.LinearLayout
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeListSwitchStyleBinding
import trade.event.Counter
import analytics.EventTracker
import app.util.KeyValueStore

/**
 * 切换列表显示方案
 */
class TradeListSwitchStyleDialog : BaseBottomSheetDialogFragment<DialogTradeListSwitchStyleBinding>() {

    /**
     * The index in this list equals the style number passed to selectStyle.
     */
    private val styleViews = ArrayList<LinearLayout>()
    override fun initData() {
        viewBinding?.apply {
            styleViews.add(llStyleLarge)
            styleViews.add(llStyleSimple)
            styleViews.add(llStyleSquare)
            styleViews.add(llStylePoint)
        }
        val index: Int = CommonFlagManager.getTradeItemFlag()
        for (i in styleViews.indices) {
            // A stored index outside 0 to 3 leaves no view selected.
            styleViews[i].isSelected = i == index
        }
    }

    override fun initListener() {
        viewBinding?.llStyleLarge?.setOnClickListener { selectStyle(0) }
        viewBinding?.llStyleSimple?.setOnClickListener { selectStyle(1) }
        viewBinding?.llStyleSquare?.setOnClickListener { selectStyle(2) }
        viewBinding?.llStylePoint?.setOnClickListener { selectStyle(3) }
    }

    override fun initView() {
        viewBinding?.apply {
            if (context != null && UiUtils.isRtlContext(context!!)) {
                ivStyleLarge.setImageResource(R.drawable.ic_sample_style_large1)
                ivStyleSimple.setImageResource(R.drawable.ic_sample_style_simple1)
                ivStyleSquare.setImageResource(R.drawable.ic_sample_style_square1)
                ivStylePoint.setImageResource(R.drawable.ic_sample_style_point1)
            } else {
                ivStyleLarge.setImageResource(R.drawable.ic_sample_style_large)
                ivStyleSimple.setImageResource(R.drawable.ic_sample_style_simple)
                ivStyleSquare.setImageResource(R.drawable.ic_sample_style_square)
                ivStylePoint.setImageResource(R.drawable.ic_sample_style_point)
            }
        }

        // 显示弹框埋点
        EventTracker.trackEvent("tradeListType", "show", "none", "none")
    }

    fun selectStyle(style: Int) {
        // Returns early while isWithinInterval(300) reports a recent call, so quick repeated taps
        // do nothing.
        if (AppUtils.isWithinInterval(300)) {
            return
        }
        if (style < 0 || style > 3) return
        val current: Int = CommonFlagManager.getTradeItemFlag()
        // Tapping the current style does nothing: nothing is stored, posted or tracked.
        if (style == current) return
        for (i in styleViews.indices) {
            styleViews[i].isSelected = i == style
        }
        // Maps the style to the name used in the switch tracking event, which also gets the
        // 1-based position: style 2 becomes "card_list" and "3".
        var styleName = ""
        if (style == 0) {
            styleName = "trend_list" //趋势显示
        } else if (style == 1) {
            styleName = "trade_list" //列表显示
        } else if (style == 2) {
            styleName = "card_list" //详情显示
        } else if (style == 3) {
            styleName = "spread_list" //点差显示
        }
        // Persists the choice under "trade_item_flag" before listeners are told about it.
        KeyValueStore.putInt(style, "trade_item_flag", false)
        // 通知列表样式变化
        synchronized(Counter::class.java) {
            val event = Counter.INSTANCE
            event.count = style
            EventBus.getDefault().post(event)
        }
        EventTracker.setTradeStyleProfile()

        // 列表样式切换埋点
        EventTracker.trackActionEvent(
                48,
                "trade_list_page",
                "trade_list_switch",
                styleName,
                (style + 1).toString(),
                null,
                null
        )
    }

    companion object {
        fun getInstance(): TradeListSwitchStyleDialog {
            return TradeListSwitchStyleDialog()
        }
    }
}
