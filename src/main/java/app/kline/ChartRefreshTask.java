/*
 * Receives each tick as a Long, whose value is not used, and does nothing unless
 * AppState.isFirstLaunch is set. The timing test compares wall-clock seconds with the presenter's
 * lastTimestamp, which is a minute count. A reload fires once the clock passes three seconds into
 * the minute after that stamp. The k-line branch adds a retry step for one-minute charts, bounded
 * by the presenter's count field.
 */
package app.kline;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import chart.ChartEvent;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Polling tick for KLineChartPresenter that reloads chart data once a new minute has started.
 * Mode 0 polls the time line, other modes poll the k-lines.
 */
public final class ChartRefreshTask implements Function1 {
    public final int mode;
    public final KLineChartPresenter owner;

    public ChartRefreshTask(KLineChartPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        long it = (Long) obj;
        if(mode==0){
            boolean rooted = app.util.PackageUtils.isRooted();
            if(AppState.isFirstLaunch){
                // With lastTimestamp 100, the threshold is (100 + 1) * 60 + 3 = 6063 seconds, so
                // ticks before second 6063 do nothing.
                long epochSecond = System.currentTimeMillis() / 1000;
                KLineChartPresenter owner = this.owner;
                // Reload three seconds after the next minute begins
                if (epochSecond >= ((owner.lastTimestamp + 1) * 60) + 3) {
                    Disposable d = owner.pollDisposable;
                    if (d != null) {
                        d.hashCode();
                    }
                    owner.loadMinuteLines();

                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        } else {
            boolean rooted = app.util.PackageUtils.isRooted();
            if(AppState.isFirstLaunch){
                KLineChartPresenter owner = this.owner;
                if (owner.period == ChartEvent.MI1
                        && TradeDataManager.Companion.shareManager().getStatusCode(owner.symbol) == 0) {
                    long requestTime = owner.lastRequestTime;
                    // Retry up to three times while the newest candle is not from the current minute
                    if (requestTime != 0 && requestTime != owner.lastTimestamp) {
                        // count caps these early retries at three per minute. It is reset to 0
                        // only when the regular minute reload below runs.
                        int c = owner.count;
                        if (c < 3) {
                            owner.count = c + 1;
                            // Clearing lastRequestTime stops the next tick from retrying until a
                            // newer candle time is stored again; ChartDataMerger stores one for
                            // MI1 charts.
                            owner.lastRequestTime = 0L;
                            owner.loadRecent();
                            return Unit.INSTANCE;
                        }
                    }
                }
                long epochSecond2 = System.currentTimeMillis() / 1000;
                KLineChartPresenter owner2 = owner;
                // This is the same rule as the time-line branch: with lastTimestamp 100, nothing
                // happens before second 6063.
                if (epochSecond2 < (owner2.lastTimestamp + 1) * 60 + 3) {
                    return Unit.INSTANCE;
                }
                owner2.count = 0;
                Disposable d2 = owner2.pollDisposable;
                if (d2 != null) {
                    d2.hashCode();
                }
                owner2.loadRecent();
            }
            return Unit.INSTANCE;
        }

    }
}
