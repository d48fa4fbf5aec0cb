/*
 * Shows the quick-open switch stored under "quick_open" in KeyValueStore and keeps it in step with
 * the user's choices. The row is hidden when the country toggle disables quick open; otherwise it
 * shows the stored value, which is false by default. Turning the switch on is saved only after the
 * confirm action of the quick-open dialog, while turning it off is saved at once. Each save is
 * also tracked.
 */
package com.zalnotix.module.trade.market.view

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.databinding.ActTradeSettingsBinding
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.widgets.SwitchMenuView
import app.util.AppUtils
import app.channel.CountryConfigManager
import app.util.KeyValueStore

class TradeSettingActivity : BaseVBActivity<ActTradeSettingsBinding>() {

    override fun initView() {
        val fromSets = intent.getBooleanExtra("is_from_sets", false)
        binding?.quickCloseView?.setElementSize(fromSets)
    }

    override fun initData() {
        binding?.let {
            // When the toggle is off, the row is hidden and the stored value is not read.
            if (CountryConfigManager.getInstance().toggleInfo.isQuickOpenEnable) {
                it.quickOpenView.setSwitchEnableNoEvent(
                    KeyValueStore.getBooleanOr("quick_open", false, true)
                )
            } else {
                it.quickOpenView.isVisible = false
            }
        }
    }

    override fun initListener() {
        binding?.quickOpenView?.setOnClickListener(object : SwitchMenuView.SwitchMenuListener {
            override fun onSwitchChanged(isChecked: Boolean) {
                // When isWithinInterval(300L) returns true, the change is dropped without saving
                // and the switch shows the stored value again.
                if (AppUtils.isWithinInterval(300L)) {
                    binding?.quickOpenView?.setSwitchEnableNoEvent(
                        KeyValueStore.getBooleanOr("quick_open", false, true)
                    )
                    return
                }
                // Turning on waits for the dialog to confirm; cancelling sets the switch back to
                // off without saving.
                if (isChecked) {
                    MarginWarningDialogs.showQuickOpenDialog(
                        this@TradeSettingActivity,
                        false,
                        { setQuickOpen(true) },
                        { binding?.quickOpenView?.setSwitchEnableNoEvent(false) }
                    )
                } else {
                    setQuickOpen(false)
                }
            }

            override fun onMenuClick() {
                // Uses the same interval guard as the switch, and opens the dialog in its other
                // mode with no callbacks.
                if (AppUtils.isWithinInterval(300L)) return
                MarginWarningDialogs.showQuickOpenDialog(this@TradeSettingActivity, true, null, null)
            }
        })

    }

    fun setQuickOpen(open: Boolean) {
        // Writes first, then tracks the new state as quick_open_on or quick_open_off.
        KeyValueStore.putBoolean("quick_open", open, true)
        EventTracker.trackActionEvent(
            48,
            "trade_setting_page",
            "quick_open_switch",
            if (open) "quick_open_on" else "quick_open_off",
            "setting_page",
            null,
            null
        )
    }

    override fun onClick(v: View) {

    }

    companion object {

        /**
         * Java callers can omit isFromSets, which then defaults to false.
         */
        @JvmOverloads
        fun startActivity(context: Context, isFromSets: Boolean = false) {
            start(context,Intent(context,TradeSettingActivity::class.java).putExtra("is_from_sets",isFromSets))
        }

    }

}
