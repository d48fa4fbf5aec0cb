package com.zalnotix.module.trade.trade.view;

import android.content.DialogInterface;

import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.PositionsFragment;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;

/**
 * One dismiss listener for several screens, chosen by type. target must be the class that type
 * expects, or the cast throws.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final int type;

    public final Object target;

    public DismissDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0 -> {
                SymbolPortraitFragment fragment = (SymbolPortraitFragment) target;
                // Cleared before the refresh so the fragment sees no dialog showing. It is set to
                // true when the dialog opens.
                AppState.isTradeDialogShowing = false;
                fragment.refreshOperationState();
            }
            case 1 -> {
                TradingPortraitFragment fragment = (TradingPortraitFragment) target;
                fragment.onConfirmDialogDismissed();
            }
            case 2 -> {
                ((BatchEditExecuteOrdersActivity) target).isDialogShowing = false;
            }
            case 3 -> {
                ((PositionsFragment) target).isTipsDialogShowing = false;
            }
            // Every type other than 0 to 3 lands here.
            default -> {
                StrategyDetailActivity activity = (StrategyDetailActivity) target;
                activity.onDialogDismissed();
            }
        }
    }
}
