// Kinds 0, 1 and the else arm of listener.CheckedChangeHandler from another version: nothing constructs them and they name MonitorFragment.updateMonitorSwitch, Chip.a (R8) and strategy.widget.StrategyOrderView, which exist nowhere; moved out unchanged so that CheckedChangeHandler compiles. Not built.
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
import app.util.KeyValueStore

/* when (kind) { */
            0 -> {
                val fragment = target as MonitorFragment
                FTAutoTrack.trackViewOnClick(compoundButton)
                // Only a change that arrives while the button is pressed reaches
                // updateMonitorSwitch, which gets the new checked state and true. A change made
                // while the button isn't pressed, such as a setChecked call from code, is only
                // tracked. Both paths make the Sensors call after the FT one.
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

            else -> {
                val view = target as StrategyOrderView
                FTAutoTrack.trackViewOnClick(compoundButton)
                // copy keeps every other field of the panel state and replaces only
                // pendingEnabled. The new state is assigned before refreshPanel, so the redraw
                // reads it. The listener hears about the PENDING switch change last, after the
                // panel is already redrawn.
                view.panelState = view.panelState.copy(pendingEnabled = checked)
                view.refreshPanel()
                view.onSwitchChanged(StrategyOrderSwitchType.PENDING, checked)
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }
/* } */
