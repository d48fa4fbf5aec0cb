/*
 * Mode 0 changes the newest ChartInfo in the presenter's shared chartData in place, recalculates
 * indicators over the whole series, and returns only the final entity, which KLineCallback mode 0
 * pushes to the view. Modes 2 and above set the presenter's lastTimestamp to the current minute;
 * ChartRefreshTask compares against it to decide when to reload.
 */
package app.kline;

import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.trade.market.model.ChartInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function1 that updates quotation data for KLineChartPresenter.
 * Mode 0 applies a quotation to the last candle; mode 1 ignores an error, mode 2 records the
 * error time, other modes also restart quote polling.
 */
public final class QuotationUpdater implements Function1 {
    public final int mode;
    public final KLineChartPresenter owner;

    public QuotationUpdater(KLineChartPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (mode){
            case 0: {
                QuotationInfo resp = (QuotationInfo) payload;
                KLineChartPresenter p = owner;
                List<ChartInfo> chartData = p.chartData;
                // chartData must not be empty, because last() throws on an empty list.
                ChartInfo lastData = CollectionsKt.last(chartData);
                boolean extended = p.isExtended;
                // isExtended selects the buy price; otherwise the sell price is applied.
                float value = (extended ? resp.getBuyPrice() : resp.getSellPrice()).floatValue();
                // With open 10, high 11, low 9 and price 12, high becomes 12, low stays 9 and
                // close becomes 12.
                lastData.setHigh(Math.max(lastData.getHigh(), Math.max(value, lastData.getOpen())));
                // Low never rises above the open, because the open is included in the minimum.
                lastData.setLow(Math.min(lastData.getLow(), Math.min(value, lastData.getOpen())));
                lastData.setClose(value);
                List<KLineEntity> kLineEntities = p.toKLineEntities(chartData);
                DataHelper.calculate(kLineEntities);
                KLineEntity lastKLineEntity = CollectionsKt.last(kLineEntities);
                // The list is cleared once its last entity is taken; that entity is still
                // returned.
                kLineEntities.clear();
                return lastKLineEntity;
            }
            case 1: {
                Throwable e = (Throwable) payload;
                e.getMessage();
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable e = (Throwable) payload;
                KLineChartPresenter owner = this.owner;
                e.getMessage();
                // The current minute is stamped even on failure, so the next reload waits until
                // three seconds past the following minute.
                owner.lastTimestamp = System.currentTimeMillis() / 60000;
                return Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable) payload;
                KLineChartPresenter owner = this.owner;
                e.getMessage();
                owner.lastTimestamp = System.currentTimeMillis() / 60000;
                owner.startQuotePolling();
                return Unit.INSTANCE;
            }
        }
    }
}
