/*
 * Two static, mutable positions, each starting at zero.
 */
package com.github.jalvitra.klinechart.tab;

public class TabConstants {
    public static int MAIN_POSITION = 0;
    public static int CHILD_POSITION = 0;
}
