/*
 * Kotlin no-argument callback that turns off the auto-close switch of UpdatePositionsActivity.
 * Action 0 makes this depend on autoCloseTime, while any other code turns the switch off
 * unconditionally. Both return Unit.
 */
package trade.position.listeners;

import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdatePositionsSwitchReset implements Function0<Unit> {
    public final int action;
    public final UpdatePositionsActivity activity;

    public UpdatePositionsSwitchReset(UpdatePositionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                // Only turn the switch off when no auto-close time has been chosen
                if (this.activity.autoCloseTime == null) {
                    ActivityUpdatePositionsBinding binding = this.activity.binding;
                    // A missing binding yields a null switch, and setChecked is then skipped.
                    ZalnotixSwitchLayout switchLayout = binding != null ? binding.switchAutoClose : null;
                    if (switchLayout != null) {
                        switchLayout.setChecked(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                UpdatePositionsActivity activity = this.activity;
                ActivityUpdatePositionsBinding activityUpdatePositionsBinding = activity.binding;
                // Same null handling as case 0, but without the autoCloseTime check, so the switch
                // is cleared even when a time is set.
                ZalnotixSwitchLayout autoCloseSwitch = activityUpdatePositionsBinding != null ? activityUpdatePositionsBinding.switchAutoClose : null;
                if (autoCloseSwitch != null) {
                    autoCloseSwitch.setChecked(false);
                }
                return Unit.INSTANCE;
        }
    }
}
