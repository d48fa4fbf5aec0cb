/*
 * Accessors for three RSI values of an entry and their extremes.
 */
package com.github.jalvitra.klinechart.entity;

public interface IRSI {
    float getRsi1();

    float getRsi2();

    float getRsi3();

    float getRSIMax();

    float getRSIMin();
}
