/*
 * A tab view that offers a fixed set of eight indicator labels. It starts on the position kept in
 * a static field, which every instance shares. Each confirmed pick updates that field, so a view
 * created later opens on the last choice.
 */
package com.github.jalvitra.klinechart.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jalvitra.klinechart.R;

public class TabChildView extends TabViewLayout {

    /**
     * Shared by all instances and updated by select. The constructor reads it both for the label
     * and for the picker's starting position.
     */
    public static int POSTION = 0;

    private Integer[] childTabs = {
            R.string.chart_MACD
            , R.string.chart_KDJ
            , R.string.chart_CCI
            , R.string.chart_RSI
            , R.string.chart_WR
            , R.string.chart_ATR
            , R.string.chart_DMA
            , R.string.chart_TRIX
    };

    public TabChildView(Context context) {
        this(context, null);
    }

    public TabChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTab(childTabs, POSTION);
        setPostion(POSTION);
    }

    @Override
    public void select(int postion, int mainTabId) {
        // Only records the index. The label and the external listener are handled by the base
        // class before this call.
        POSTION = postion;
    }
}
