/*
 * One entry type combining ICandle with ten indicator interfaces, plus clear().
 */
package com.github.jalvitra.klinechart.entity;

public interface IKLine extends ICandle, IMACD, IKDJ, IRSI, IVolume, IWR, IATR, ICCI, ITRIX, IDMI, IDMA {
    void clear();
}
