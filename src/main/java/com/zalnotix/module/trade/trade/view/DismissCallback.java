/*
 * Runs one of three follow-ups when a dialog is dismissed, chosen by mode and applied to target.
 * The target must be of the matching type or the cast throws ClassCastException. Mode 0 reloads
 * the create-order impression for a TradingPortraitFragment's symbol, and mode 2 reloads a
 * StrategyDetailActivity's operation data. Every other mode clears the KYC-required flag and
 * dispatches an OperationCache's pending operation.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.DialogInterface;

import app.popup.OperationCache;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;
import notice.ImpressionPresenter;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                TradingPortraitFragment.Companion companion = TradingPortraitFragment.Companion;
                TradingPortraitFragment tradingPortraitFragment = (TradingPortraitFragment) this.target;
                // A null presenter skips the reload without error.
                ImpressionPresenter presenter = tradingPortraitFragment.mvpDelegate.getPresenter();
                if (presenter != null) {
                    presenter.loadCreateOrderImpression(tradingPortraitFragment.getSymbol());
                    return;
                }
                return;
            case 2:
                StrategyDetailActivity.Companion companion2 = StrategyDetailActivity.Companion;
                ((StrategyDetailActivity) this.target).loadOperationData();
                return;
            default:
                OperationCache operationCache = (OperationCache) this.target;
                // The global flag is cleared before dispatching, so the pending operation runs
                // with isKycRequired already false.
                AppState.isKycRequired = false;
                operationCache.dispatch(operationCache.pendingOperation);
                return;
        }
    }
}
