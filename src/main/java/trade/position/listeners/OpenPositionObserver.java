/*
 * Kotlin one-argument callback for OpenPositionActivity whose action code decides how the argument
 * is read. Action 0 takes an ActivityAggregateInfo and binds it into the reward options view,
 * along with the symbol and any selected reward bind code. Any other code takes a StateLiveData
 * load state and shows or dismisses the loading indicator. Both return Unit.
 */
package trade.position.listeners;

import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.core.model.RewardSelectInfo;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo;
import com.zalnotix.module.trade.widgets.RewardOptionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenPositionObserver implements Function1 {
    public final int action;
    public final OpenPositionActivity activity;

    public OpenPositionObserver(OpenPositionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.action;
        OpenPositionActivity activity = this.activity;
        switch (action) {
            case 0:
                // The cast assumes an ActivityAggregateInfo is passed for action 0; any other type
                // throws ClassCastException here.
                ActivityAggregateInfo info = (ActivityAggregateInfo) obj;
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                ActivityOpenPositionBinding activityOpenPositionBinding2 = activity.binding;
                if (activityOpenPositionBinding2 != null) {
                    RewardOptionsView rewardOptionsView = activityOpenPositionBinding2.rovRewardOptions;
                    if (rewardOptionsView != null) {
                        String symbol = activity.symbol;
                        // A null symbol is bound as an empty string rather than skipping the bind.
                        if (symbol == null) {
                            symbol = "";
                        }
                        RewardSelectInfo rewardSelectInfo = activity.rewardSelectInfo;
                        // The bind code is null when rewardSelectInfo is null.
                        rewardOptionsView.bindData(symbol, info, rewardSelectInfo != null ? rewardSelectInfo.getBindCode() : null);
                    }
                }
                return Unit.INSTANCE;
            default:
                StateLiveData.LoadState loadState = (StateLiveData.LoadState) obj;
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                // Only Loading shows the indicator. Every other state, including null, dismisses
                // it.
                if (loadState == StateLiveData.LoadState.Loading) {
                    activity.showLoading2();
                } else {
                    activity.dismissLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
