/*
 * Turns an axis value, given with a time string, into display text.
 */
package com.github.jalvitra.klinechart.base;

/**
 * X,Y轴值得格式化
 */
public interface IIndexFormatter {
    String format(String time3, float value);
}
