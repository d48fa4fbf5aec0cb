/*
 * Pairs a start time and an end time as two public long fields that the constructor sets together.
 */
package com.github.jalvitra.klinechart.model;

/**
 * 类描述：开始时间，结束时间
 */
public class  TimeInfo {
    public  long startTime;
    public long endTime;

    public  TimeInfo(long startTime,long endTime){
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
