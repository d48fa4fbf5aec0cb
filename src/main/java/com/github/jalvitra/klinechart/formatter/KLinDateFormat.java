/*
 * Formats a date with the shared DateUtil.ymdThms formatter, and returns an empty string for a
 * null date.
 */
package com.github.jalvitra.klinechart.formatter;

import com.github.jalvitra.klinechart.base.IDateTimeFormatter;
import com.github.jalvitra.klinechart.utils.DateUtil;

import java.util.Date;

public class KLinDateFormat implements IDateTimeFormatter {
    @Override
    public String format(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtil.ymdThms.format(date);
    }
}
