/*
 * Accessors for an entry's PDI, MDI, ADX and ADXR values.
 */
package com.github.jalvitra.klinechart.entity;

public interface IDMI {
    float getPDI();

    float getMDI();

    float getADX();

    float getADXR();
}
