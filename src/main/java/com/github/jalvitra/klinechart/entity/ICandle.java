/*
 * Read-only view of one candle: its date, four prices, MA and EMA arrays, band values and the
 * extremes of those lines.
 */
package com.github.jalvitra.klinechart.entity;

import com.github.jalvitra.klinechart.model.MainInfo;

public interface ICandle {

    String getDate();

    float getHighPrice();

    float getLowPrice();

    float getOpenPrice();

    float getClosePrice();

    float[] getMA();

    float[] getEMA();

    /**
     * The MA and EMA extremes depend on a caller-supplied MainInfo array, while the band extremes
     * take no argument.
     */
    float getMainMaMax(MainInfo[] mainInfos);

    float getMainEMaMax(MainInfo[] mainInfos);

    float getMainMaMin(MainInfo[] mainInfos);

    float getMainEMaMin(MainInfo[] mainInfos);

    float getMainBollMax();

    float getMainBollMin();

    float getMb();

    float getDn();

    float getUp();

}
