// The else type of CheckedChangeDispatcher from another version: nothing constructs it (types 0, GptResultDialog, and 2, SwitchThemeActivity, are) and it names com.zalnotix.module.trade.strategy.widget.StrategyOrderView, which exists nowhere; moved out unchanged so that CheckedChangeDispatcher compiles. Not built.
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType
import com.zalnotix.module.trade.strategy.widget.StrategyOrderView

            else -> {
                val view = target as StrategyOrderView
                FTAutoTrack.trackViewOnClick(buttonView)
                // The state is copied before updateView and the callback, so both see
                // takeProfitEnabled already changed.
                view.panelState = view.panelState.copy(takeProfitEnabled = isChecked)
                view.updateView()
                view.onSwitchChanged(StrategyOrderSwitchType.TAKE_PROFIT, isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
