/*
 * One point of a minute line: volume, time, price and average price.
 */
package com.github.jalvitra.klinechart.entity;

import java.util.Date;

public interface IMinuteLine {
    float getVolume();

    Date getDate();

    float getPrice();

    float getAvgPrice();
}
