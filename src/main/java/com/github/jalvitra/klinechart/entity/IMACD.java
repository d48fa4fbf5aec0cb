/*
 * Accessors for an entry's MACD, DIF, DEA values and their extremes.
 */
package com.github.jalvitra.klinechart.entity;

public interface IMACD {
    float getMacd();

    float getDif();

    float getDea();

    float getMACDMax();

    float getMACDMin();
}
