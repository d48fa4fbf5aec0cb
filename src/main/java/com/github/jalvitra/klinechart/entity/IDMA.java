/*
 * Read-only accessors for the DDD value and its DDDMA companion.
 */
package com.github.jalvitra.klinechart.entity;

public interface IDMA {
    float getDDD();

    float getDDDMA();
}
