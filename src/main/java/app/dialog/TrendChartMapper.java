/*
 * Kotlin Function1 that turns a chart response into a BaseInfo of TrendInfo. On a successful
 * response with chart points, it maps each point and each order's opening to TrendItems and merges
 * them into one time-ordered list. It then pins the current price to the end and wraps the list
 * with the constructor's flags, last price and scale. Otherwise it returns a fresh BaseInfo that
 * was never marked successful and holds no value.
 */
package app.dialog;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.market.model.ChartBaseInfo;
import com.zalnotix.module.trade.market.model.ChartInfo;
import com.zalnotix.module.trade.market.model.TrendInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.DateUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Builds trend chart data from chart points and the open orders' entry points. */
public final class TrendChartMapper implements Function1 {

    public final ArrayList orders;
    public final BigDecimal price;
    public final boolean isUp;
    public final boolean isDown;
    public final BigDecimal lastPrice;
    public final int scale;

    public TrendChartMapper(
        ArrayList orders,
        BigDecimal price,
        boolean isUp,
        boolean isDown,
        BigDecimal lastPrice,
        int scale
    ) {
        this.orders = orders;
        this.price = price;
        this.isUp = isUp;
        this.isDown = isDown;
        this.lastPrice = lastPrice;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object payload) {
        BaseInfo baseInfo = (BaseInfo) payload;
        BaseInfo<TrendInfo> baseInfo2;
        baseInfo2 = new BaseInfo<TrendInfo>();
        ChartBaseInfo chartBaseInfo = (ChartBaseInfo) baseInfo.getValue();
        List<ChartInfo> data = chartBaseInfo != null ? chartBaseInfo.getData() : null;
        // A failed response, a null value or an empty point list each skip the build, so the empty
        // BaseInfo is returned.
        if (baseInfo.isSuccessful() && data != null && !data.isEmpty()) {
            baseInfo2.setSuccessful(true);
            ArrayList arrayList = new ArrayList();
            List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            int i = 0;
            for (Iterator<ChartInfo> it = data.iterator(); it.hasNext(); i++) {
                Object next = it.next();
                // The counter only guards against the index wrapping past Integer.MAX_VALUE; it is
                // used for nothing else.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChartInfo chartInfo = (ChartInfo) next;
                arrayList2.add(new TrendInfo.TrendItem(
                    chartInfo.getClose(),
                    DateUtils.parseIsoToMillis(chartInfo.getDatetime()),
                    false
                ));
            }
            ArrayList<OrderInfo> arrayList3 = orders;
            List arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            for (OrderInfo orderInfo : arrayList3) {
                // Order points use the opening price as their close and the order time as their
                // time. They are flagged true so they can be told apart from chart points.
                arrayList4.add(new TrendInfo.TrendItem(
                    orderInfo.getOpeningPrice().floatValue(),
                    DateUtils.parseIsoToMillis(orderInfo.getOrderDatetime()),
                    true
                ));
            }
            arrayList.addAll(arrayList2);
            arrayList.addAll(arrayList4);
            List arrayList5 = new ArrayList();
            // Chart points and order points are merged into one list and sorted by time.
            arrayList5.addAll(CollectionsKt.sortedWith((List<TrendInfo.TrendItem>) arrayList, (a, b) -> Long.compare(a.getTime(), b.getTime())));
            // An order at the end gets a current-price point after it; otherwise the last point takes the current price.
            if (((TrendInfo.TrendItem) CollectionsKt.last(arrayList5)).isOrder()) {
                // Example: chart points at times 100 and 200 and an order at 250 end with the
                // order, so price is appended at the current time. With the order at 150 instead,
                // the point at 200 has its close overwritten with price.
                arrayList5.add(new TrendInfo.TrendItem(
                    price.floatValue(),
                    System.currentTimeMillis(),
                    false
                ));
            } else {
                ((TrendInfo.TrendItem) CollectionsKt.last(arrayList5)).setClose(price.floatValue());
            }
            // When the earliest item is an order, a non-order point with the same close is
            // inserted at time 0, so the list never starts with an order. For example, an order at
            // 50 before points at 100 gets a leading point at 0.
            if (((TrendInfo.TrendItem) CollectionsKt.first(arrayList5)).isOrder()) {
                arrayList5.add(0, new TrendInfo.TrendItem(
                    ((TrendInfo.TrendItem) CollectionsKt.first(arrayList5)).getClose(),
                    0L,
                    false
                ));
            }
            // The third flag is true only when exactly one order was given. The close passed here
            // is the last item's, which the steps above have made equal to price.
            baseInfo2.setValue(new TrendInfo(
                isUp,
                isDown,
                arrayList3.size() == 1,
                lastPrice.floatValue(),
                ((TrendInfo.TrendItem) CollectionsKt.last(arrayList5)).getClose(),
                scale,
                arrayList5
            ));
        }
        return baseInfo2;
    }
}
