// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) value formatter contract.
package com.github.jalvitra.klinechart.base;

public interface IValueFormatter {
    String format(float value);
}
