/*
 * Supplies volume, open and close prices, plus MA5 and MA10 volume values.
 */
package com.github.jalvitra.klinechart.entity;

public interface IVolume {
    /**
     * 成交量
     */
    float getVolume();

    /**
     * 开盘价
     */
    float getOpenPrice();

    /**
     * 收盘价
     */
    float getClosePrice();

    float getMA5Volume();

    float getMA10Volume();
}
