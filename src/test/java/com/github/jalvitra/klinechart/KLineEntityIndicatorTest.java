/*
 * Builds a run of steady candles, computes their indicators with DataHelper, and checks how the
 * selected moving averages widen the last candle's main-chart price range.
 */
package com.github.jalvitra.klinechart;

import static org.junit.Assert.assertEquals;

import com.github.jalvitra.klinechart.model.MainInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class KLineEntityIndicatorTest {

    /**
     * Candle i (1-based) has open and close i, high i+1 and low i-1, so closes rise by one each
     * time and the averages are easy to work out.
     */
    private static List<KLineEntity> candles(int count) {
        List<KLineEntity> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            KLineEntity e = new KLineEntity();
            e.Open = i;
            e.Close = i;
            e.High = i + 1;
            e.Low = i - 1;
            e.Volume = 100;
            list.add(e);
        }
        return list;
    }

    @Test
    public void movingAveragesFeedTheMainRangeOnlyWhenSelected() {
        List<KLineEntity> list = candles(10);
        DataHelper.calculate(list);
        KLineEntity last = list.get(9);
        assertEquals(8f, last.getMA()[0], 1e-4f);   // MA5 of 6..10
        assertEquals(5.5f, last.getMA()[1], 1e-4f); // MA10 of 1..10

        MainInfo[] both = {new MainInfo(true, 1), new MainInfo(true, 2)};
        // For the last candle, the minimum of low 9, MA5 8 and MA10 5.5 is 5.5, and the maximum of
        // high 11 and the averages is 11.
        assertEquals(5.5f, last.getMainMaMin(both), 1e-4f);
        assertEquals(11f, last.getMainMaMax(both), 1e-4f);

        // After clear() and with MA10 deselected, the minimum is min(9, 8) = 8, so a deselected
        // average no longer counts.
        last.clear();
        MainInfo[] ma5Only = {new MainInfo(true, 1), new MainInfo(false, 2)};
        assertEquals(8f, last.getMainMaMin(ma5Only), 1e-4f);
    }

    @Test
    public void averagesWithoutEnoughCandlesAreLeftOutOfTheRange() {
        List<KLineEntity> list = candles(3);
        DataHelper.calculate(list);
        KLineEntity last = list.get(2);
        MainInfo[] ma5 = {new MainInfo(true, 1)};
        // No MA5 yet: the range is the candle's own high and low.
        assertEquals(2f, last.getMainMaMin(ma5), 1e-4f);
        assertEquals(4f, last.getMainMaMax(ma5), 1e-4f);
    }
}
