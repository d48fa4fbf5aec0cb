/*
 * Checks how merge places order trade points onto candles by time. A point goes to the latest
 * candle whose start it does not precede, and a point before the first candle is dropped. Each
 * result is read for its candle index and the point it carries.
 */
package com.zalnotix.module.trade.trade.kChart;

import static org.junit.Assert.assertEquals;

import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.trade.trade.kChart.model.ResolvedOrderTradePoint;
import com.zalnotix.module.trade.trade.vm.OrderTradePoint;
import com.zalnotix.module.trade.trade.vm.OrderTradePointType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TradePointResolverTest {

    private static KLineEntity candle(String isoStart) {
        KLineEntity entity = new KLineEntity();
        entity.Timestamp = isoStart;
        return entity;
    }

    private static OrderTradePoint point(OrderTradePointType type, long millis) {
        // The amount and the trailing text are fixed; only the type and the time vary between
        // points.
        return new OrderTradePoint(type, BigDecimal.ONE, millis, "");
    }

    @Test
    public void tradePointsLandOnTheCandleThatHoldsThemAndEarlierOnesAreDropped() {
        List<KLineEntity> candles = Arrays.asList(
                candle("2026-01-05T10:00:00"), candle("2026-01-05T10:05:00"), candle("2026-01-05T10:10:00"));
        long tenOhSeven = 1767607620000L; // 2026-01-05T10:07:00Z
        long nineFiftyNine = 1767607140000L; // 2026-01-05T09:59:00Z
        long tenTwenty = 1767608400000L; // 2026-01-05T10:20:00Z, past the last candle's start

        // 10:07 falls in the 10:05 candle, index 1; 10:20 lands on the last candle, index 2; 09:59
        // and time 0 precede the first candle and are dropped, leaving two results in input order.
        List<ResolvedOrderTradePoint> resolved = TradePointResolverKt.merge(Arrays.asList(
                point(OrderTradePointType.OPEN, tenOhSeven),
                point(OrderTradePointType.CLOSE, nineFiftyNine),
                point(OrderTradePointType.CLOSE, tenTwenty),
                point(OrderTradePointType.CLOSE, 0L)), candles);

        assertEquals(2, resolved.size());
        assertEquals(1, resolved.get(0).getIndex());
        assertEquals(tenOhSeven, resolved.get(0).getPoint().getTimestamp());
        assertEquals(2, resolved.get(1).getIndex());
    }
}
