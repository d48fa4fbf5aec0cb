/*
 * Checks the default selection that KLineChartManager's select factory offers for the MA, EMA and
 * Boll indicators.
 */
package com.github.jalvitra.klinechart.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.model.MainInfo;

import org.junit.Test;

public class DefaultIndicatorSelectionTest {

    @Test
    public void chartDefaultsShowTheFirstFiveAveragesAndNoBollPeriods() {
        SelectFactory factory = KLineChartManager.instantiate().getSelectFactory();
        // MA and EMA get the same check: eight entries whose values run from 1 to 8 in order, with
        // only the first five selected.
        for (MainInfo[] infos : new MainInfo[][]{factory.getMaFactory().ma(), factory.getEMaFactory().ema()}) {
            assertEquals(8, infos.length);
            for (int i = 0; i < infos.length; i++) {
                assertEquals(i + 1, infos[i].getValue());
                if (i < 5) {
                    assertTrue(infos[i].isSelect());
                } else {
                    assertFalse(infos[i].isSelect());
                }
            }
        }
        // Boll defaults are given as a string, not as MainInfo entries.
        assertEquals("", factory.getBollFactory().boll());
    }
}
