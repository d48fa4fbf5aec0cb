/*
 * Holds a selection flag and an int value, both fixed by the constructor and read back through two
 * getters.
 */
package com.github.jalvitra.klinechart.model;

public class MainInfo {
    private boolean mIsSelect;
    private int mValue;

    public MainInfo(boolean isSelect, int value) {
        mIsSelect = isSelect;
        mValue = value;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public int getValue() {
        return mValue;
    }
}
