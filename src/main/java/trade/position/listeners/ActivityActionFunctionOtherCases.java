// Kind 0 (OpenPositionActivity.selectedAutoClose, which the built screen lacks), kind 2 (TaskBonusView2 hide, reading a TaskBonusView2.DEFAULT_FLAG3 that exists nowhere) and the default (an R8 DefaultScopeProvider.a of ixrerex internals) of trade.position.listeners.ActivityActionFunction: nothing constructs them (PositionsInfoFragment constructs kind 1); moved out unchanged so that ActivityActionFunction compiles. Not built.
import android.view.View;
import com.zalnotix.module.user.widgets.TaskBonusView2;
import com.ixrerex.core.scope.DefaultScopeProvider;
            case 2:
                View bonusView = (TaskBonusView2) target;
                int flag = TaskBonusView2.DEFAULT_FLAG3;
                // 8 is View.GONE.
                bonusView.setVisibility(8);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this returns the call's result rather than Unit.
                return DefaultScopeProvider.a((DefaultScopeProvider) target);
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;
            case 0:
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) target;
                // Only turn the switch off when nothing has been selected
                if (openPositionActivity.selectedAutoClose == null) {
                    ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
                    ZalnotixSwitchLayout autoCloseSwitch = activityOpenPositionBinding != null ? activityOpenPositionBinding.switchAutoClose : null;
                    if (autoCloseSwitch != null) {
                        autoCloseSwitch.setChecked(false);
                    }
                }
                return Unit.INSTANCE;
