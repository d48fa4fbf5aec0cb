/*
 * Each branch reads and drops the error message. Only mode 0 has a side effect: it restarts k-line
 * polling on the presenter, so a failed k-line load still resumes periodic refreshes.
 */
package app.kline;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function1 that handles errors for KLineChartPresenter.
 * Mode 0 also restarts k-line polling; other modes only ignore the error.
 */
public final class ChartErrorHandler implements Function1 {
    public final int mode;
    public final KLineChartPresenter owner;

    public ChartErrorHandler(KLineChartPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        switch (mode) {
            case 0:
                KLineChartPresenter owner = this.owner;
                error.getMessage();
                owner.startKLinePolling();
                return Unit.INSTANCE;
            case 1:
                error.getMessage();
                return Unit.INSTANCE;
            default:
                error.getMessage();
                return Unit.INSTANCE;
        }
    }
}
