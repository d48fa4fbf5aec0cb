/*
 * Read-only accessor for one CCI value of a chart entry.
 */
package com.github.jalvitra.klinechart.entity;

public interface ICCI {
    float getCci();
}
