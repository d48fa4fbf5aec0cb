// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) shared date formats.
package com.github.jalvitra.klinechart.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    public static final SimpleDateFormat ymdThms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
}
