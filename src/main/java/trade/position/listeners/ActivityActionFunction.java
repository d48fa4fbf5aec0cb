package trade.position.listeners;

import android.view.View;

import com.ixrerex.core.scope.DefaultScopeProvider;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;
import com.zalnotix.module.user.widgets.TaskBonusView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.order.edit.OrderQrCodePresenter;

/**
 * Action whose target type depends on action: 0 OpenPositionActivity, 1 PositionsInfoFragment, 2
 * TaskBonusView2, any other DefaultScopeProvider. A mismatched target throws ClassCastException.
 */
public final class ActivityActionFunction implements Function0 {
    public final int action;
    public final Object target;

    public ActivityActionFunction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) target;
                // Only turn the switch off when nothing has been selected
                if (openPositionActivity.selectedAutoClose == null) {
                    ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
                    ZalnotixSwitchLayout autoCloseSwitch = activityOpenPositionBinding != null ? activityOpenPositionBinding.autoCloseSwitch : null;
                    if (autoCloseSwitch != null) {
                        autoCloseSwitch.setChecked(false);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                PositionsInfoFragment positionsInfoFragment = (PositionsInfoFragment) target;
                String str = positionsInfoFragment.symbol;
                // The QR code URL is requested only when both symbol and presenter exist.
                if (str != null) {
                    OrderQrCodePresenter presenter = positionsInfoFragment.mvpDelegate.getPresenter();
                    if (presenter != null) {
                        presenter.getQRCodeUrl(str);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                View bonusView = (TaskBonusView2) target;
                int flag = TaskBonusView2.DEFAULT_FLAG3;
                // 8 is View.GONE.
                bonusView.setVisibility(8);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this returns the call's result rather than Unit.
                return DefaultScopeProvider.a((DefaultScopeProvider) target);
        }
    }
}
