/*
 * Accessors for an entry's K, D, J values and their extremes.
 */
package com.github.jalvitra.klinechart.entity;

public interface IKDJ {
    float getD();

    float getK();

    float getJ();

    float getDKJMax();

    float getKDJMin();
}
