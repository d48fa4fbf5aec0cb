/*
 * Shows and edits the quick-change and 48-hour change alerts of one instrument for its buy or sell
 * side, inside PriceAlertsActivity. alertInfos holds the four known alerts by side and kind.
 * showMonitors fills it from a full load; showChangeAlerts, setQuickMode and setAlertEnabled
 * update it after open, close and rate changes; onMonitorDelEvent clears alerts deleted elsewhere.
 * refreshAlertState then copies the current side's two slots onto the switches and the
 * once-a-day/unlimited choice. Switch taps go through requestAlertChange, which opens an alert
 * only when SMS is enabled and closes one by its stored id.
 */
package com.zalnotix.module.trade.alert.view

import alert.ChangeAlertPresenter
import alert.ChangeAlertView
import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.DialogHelper
import android.content.DialogInterface
import androidx.core.os.bundleOf
import locator.ServiceLocator2
import app.ui.callbacks.OpenStreamDialog
import com.zalnotix.module.core.constants.NavigationTarget
import order.OrderDirection
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.alert.presenter.MonitorPresenter
import com.zalnotix.module.trade.databinding.FragmentMonitorBinding
import com.zalnotix.module.trade.event.MonitorDelEvent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import android.widget.RadioGroup
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@PresenterBinding(MonitorPresenter::class)
class MonitorFragment :
    MvpVBFragment<FragmentMonitorBinding, ChangeAlertView, ChangeAlertPresenter>(),
    ChangeAlertView, RadioGroup.OnCheckedChangeListener {

    /**
     * Read from the arguments in initData. Both stay empty strings until then and are sent with
     * every tracking event.
     */
    private var symbol = ""
    private var symbolType = ""
    /**
     * The side now shown. It stays null until onCheckedChanged picks a side whose price the host
     * has. While it is null, every open, close and rate action returns early or puts its control
     * back.
     */
    private var direction: OrderDirection? = null

    /** alertInfos: index=0 rapid-Buy, index=1 newHigh-Buy, index=2 rapid-Sell, index=3 newHigh-Sell */
    private val alertInfos = arrayOfNulls<MonitorInfo>(4)

    /**
     * Holds the isQuickChange flag of the last switch request, not its checked state, so
     * reopenPendingAlert knows which switch to open or roll back. It is null before the first
     * request.
     */
    private var pendingChecked: Boolean? = null

    /**
     * Result of opening one alert. On success the returned MonitorInfo fills its slot (buy quick
     * 0, buy 48h 1, sell quick 2, sell 48h 3); for example a sell quick alert lands in slot 2. An
     * "open" event is then tracked with its rate. On failure the switch is turned back off.
     */
    override fun showChangeAlerts(
        isQuickChange: Boolean,
        isBuy: Boolean,
        info: BaseInfo<MonitorInfo>
    ) {
        val model = info.value
        if (info.isSuccessful && model != null) {
            val idx = if (isBuy) { if (isQuickChange) 0 else 1 } else { if (isQuickChange) 2 else 3 }
            alertInfos[idx] = model
            val alertType = if (isQuickChange) "fivemin" else "fourtyeighthour"
            EventTracker.trackMarketAlertClick(
                symbolType, symbol, "open", alertType, isBuy, model.rate
            )
        } else {
            setSwitchChecked(isQuickChange, false)
        }
    }

    /**
     * Rebuilds the slots from the full list. Entries are split by type BUY or SELL, ignoring case,
     * and within each side the first entry with each trigger fills its slot. A slot with no match
     * becomes null. A null or empty list leaves the slots as they were, but the view is still
     * refreshed.
     */
    override fun showMonitors(monitors: List<MonitorInfo?>?) {
        if (!monitors.isNullOrEmpty()) {
            val buys = monitors.filter { it?.type.equals("BUY", true) }
            val sells = monitors.filter { it?.type.equals("SELL", true) }
            alertInfos[0] = buys.firstOrNull { it?.trigger.equals("RAPID_UPWARD_DOWNWARD", true) }
            alertInfos[1] = buys.firstOrNull { it?.trigger.equals("NEW_HIGH_LOW_ALERT", true) }
            alertInfos[2] = sells.firstOrNull { it?.trigger.equals("RAPID_UPWARD_DOWNWARD", true) }
            alertInfos[3] = sells.firstOrNull { it?.trigger.equals("NEW_HIGH_LOW_ALERT", true) }
        }
        refreshAlertState(direction)
    }

    /**
     * Result of changing the rate for one side. On success KEEP (unlimited) or DAILY is written
     * into whichever of that side's two alerts exist. On failure the radio goes back to the option
     * that was selected before the tap.
     */
    override fun setAlertEnabled(isUnlimited: Boolean, isBuy: Boolean, isSuccess: Boolean) {
        if (isSuccess) {
            val rate = if (isUnlimited) "KEEP" else "DAILY"
            if (isBuy) { alertInfos[0]?.rate = rate; alertInfos[1]?.rate = rate }
            else { alertInfos[2]?.rate = rate; alertInfos[3]?.rate = rate }
            val item1 = if (isBuy) alertInfos[0] else alertInfos[2]
            val item2 = if (isBuy) alertInfos[1] else alertInfos[3]
            // Reports which alerts were changed: "all" when both exist, "fivemin" when only the
            // quick one does, and otherwise "fourtyeighthour", even when neither exists.
            val alertType = when {
                item1 != null && item2 != null -> "all"
                item1 != null -> "fivemin"
                else -> "fourtyeighthour"
            }
            EventTracker.trackMarketAlertClick(
                symbolType, symbol, "modify", alertType, isBuy, rate
            )
        } else {
            setRadioSelection(!isUnlimited)
        }
    }

    /**
     * Picking a side only takes effect when the host is PriceAlertsActivity and has a price for
     * that side. Otherwise direction keeps its old value, but the view is still refreshed for it.
     * When the side really changes, the host's side is updated and its price text is redrawn.
     */
    @SensorsDataInstrumented
    override fun onCheckedChanged(v: RadioGroup, id: Int) {
        FTAutoTrack.trackRadioGroup(v, id)
        val dialog = activity as? PriceAlertsActivity
        if (dialog == null) {
            // The Sensors tracking call also runs on this early return, so each change is recorded
            // on both paths.
            SensorsDataAutoTrackHelper.trackRadioGroup(v, id)
            return
        }
        if (id == R.id.rbtBuy) {
            if (dialog.buyPrice != null) direction = OrderDirection.BUY
        } else if (id == R.id.rbtSell && dialog.sellPrice != null) {
            direction = OrderDirection.SELL
        }
        refreshAlertState(direction)
        val side = direction
        if (side != null && dialog.side != side) {
            dialog.side = side
            dialog.updatePriceText(true)
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(v, id)
    }

    /**
     * Reads the arguments, fills the quick-change text with a percent for the instrument type,
     * preselects a side and asks the presenter for the instrument's current alerts.
     */
    override fun initData() {
        symbol = arguments?.getString(ARG_SYMBOL) ?: ""
        symbolType = arguments?.getString(ARG_TYPE) ?: ""
        val isBuy = arguments?.getBoolean(ARG_SELECT, true) ?: true
        val template = getString(R.string.monitor_quick_change_desc)
        // Types are matched ignoring case. Stock types match by prefix, so any type starting with
        // SHARE gives 5%. An unknown type puts an empty string into the template.
        val percent = when {
            FX.equals(symbolType, true) -> "0.5%"
            COMMODITIES.equals(symbolType, true) -> "1%"
            symbolType.startsWith(STOCK, true) -> "5%"
            INDICES.equals(symbolType, true) -> "1%"
            CRYPTO.equals(symbolType, true) || ETFs.equals(symbolType, true) -> "3%"
            else -> ""
        }
        binding?.tvQuickChangeDesc?.text = template.format(percent)
        if (isBuy) binding?.rbtBuy?.isChecked = true else binding?.rbtSell?.isChecked = true
        mvpDelegate.getPresenter()?.loadAlertsState(symbol)
        // Tracking errors, including JSON ones, are swallowed so they cannot stop setup. A blank
        // type is sent as "none".
        try {
            val json = JSONObject()
            json.put("instrument_type", symbolType.lowercase().ifBlank { "none" })
            json.put("instrument_symbol", symbol)
            EventTracker.sendEvent("MarketAlertView", json)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tapping a label flips its switch, so both the label and the switch reach doSwitchChange
     * through the switch's own listener.
     */
    override fun initListener() {
        binding?.rgDirection?.setOnCheckedChangeListener(this)
        binding?.tvQuickChange?.setOnClickListener { binding?.sBtnQuickChange?.isChecked = !binding?.sBtnQuickChange!!.isChecked }
        binding?.tv48hChange?.setOnClickListener { binding?.sBtn48hChange?.isChecked = !binding?.sBtn48hChange!!.isChecked }
        binding?.sBtnQuickChange?.setOnCheckedChangeListener { _, isChecked ->
            doSwitchChange(isQuickChange = true, isChecked)
        }
        binding?.sBtn48hChange?.setOnCheckedChangeListener { _, isChecked ->
            doSwitchChange(isQuickChange = false, isChecked)
        }
        // The two rate rows call updateAlerts directly. Their checkboxes are set only through
        // setRadioSelection.
        binding?.cslOnceADay?.setOnClickListener { updateAlerts(false) }
        binding?.cslUnlimited?.setOnClickListener { updateAlerts(true) }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onMonitorDelEvent receives deletions
        // made elsewhere while the fragment exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Puts one switch into a given state through setCheckedImmediatelyNoEvent. It is used to roll
     * a switch back after a refused or failed request.
     */
    fun setSwitchChecked(isQuickChange: Boolean, checked: Boolean) {
        if (isQuickChange) binding?.sBtnQuickChange?.setCheckedImmediatelyNoEvent(checked)
        else binding?.sBtn48hChange?.setCheckedImmediatelyNoEvent(checked)
    }

    /**
     * on=true selects unlimited and false selects once a day. The two checkboxes are always set to
     * opposite states.
     */
    fun setRadioSelection(on: Boolean) {
        binding?.chbOnceADay?.isChecked = !on
        binding?.chbUnlimited?.isChecked = on
    }

    /**
     * A switch is on exactly when its slot is filled. The radio is set only when at least one of
     * the two alerts has a rate, and unlimited wins if either rate is KEEP. For example, quick
     * DAILY with 48h KEEP shows unlimited; with no rates the radio is left as it is.
     */
    fun refreshAlertState(currentDirection: OrderDirection?) {
        if (currentDirection == null) return
        val ba = binding ?: return
        val isBuy = currentDirection === OrderDirection.BUY
        val item1 = if (isBuy) alertInfos[0] else alertInfos[2]
        val item2 = if (isBuy) alertInfos[1] else alertInfos[3]
        ba.sBtnQuickChange.setCheckedImmediatelyNoEvent(item1 != null)
        ba.sBtn48hChange.setCheckedImmediatelyNoEvent(item2 != null)
        val quickRate = item1?.rate
        val rate48h = item2?.rate
        if (!quickRate.isNullOrEmpty() || !rate48h.isNullOrEmpty()) {
            val isKeep = "KEEP".equals(quickRate, true) || "KEEP".equals(rate48h, true)
            setRadioSelection(isKeep)
        }
    }

    /**
     * Turning a switch on requires SMS to be enabled. Without it, the switch is reset and a dialog
     * offers identity verification, whose confirm button opens the ID verification screen. Turning
     * a switch off requires a side and sends the stored id of that slot to the presenter.
     */
    fun requestAlertChange(isChecked: Boolean, isQuickChange: Boolean) {
        pendingChecked = isQuickChange
        if (isChecked) {
            if ((ServiceLocator2.getInstance().userProvider).isSmsEnabled()) {
                reopenPendingAlert()
            } else {
                setSwitchChecked(isQuickChange, false)
                val ctx = activity
                if (ctx != null) {
                    DialogHelper.showCenterDoubleButtonDialog(
                        ctx,
                        true,
                        true,
                        R.drawable.ic_certificate,
                        ctx.getString(R.string.identity_verification_title),
                        ctx.getString(R.string.monitor_id_verify_content),
                        ctx.getString(R.string.btn_verify_later),
                        ctx.getString(R.string.funds_verify_now),
                        null,
                        // The dialog dismisses itself before the positive callback runs.
                        DialogHelper.PositiveCallback {
                            OpenStreamDialog(ctx, NavigationTarget.GO_TO_ID_VERIFICATION).show()
                        })
                }
                return
            }
        } else {
            val dir = direction
            // With no side chosen nothing can be closed, so the switch goes back on.
            if (dir == null) { setSwitchChecked(isQuickChange, true); return }
            val isCurrentBuy = dir === OrderDirection.BUY
            val idx = if (isCurrentBuy) { if (isQuickChange) 0 else 1 } else { if (isQuickChange) 2 else 3 }
            mvpDelegate.getPresenter()?.closeChangeAlert(symbol, alertInfos[idx]?.id, isQuickChange, isCurrentBuy)
        }
    }

    /**
     * Opens the alert for the switch recorded in pendingChecked, on the current side, once the
     * host's ensureAlertPermission runs its callback. The unlimited checkbox decides the rate.
     * Without a side or a PriceAlertsActivity host, the switch goes back off.
     */
    fun reopenPendingAlert() {
        val checked = pendingChecked ?: return
        val dir = direction
        val host = activity as? PriceAlertsActivity
        if (dir == null || host == null) { setSwitchChecked(checked, false); return }
        host.ensureAlertPermission(1) {
            mvpDelegate.getPresenter()?.openChangeAlert(symbol, checked, binding?.chbUnlimited?.isChecked == true, dir)
        }
    }

    private fun doSwitchChange(isQuickChange: Boolean, checked: Boolean) {
        requestAlertChange(checked, isQuickChange)
    }

    /**
     * Sends both of the side's alert ids, either of which may be null, together with the chosen
     * rate. Nothing is sent when neither slot has an id. Without a side, the radio is put back to
     * the other option.
     */
    fun updateAlerts(isUnlimited: Boolean) {
        val dir = direction
        if (dir == null) { setRadioSelection(!isUnlimited); return }
        val isCurrentBuy = dir === OrderDirection.BUY
        val item1 = if (isCurrentBuy) alertInfos[0] else alertInfos[2]
        val item2 = if (isCurrentBuy) alertInfos[1] else alertInfos[3]
        val id1 = item1?.id
        val id2 = item2?.id
        if (!id1.isNullOrEmpty() || !id2.isNullOrEmpty()) {
            mvpDelegate.getPresenter()?.updateChangeAlert(symbol, arrayOf(id1, id2), isUnlimited, isCurrentBuy)
        }
    }

    /**
     * Result of closing one alert. On success a "close" event is tracked with the old rate before
     * the slot is cleared, because the rate is read from the slot. On failure the switch is put
     * back on.
     */
    override fun setQuickMode(isQuickChange: Boolean, isBuy: Boolean, isSuccess: Boolean) {
        if (isSuccess) {
            val idx = if (isBuy) { if (isQuickChange) 0 else 1 } else { if (isQuickChange) 2 else 3 }
            val alertType = if (isQuickChange) "fivemin" else "fourtyeighthour"
            val item = alertInfos[idx]
            EventTracker.trackMarketAlertClick(symbolType, symbol, "close", alertType, isBuy, item?.rate)
            alertInfos[idx] = null
        } else {
            setSwitchChecked(isQuickChange, true)
        }
    }

    /**
     * Handles an alert deleted elsewhere. BUY or SELL picks the side; RAPID_UPWARD_DOWNWARD picks
     * the quick slot and any other trigger the 48-hour slot. An event with any other type clears
     * nothing but still refreshes the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMonitorDelEvent(model: MonitorDelEvent) {
        val trigger = model.trigger
        val type = model.type
        if ("BUY".equals(type, true)) {
            if ("RAPID_UPWARD_DOWNWARD".equals(trigger, true)) alertInfos[0] = null
            else alertInfos[1] = null
        } else if ("SELL".equals(type, true)) {
            if ("RAPID_UPWARD_DOWNWARD".equals(trigger, true)) alertInfos[2] = null
            else alertInfos[3] = null
        }
        refreshAlertState(direction)
    }

    companion object {
        private const val ARG_SYMBOL = "arg_symbol"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_SELECT = "arg_select"
        /**
         * Prefix for stock types, matched with startsWith in initData rather than by equality.
         */
        private const val STOCK = "SHARE"
        private const val COMMODITIES = "COMMODITIES"
        private const val FX = "FX"
        private const val INDICES = "INDICES"
        private const val CRYPTO = "CRYPTO"
        private const val ETFs = "ETFs"

        /**
         * symbolType may be null, and initData then reads it back as an empty string. isBuyDef
         * picks the side preselected in initData; if the argument is missing, buy is used.
         */
        fun getInstance(symbol: String, symbolType: String?, isBuyDef: Boolean): MonitorFragment {
            val fragment = MonitorFragment()
            val args = bundleOf()
            args.putString(ARG_SYMBOL, symbol)
            args.putString(ARG_TYPE, symbolType)
            args.putBoolean(ARG_SELECT, isBuyDef)
            fragment.arguments = args
            return fragment
        }
    }
}
