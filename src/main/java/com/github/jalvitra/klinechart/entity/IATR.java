/*
 * Read-only accessors for two ATR values of one chart entry.
 */
package com.github.jalvitra.klinechart.entity;

public interface IATR {
    float getAtr();

    float getAtr2();
}
