// The else type of SwitchCheckListener from another version: nothing constructs it (only types 0, GptResultDialog, and 2, EconomicsFragment, are) and it names com.zalnotix.module.trade.strategy.widget.StrategyOrderView, which exists nowhere; moved out unchanged so that SwitchCheckListener compiles. Not built.
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType
import com.zalnotix.module.trade.strategy.widget.StrategyOrderView

            else -> {
                val strategyOrderView = mParent as StrategyOrderView
                FTAutoTrack.trackViewOnClick(compoundButton)
                // The panel state is replaced by a copy that changes only isStopLoss. The submit
                // button is refreshed before listeners hear of the change.
                strategyOrderView.setPanelState(strategyOrderView.getPanelState().copy(isStopLoss = isChecked))
                strategyOrderView.updateSubmitButton()
                strategyOrderView.notifySwitchChanged(StrategyOrderSwitchType.STOP_LOSS, isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }
