/*
 * Shows one candle's open, high, low, close and change values in a rounded, translucent floating
 * panel. BaseKLineView fills it through formatPrice and updateChangeText while the crosshair
 * moves. Between those calls, quotation events received over EventBus while the panel is attached
 * refresh the close and change for the matching symbol. These refreshes use the scale and
 * previousClose left by the chart and depend on the listener's shouldUpdate answer.
 */
package com.zalnotix.module.trade.widgets.chart

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetKlineFloatViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.base.utils.UiUtils

import app.action.MarketColorUtils
import app.util.NumberFormatter

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.ThreadMode

class KLineFloatView(context: Context) : BaseChartFloatView(context) {

    /**
     * Set in initView, which the base constructor calls; because it has no initializer, it is not
     * reset afterwards.
     */
    internal lateinit var binding: WidgetKlineFloatViewBinding
    var symbol: String? = null
    // 小数点位数
    var scale: Int = 0
    // 前收价
    var previousClose: BigDecimal? = null

    override fun initView(context: Context) {
        binding = WidgetKlineFloatViewBinding.bind(inflate(context, R.layout.widget_kline_float_view, this))
        // The pop background color gets alpha 216 out of 255, so the panel is partly transparent.
        applyRoundedBackground(this, context, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.ct_bg_pop), 216))
    }

    fun formatPrice(value: Float, target: Float, scale: Int): Pair<String, Int> {
        if (!value.isFinite())
            return "--" to defColor

        // Both sides are rounded HALF_UP to the same scale before comparing, so 1.234 against
        // 1.231 at scale 2 are both 1.23 and get the default color. Non-finite values show --, and
        // a non-finite target gives neither the up nor the down color.
        val mV = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP)
        if (!target.isFinite()) {
            return NumberFormatter.formatWithDefaults(mV, false) to defColor
        } else {
            val isZoom = mV.compareTo(BigDecimal(target.toString()).setScale(scale, RoundingMode.HALF_UP))
            if (isZoom == 0) {
                return NumberFormatter.formatWithDefaults(mV, false) to defColor
            } else if (isZoom > 0) {
                return NumberFormatter.formatWithDefaults(mV, false) to getUpColor()
            } else {
                return NumberFormatter.formatWithDefaults(mV, false) to getDownColor()
            }
        }
    }

    fun updateChangeText(volatilityV: BigDecimal?, volatilityP: BigDecimal?) {
        // The zero receiver is used with compareTo, which ignores scale, so 0.00 counts as no
        // change. Positive values get a + prefix, negative ones already carry their minus sign,
        // and null shows -- in the default color.
        with(BigDecimal(0)) {
            if (volatilityV == null) {
                binding.tvVolatilityFunds.setTextColor(defColor)
                binding.tvVolatilityFunds.setText("--")
            } else if (volatilityV.compareTo(this) == 0) {
                binding.tvVolatilityFunds.setTextColor(defColor)
                binding.tvVolatilityFunds.setText(NumberFormatter.formatWithDefaults(volatilityV, false))
            } else if (volatilityV.compareTo(this) > 0) {
                binding.tvVolatilityFunds.setTextColor(MarketColorUtils.getRisingColor(context))
                binding.tvVolatilityFunds.setText(UiUtils.wrapRtlText("+" + NumberFormatter.formatWithDefaults(volatilityV, false)))
            } else {
                binding.tvVolatilityFunds.setTextColor(MarketColorUtils.getFallingColor(context))
                binding.tvVolatilityFunds.setText(UiUtils.wrapRtlText(NumberFormatter.formatWithDefaults(volatilityV, false)))
            }

            if (volatilityP == null) {
                binding.tvVolatilityPercent.setTextColor(defColor)
                binding.tvVolatilityPercent.setText("--")
            } else if (volatilityP.compareTo(this) == 0) {
                binding.tvVolatilityPercent.setTextColor(defColor)
                binding.tvVolatilityPercent.setText(NumberFormatter.formatWithDefaults(volatilityP, false) + "%")
            } else if (volatilityP.compareTo(this) > 0) {
                binding.tvVolatilityPercent.setTextColor(MarketColorUtils.getRisingColor(context))
                binding.tvVolatilityPercent.setText(UiUtils.wrapRtlText(NumberFormatter.formatWithDefaults(volatilityP, false) + "%"))
            } else {
                binding.tvVolatilityPercent.setTextColor(MarketColorUtils.getFallingColor(context))
                binding.tvVolatilityPercent.setText(UiUtils.wrapRtlText(NumberFormatter.formatWithDefaults(volatilityP, false) + "%"))
            }
        }
    }

    // region -------------------------------------  ★ WS数据 ★  -------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attachment so events stop reaching a detached panel. MAIN thread
        // mode delivers onQuotationWSEvent on the main thread, where the views are updated.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(item: QuotationInfo) {
        if (symbol != item.symbol) return
        // The scale is taken from the sell price before the shouldUpdate check. It therefore
        // changes even when the display is not refreshed, and later showFloatView calls use it.
        scale = item.sellPrice.scale()
        // With no listener, or one returning false, nothing is redrawn.
        if (mOnChartChangeListener?.shouldUpdate() != true) return

        item.currentPrice?.let { current ->
            with(scale) {
                binding.tvClose.text = NumberFormatter.formatWithDefaults(current.setScale(scale, RoundingMode.HALF_UP), false)
                previousClose?.let { base ->
                    if (BigDecimal(0).compareTo(base) == 0) {
                        // 前收无效数据
                        current.setScale(scale, RoundingMode.HALF_UP) to null
                    } else {
                        // For current 101.5, previous close 100 and scale 2, the change is 1.50
                        // and the percent is 1.500000.
                        val volatilityV = current.subtract(base).setScale(scale, RoundingMode.HALF_UP)
                        volatilityV to volatilityV.divide(base, 6, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100))
                    }
                } ?: run {
                    current.setScale(scale, RoundingMode.HALF_UP) to null
                }
            }.let {
                updateChangeText(it.first, it.second)
            }
        }
    }

    // endregion -------------------------------------  ★ WS数据 ★  -------------------------------------
}
