/*
 * Accessors for two R values of an entry and their extremes.
 */
package com.github.jalvitra.klinechart.entity;

public interface IWR {
    float getWRMax();

    float getWRMin();

    float getR();

    float getR2();
}
