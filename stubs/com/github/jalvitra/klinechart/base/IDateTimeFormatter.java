// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) date formatter contract.
package com.github.jalvitra.klinechart.base;

import java.util.Date;

public interface IDateTimeFormatter {
    String format(Date date);
}
