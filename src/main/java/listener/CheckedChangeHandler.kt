/*
 * Routes a checked-state change from one CompoundButton to the widget selected by kind, then
 * updates that widget's binding views and stored flags. Each handled branch reports the tap to
 * FTAutoTrack first and to SensorsDataAutoTrackHelper last. The widget's binding may be null, and
 * in that case the view updates are skipped but the rest of the branch still runs.
 */
package listener

import analytics.EventTracker
import android.view.View
import android.widget.CompoundButton
import app.util.AppUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.gpt.GptResultDialog
import com.zalnotix.module.trade.widgets.BuySellPriceView
import com.zalnotix.module.trade.widgets.QuickCloseView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.KeyValueStore

/**
 * One listener shared by several views. kind picks the branch (2 GptResultDialog, 3
 * BuySellPriceView, 4 QuickCloseView), and target must be the matching type or the cast throws
 * ClassCastException; any other kind does nothing.
 */
class CheckedChangeHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        when (kind) {
            2 -> {
                // For GptResultDialog, checking the unlike box switches its icon and clears the
                // like box, so turning unlike on always turns like off. Unchecking only restores
                // the normal icon.
                val dialog = target as GptResultDialog
                FTAutoTrack.trackViewOnClick(compoundButton)
                val binding = dialog.binding
                if (binding != null) {
                    val unlikeIcon = binding.ivUnLike
                    val likeAnimation = binding.animLike
                    if (checked) {
                        unlikeIcon.setImageResource(R.drawable.ic_unlike_select)
                        // 点赞动画仍在播放时隐藏并停止
                        if (likeAnimation.isAnimating) {
                            likeAnimation.setVisibility(View.GONE)
                            likeAnimation.cancelAnimation()
                        }
                        binding.chbLike.setChecked(false)
                    } else {
                        unlikeIcon.setImageResource(R.drawable.ic_unlike_normal)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }

            3 -> {
                val view = target as BuySellPriceView
                FTAutoTrack.trackViewOnClick(compoundButton)
                // When AppUtils.isWithinInterval(250L) returns true, the change is only tracked,
                // and the stored flag, the dot and chartListener are left untouched for that tap.
                if (AppUtils.isWithinInterval(250L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                } else {
                    // Records that the chart toggle has been used and hides its dot. It then
                    // passes the new checked value to chartListener when one is set.
                    KeyValueStore.putBoolean("ic_chart_clicked", true, false)
                    val binding = view.binding
                    if (binding != null) {
                        binding.dot.setVisibility(View.GONE)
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
                // savedFlag takes the new checked value before any view or storage is updated.
                view.savedFlag = checked
                val binding = view.binding
                if (binding != null) {
                    // Keeps tradeQuickClose in step with the flag. When this switch is the
                    // source, setChecked with the same value does not notify again.
                    binding.tradeQuickClose.setChecked(checked)
                }
                // When opened from the trade settings page, only turning the switch off is
                // reported as an action event. Elsewhere, the rlQuickWarn row is shown while the
                // switch is on and hidden while it is off.
                if (view.fromTradeSet) {
                    if (!checked) {
                        EventTracker.trackActionEvent(
                            48, "trade_setting_page", "quick_close_switch", "quick_close_off",
                            view.source, null, null
                        )
                    }
                } else if (binding != null) {
                    binding.rlQuickWarn.setVisibility(if (checked) View.VISIBLE else View.GONE)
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

        }
    }
}
