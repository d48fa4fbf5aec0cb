/*
 * Shrinks a large number by the biggest threshold it exceeds, prints it with six decimals in the
 * default locale, and appends that threshold's unit.
 */
package com.github.jalvitra.klinechart.formatter;

import com.github.jalvitra.klinechart.base.IValueFormatter;

import java.util.Locale;

/**
 * Value格式化类
 */

public class BigValue4Formatter implements IValueFormatter {
    private int[] values = {10000, 1000000, 100000000};
    private String[] units = {"万", "百万", "亿"};

    @Override
    public String format(float value) {
        String resultUnit = "";
        if (Float.isNaN(value)) {
            return "";
        }
        // Scanning from the largest threshold down means 2500000 matches 1000000 first and becomes
        // "2.500000" plus units[1]; values up to 10000, including negatives, stay unscaled.
        for (int i = values.length - 1; i >= 0; i--) {
            if (value > values[i]) {
                value = value / values[i];
                resultUnit = units[i];
                break;
            }
        }
        return String.format(Locale.getDefault(),"%.6f", value) + resultUnit;
    }
}
