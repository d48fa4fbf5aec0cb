package app.kline;

import app.util.DateUtils;
import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.market.model.ChartBaseInfo;
import com.zalnotix.module.trade.market.model.ChartInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import chart.ChartEvent;

/**
 * Merges new chart data with the existing cache if the first datetime matches; else triggers a reload of the chart data.
 * Returns the new k-line entities, or null when nothing was merged, for KLineChartPresenter.
 */
public final class ChartDataMerger implements Function1 {
    public final KLineChartPresenter owner;
    public final int minSize;
    public final String expectedDatetime;

    public ChartDataMerger(KLineChartPresenter owner, int minSize, String expectedDatetime) {
        this.owner = owner;
        this.minSize = minSize;
        this.expectedDatetime = expectedDatetime;
    }

    @Override
    public final Object invoke(Object value) {
        BaseInfo resp = (BaseInfo) value;
        long time = System.currentTimeMillis();
        KLineChartPresenter owner = this.owner;
        // The minute stamp is set before the response is checked, so even a failed or short
        // response delays the next poll.
        owner.lastTimestamp = time / 60000;

        List<ChartInfo> chartData = owner.chartData;

        ChartBaseInfo info = (ChartBaseInfo) resp.getValue();
        List<ChartInfo> data = null;
        if (info != null) {
            data = info.getData();
        }

        // A response with fewer than minSize entries returns null and leaves the cache untouched.
        if (!resp.isSuccessful() || data == null || data.isEmpty() || data.size() < minSize) {
            return null;
        }

        String datetime = CollectionsKt.first(data).getDatetime();
        if (!kotlin.text.StringsKt.equals(this.expectedDatetime, datetime, true)) {
            // The cache is left unchanged here.
            owner.loadLatest();
            // null signals that a full reload was started instead of a merge.
            return null;
        }

        ArrayList<ChartInfo> allData = new ArrayList<>(chartData);
        // The last minSize cached entries are dropped so the received data takes their place. With
        // 100 cached, minSize 2 and 3 received, the cache ends with 98 + 3 = 101.
        for (int i = 0; i < this.minSize; i++) {
            // This stops removal once the copy is empty, for caches shorter than minSize.
            if (!allData.isEmpty()) {
                allData.remove(CollectionsKt.getLastIndex(allData));
            }
        }

        // Cached and new entities are calculated together so the new entities' derived values
        // follow on from the history. Only the new ones are returned.
        ArrayList<KLineEntity> entities = owner.toKLineEntities(allData);
        ArrayList<KLineEntity> newEntities = owner.toKLineEntities(data);
        entities.addAll(newEntities);
        DataHelper.calculate(entities);
        entities.clear();

        // The cache is refilled in place, so chartData remains the same list object.
        allData.addAll(data);
        chartData.clear();
        chartData.addAll(allData);

        // For one-minute charts, remember the minute of the newest candle.
        if (owner.period == ChartEvent.MI1 &&
            TradeDataManager.Companion.shareManager().getStatusCode(owner.symbol) == 0) {
            // This is stored in minutes since the epoch, the same unit as lastTimestamp, so
            // ChartRefreshTask can compare the two.
            owner.lastRequestTime = DateUtils.parseIsoToMillis(CollectionsKt.last(chartData).getDatetime()) / 60000;
        }
        return newEntities;
    }
}
