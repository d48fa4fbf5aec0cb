/*
 * One point of the minute line as the chart library reads it through IMinuteLine: price, volume,
 * average price and time. The getters return the public fields unchanged, and clone(Date) makes a
 * copy of the point moved to a new time.
 */
package com.zalnotix.module.trade.market.model;

import com.github.jalvitra.klinechart.entity.IMinuteLine;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DateUtils;

public class MinuteLineEntity implements IMinuteLine {

    public float price; //价格
    public float volume;//交易量
    public float avg;//均线值
    public Date time;

    /**
     * Copies the point and gives it the given time. If Object.clone succeeds, every field is
     * copied, volume and avg included. If it throws, a fresh entity gets only price and time, so
     * its volume and avg stay 0.
     */
    public MinuteLineEntity clone(Date time) {
        try {
            MinuteLineEntity entity = (MinuteLineEntity) clone();
            entity.price = price;
            entity.time = time;
            return entity;
        } catch (CloneNotSupportedException ignore) {
            MinuteLineEntity entity = new MinuteLineEntity();
            entity.price = price;
            entity.time = time;
            return entity;
        }
    }

    @Override
    public float getPrice() {
        return price;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getAvgPrice() {
        return avg;
    }

    @Override
    public Date getDate() {
        return time;
    }

    public String getDateStr() {
        // Builds a new formatter on each call and shows only hours and minutes, so for example
        // 14:05 on any day gives "14:05"; time must be set first.
        SimpleDateFormat format = DateUtils.createFormat("HH:mm");
        return format.format(time);
    }
}
