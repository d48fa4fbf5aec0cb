/*
 * Sends chart load results to the presenter's ChartView, and skips delivery when no view is
 * attached. The default branch also stamps the presenter's lastTimestamp with the current minute
 * and then restarts quote polling, so a time-line load leads back into polling.
 */
package app.kline;

import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.base.models.BaseInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function1 that passes chart results to the view of KLineChartPresenter.
 * Mode 0 ignores an error, mode 1 passes additional k-lines, other modes refresh the time lines.
 */
public final class ChartDataCallback implements Function1 {
    public final int mode;
    public final KLineChartPresenter owner;

    public ChartDataCallback(KLineChartPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object payload) {
        switch(mode){
            case 0:
                Throwable error = (Throwable) payload;
                // The message is read and discarded, and nothing reaches the view.
                error.getMessage();
                return Unit.INSTANCE;
            case 1:
                List<KLineEntity> result = (List<KLineEntity>) payload;
                KLineChartPresenter.ChartView listener = owner.listener;
                if (listener != null) {
                    listener.loadKLinesMore(result);
                }
                return Unit.INSTANCE;
            default:
                BaseInfo resp = (BaseInfo) payload;
                long time = System.currentTimeMillis();
                KLineChartPresenter chartPresenter = this.owner;
                // Minutes since the epoch; 125000 ms gives 2. ChartRefreshTask compares this
                // against the clock to decide when to reload.
                chartPresenter.lastTimestamp = time / 60000;
                KLineChartPresenter.ChartView chartListener = chartPresenter.listener;
                if (chartListener != null) {
                    chartListener.refreshTimeLines((List) resp.getValue());
                }
                // Polling restarts even when no view is attached.
                chartPresenter.startQuotePolling();
                return Unit.INSTANCE;
        }
    }
}
