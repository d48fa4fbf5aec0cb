/*
 * Formats a value with two decimals in the default locale: NaN gives "0.00", and 3.14159 gives
 * "3.14".
 */
package com.github.jalvitra.klinechart.formatter;

import com.github.jalvitra.klinechart.base.IValueFormatter;

/**
 * Value格式化类(默认保留两位小数)
 */

public class ValueFormatter implements IValueFormatter {

    @Override
    public String format(float value) {
        if(Float.isNaN(value)){
            return "0.00";
        }
        return String.format("%.2f", value);
    }

}
