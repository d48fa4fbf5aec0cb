/*
 * Names the nine indicator kinds as plain constants with no data.
 */
package com.github.jalvitra.klinechart.draw;

public enum Indicators {
    MACD, KDJ, RSI, WR, ATR, CCI, TRIX, DMI, DMA
}
