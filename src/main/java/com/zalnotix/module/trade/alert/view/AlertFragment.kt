/*
 * Drives the screen for creating a price alert on one instrument. initData reads the symbol and
 * default side from the arguments and sets up the price stepper from the instrument's decimal
 * places. Checking a side radio button sets tradeSide, resets the stepper to that side's current
 * price from the hosting PriceAlertsActivity, and passes the side back to the activity. Each price
 * edit rebuilds a percent-difference tip. initListener registers a keyboard listener, and
 * onDestroy unregisters it through the stored handle.
 */
package com.zalnotix.module.trade.alert.view

import alert.AlertPresenter2
import alert.AlertView
import analytics.EventTracker
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.callbacks.DelegatingListener
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.model.AlertInfo
import com.zalnotix.module.trade.alert.presenter.AlertPresenter
import com.zalnotix.module.trade.databinding.FragmentAlertBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.NumberView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.BigDecimal
import java.math.RoundingMode
import mvp.PresenterBinding
import order.OrderDirection
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.NumberFormatter
import app.util.ToastUtils

@PresenterBinding(AlertPresenter::class)
class AlertFragment : MvpVBFragment<FragmentAlertBinding, AlertView, AlertPresenter2>(), AlertView,
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Empty when the argument is missing; showAlert then skips its analytics events.
     */
    var symbol = ""
    /**
     * Stays 2 when the instrument is unknown, because it is only overwritten inside the instrument
     * check in initData.
     */
    private var decimalPlace = 2
    /**
     * Null until a radio check finds a non-null price for that side; while null, buildRateText
     * returns the "0%" text.
     */
    var tradeSide: OrderDirection? = null
    @JvmField var selectedSideIndex = 0
    /**
     * Handle returned by registerListener, kept so onDestroy can unregister the same listener.
     */
    private var alertHandle: KeyboardVisibilityListener? = null
    override fun initView() {}
    override fun initData() {
        symbol = arguments?.getString("arg_symbol") ?: ""
        // Defaults to the buy side when there are no arguments or the flag is absent.
        val isBuyFromTrade = arguments?.getBoolean("arg_select", true) ?: true
        val instrument = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        // For an unknown instrument the stepper keeps its defaults and no side is pre-checked, so
        // tradeSide stays null.
        if (instrument != null) {
            decimalPlace = instrument.decimalPlace
            // Step size is one unit of the instrument's last decimal place
            binding?.nvPrice?.setDifference(
                when (decimalPlace) {
                    // For example, decimalPlace 3 gives a step of 0.001; any value above 7, or a
                    // negative one, falls to the 0.00000001 branch.
                    0 -> BigDecimal.valueOf(1.0)
                    1 -> BigDecimal.valueOf(0.1)
                    2 -> BigDecimal.valueOf(0.01)
                    3 -> BigDecimal.valueOf(0.001)
                    4 -> BigDecimal.valueOf(0.0001)
                    5 -> BigDecimal.valueOf(0.00001)
                    6 -> BigDecimal.valueOf(0.000001)
                    7 -> BigDecimal.valueOf(0.0000001)
                    else -> BigDecimal.valueOf(0.00000001)
                },
            )
            binding?.nvPrice?.setScaleAndOthers(decimalPlace)
            binding?.nvPrice?.setMin(0)
            // Checking a radio button calls onCheckedChanged once the listener from initListener
            // is registered, and that call loads the side's price into the stepper.
            if (isBuyFromTrade) {
                binding?.rbtBuy?.isChecked = true
            } else {
                binding?.rbtSell?.isChecked = true
            }
        }
    }

    override fun initListener() {
        binding?.rgDirection?.setOnCheckedChangeListener(this)
        binding?.cslOnlyOnce?.setOnClickListener(this)
        binding?.cslOnceADay?.setOnClickListener(this)
        binding?.nvPrice?.setNumberListener(object : NumberView.NumberListener {
            override fun onNumberChanged(number: String) {
                binding?.tvPriceTip?.text = buildRateText()
            }

            // Only makes the tip container visible; the tip text keeps its last value.
            override fun onNumberCleared() {
                binding?.llPriceTip?.visibility = View.VISIBLE
            }
        })
        alertHandle = KeyboardUtils.registerListener(activity, DelegatingListener(this, 5))
    }

    // Describes how far the entered price is from the current price of the selected side, in percent
    fun buildRateText(): String {
        val priceAlertsActivity = activity as? PriceAlertsActivity
        val theSide = tradeSide
        val priceTxt = binding?.nvPrice?.getInputNumber4Calculate()
        val priceBig = if (priceTxt != null) BigDecimal(priceTxt) else null
        // All three values are required. Without a host activity, a chosen side or a numeric
        // input, the method falls through to the neutral "0%" text.
        if (priceAlertsActivity != null && theSide != null && priceBig != null) {
            val reference = if (theSide == OrderDirection.BUY) priceAlertsActivity.buyPrice else priceAlertsActivity.sellPrice
            // Percent difference at scale 3, HALF_UP. For example, an entry of 105 against a
            // reference of 100 gives 5.000, and 99.5 against 100 gives -0.500, which takes the
            // lower branch and shows 0.500.
            val rate = priceBig.subtract(reference).multiply(BigDecimal.valueOf(100)).divide(reference, 3, RoundingMode.HALF_UP)
            val absPercent = NumberFormatter.formatBigDecimalLocalized(rate.abs())
            val zero = BigDecimal("0")
            // The comparisons use compareTo, so a rate of 0.000 counts as zero. A difference that
            // rounds to zero at scale 3 shows "0%".
            return when {
                rate < zero -> {
                    String.format(getString(R.string.lower_than_current), absPercent + "%")
                }
                rate > zero -> {
                    String.format(getString(R.string.higher_than_current), absPercent + "%")
                }
                else -> {
                    String.format(getString(R.string.higher_than_current), "0%")
                }
            }
        }
        return String.format(getString(R.string.higher_than_current), "0%")
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        FTAutoTrack.trackRadioGroup(group, checkedId)
        // When the host is not a PriceAlertsActivity, the SensorsData event is still recorded
        // before returning. Every path calls both trackers once.
        val priceAlertsActivity = activity as? PriceAlertsActivity ?: run {
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            return
        }
        when (checkedId) {
            R.id.rbtBuy -> {
                // If the price is null, tradeSide and the stepper keep their previous state.
                val buyPrice = priceAlertsActivity.buyPrice
                if (buyPrice != null) {
                    tradeSide = OrderDirection.BUY
                    binding?.nvPrice?.apply {
                        // The ceiling is three times the current price, so 20 gives a range of 0
                        // to 60, and the value resets to 20.
                        setMax(buyPrice.add(buyPrice).add(buyPrice))
                        setMin(0)
                        setNumber(buyPrice)
                    }
                }
            }
            R.id.rbtSell -> {
                val sellPrice = priceAlertsActivity.sellPrice
                if (sellPrice != null) {
                    tradeSide = OrderDirection.SELL
                    binding?.nvPrice?.apply {
                        setMax(sellPrice.add(sellPrice).add(sellPrice))
                        setMin(0)
                        setNumber(sellPrice)
                    }
                }
            }
        }
        // The side is pushed to the activity, and its price text refreshed, only when it differs.
        // Repeated checks of the same side cause no extra updatePriceText calls.
        tradeSide?.let { side ->
            if (priceAlertsActivity.side != side) {
                priceAlertsActivity.side = side
                priceAlertsActivity.updatePriceText(true)
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        when (v.id) {
            // The two rows act as a radio pair: tapping one checks its box and clears the other.
            R.id.cslOnlyOnce -> {
                binding?.chbOnlyOnce?.isChecked = true
                binding?.chbOnceADay?.isChecked = false
            }
            R.id.cslOnceADay -> {
                binding?.chbOnlyOnce?.isChecked = false
                binding?.chbOnceADay?.isChecked = true
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The success toast always shows. The analytics events are sent only when a symbol is known,
     * with an empty instrument type if the instrument is not found.
     */
    override fun showAlert(alertInfo: AlertInfo) {
        ToastUtils.show(getString(R.string.alert_msg_alert_create_success))
        if (symbol.isNotEmpty()) {
            val instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(symbol)
            val instrumentType = instrumentInfo?.type ?: ""
            EventTracker.trackAlertSettingButtonClick(
                instrumentType,
                symbol,
                alertInfo.type,
                alertInfo.rate,
                "symbol_detail",
            )
            AnalyticsTracker.trackSymbolEntry("Btn_Chart_PriceAlerts_Success", symbol, instrumentType)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, while activity is still the one the listener was
        // registered on.
        alertHandle?.let { KeyboardUtils.unregisterListener(activity, it) }
        super.onDestroy()
    }

    companion object {
        /**
         * A null symbol is stored as a null string, and initData turns it into "".
         */
        fun getInstance(symbol: String?, isBuyDef: Boolean): AlertFragment {
            return AlertFragment().apply {
                arguments = bundleOf().apply {
                    putString("arg_symbol", symbol)
                    putBoolean("arg_select", isBuyDef)
                }
            }
        }
    }
}
