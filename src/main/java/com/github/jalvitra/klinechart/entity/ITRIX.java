/*
 * Accessors for an entry's TRIX value and its TRIMA companion.
 */
package com.github.jalvitra.klinechart.entity;

public interface ITRIX {
    float getTrix();

    float getTrima();
}
