/*
 * A tab view whose labels come from Status.getValues(). Like the child view, it starts at and
 * records a static position that all instances share.
 */
package com.github.jalvitra.klinechart.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jalvitra.klinechart.draw.Status;

/**
 * 类描述：主图 tab view
 */
public class TabMainView extends TabViewLayout {

    public static int POSTION = 0;

    public TabMainView(Context context) {
        this(context, null);
    }

    public TabMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTab(Status.getValues(), POSTION);
        setPostion(POSTION);
    }

    @Override
    public void select(int postion, int mainTabId) {
        // Keeps the confirmed index so views created later start from it.
        POSTION = postion;
    }
}
