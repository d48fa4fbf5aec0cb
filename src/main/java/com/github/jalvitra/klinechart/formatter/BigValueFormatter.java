/*
 * Formats a float by dividing it by the largest threshold it exceeds and appending that
 * threshold's unit, with two decimals.
 */
package com.github.jalvitra.klinechart.formatter;

import com.github.jalvitra.klinechart.base.IValueFormatter;

import java.util.Locale;

/**
 * Big value formatter.
 */
public class BigValueFormatter implements IValueFormatter {

    private int[] values = {10000, 1000000, 100000000};

    private String[] units = {"万", "百万", "亿"};

    @Override
    public String format(float value) {
        int k = values.length - 1;
        String r = "";
        while (k >= 0) {
            int scale = values[k];
            // Strictly greater, so 10000 stays unscaled as "10000.00", while 150000 becomes
            // "15.00" plus the first unit.
            if (value > scale) {
                value = value / scale;
                r = units[k];
                break;
            }
            k--;
        }
        return String.format(Locale.getDefault(), "%.2f", value) + r;
    }
}
