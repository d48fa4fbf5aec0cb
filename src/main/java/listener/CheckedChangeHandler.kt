package listener

import analytics.EventTracker
import android.widget.CompoundButton
import click.ClickGuard
import com.ft.sdk.FTAutoTrack
import com.google.android.material.chip.Chip
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.view.MonitorFragment
import com.zalnotix.module.trade.gpt.GptResultDialog
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType
import com.zalnotix.module.trade.strategy.widget.StrategyOrderView
import com.zalnotix.module.trade.widgets.BuySellPriceView
import com.zalnotix.module.trade.widgets.QuickCloseView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util2.KeyValueStore

/**
 * One listener shared by several views. kind picks the branch, and target must be the matching
 * type or the cast throws ClassCastException. Any kind other than 0 to 4 is treated as
 * StrategyOrderView.
 */
class CheckedChangeHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as MonitorFragment
                FTAutoTrack.trackViewOnClick(compoundButton)
                // isPressed is false when the state is changed from code, so only a user tap
                // updates the monitor switch. Both paths still report the click.
                if (!compoundButton.isPressed) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                } else {
                    fragment.updateMonitorSwitch(checked, true)
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                }
            }

            1 -> {
                Chip.a(target as Chip, compoundButton, checked)
            }

            2 -> {
                val dialog = target as GptResultDialog
                FTAutoTrack.trackViewOnClick(compoundButton)
                val binding = dialog.binding
                if (binding != null) {
                    val unlikeIcon = binding.ivUnlike
                    val likeAnimation = binding.lottieLike
                    if (checked) {
                        unlikeIcon.setImageResource(R.drawable.ic_unlike_select)
                        // 点赞动画仍在播放时隐藏并停止
                        if (likeAnimation.e.c.k) {
                            likeAnimation.setVisibility(8)
                            likeAnimation.a()
                        }
                        // Checking unlike clears the like checkbox so both are never checked at
                        // once. Unchecking unlike leaves like alone.
                        binding.cbLike.setChecked(false)
                    } else {
                        unlikeIcon.setImageResource(R.drawable.ic_unlike_normal)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }

            3 -> {
                val view = target as BuySellPriceView
                FTAutoTrack.trackViewOnClick(compoundButton)
                // A toggle within 250 ms of the last click only reports the click. The stored
                // flag, the red dot and the listener are left as they were.
                if (ClickGuard.isFastClick(250L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                } else {
                    // Records that the chart toggle was used and hides its red dot before the
                    // listener is told.
                    KeyValueStore.putBoolean("ic_chart_clicked", true, false)
                    val binding = view.binding
                    if (binding != null) {
                        binding.chartRedDot.setVisibility(8)
                    }
                    val listener = view.chartListener
                    if (listener != null) {
                        listener.onChartChecked(checked)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                }
            }

            4 -> {
                val view = target as QuickCloseView
                FTAutoTrack.trackViewOnClick(compoundButton)
                view.savedFlag = checked
                val binding = view.binding
                if (binding != null) {
                    // Keeps tradeQuickClose in step with the flag. When this switch is the
                    // source, setChecked with the same value does not notify again.
                    binding.tradeQuickClose.setChecked(checked)
                }
                // On the settings page only switching off is tracked and the tips are left alone.
                // Elsewhere the tips show only while enabled.
                if (view.fromTradeSet) {
                    if (!checked) {
                        EventTracker.trackActionEvent(
                            48, "trade_setting_page", "quick_close_switch", "quick_close_off",
                            view.source, null, null
                        )
                    }
                } else if (binding != null) {
                    binding.rlQuickWarn.setVisibility(if (checked) 0 else 8)
                }
                // Switching on goes through showCloseDialog. Switching off writes false straight
                // to the stored quick-close key.
                if (checked) {
                    view.showCloseDialog(false)
                } else {
                    KeyValueStore.putBoolean(AppState.quickCloseKey(), false, false)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }

            else -> {
                val view = target as StrategyOrderView
                FTAutoTrack.trackViewOnClick(compoundButton)
                // panelState is replaced with a copy, and the panel is redrawn before
                // onSwitchChanged runs.
                view.panelState = view.panelState.copy(pendingEnabled = checked)
                view.refreshPanel()
                view.onSwitchChanged(StrategyOrderSwitchType.PENDING, checked)
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }
        }
    }
}
