/*
 * Lists the child chart types, each tied to the string resource id of its label. valueOf(int)
 * finds a constant by resource id, scanning all of them, and valueByOrdinal finds one by position.
 * getStatusList and getValues return the constants and their ids in declaration order, so index i
 * in one matches index i in the other.
 */
package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部少查状态，并维护子状态图的字符串
 */

public enum ChildStatus {
    MACD(R.string.chart_MACD),
    RSI(R.string.chart_RSI),
    KDJ(R.string.chart_KDJ),
    ATR(R.string.chart_ATR),
    CCI(R.string.chart_CCI),
    WR(R.string.chart_WR),
    TRIX(R.string.chart_TRIX),
    DMA(R.string.chart_DMA);

    ChildStatus(int resid) {
        mResid = resid;
    }

    private final int mResid;

    public int getResid() {
        return mResid;
    }

    /**
     * Overloads the built-in valueOf(String); an id that no constant holds returns null instead of
     * throwing.
     */
    public static ChildStatus valueOf(int resid) {
        for (ChildStatus childStatus : values()) {
            if (resid == childStatus.mResid) {
                return childStatus;
            }
        }
        return null;
    }

    public static List<ChildStatus> getStatusList() {
        // Built fresh on every call, so a caller can change the list without touching anyone
        // else's copy.
        List<ChildStatus> statusList = new ArrayList<>();
        statusList.add(MACD);
        statusList.add(RSI);
        statusList.add(KDJ);
        statusList.add(ATR);
        statusList.add(CCI);
        statusList.add(WR);
        statusList.add(TRIX);
        statusList.add(DMA);
        return statusList;

    }

    public static Integer[] getValues() {
        Integer[] values = new Integer[]{
                MACD.mResid, RSI.mResid, KDJ.mResid, ATR.mResid,CCI.mResid,WR.mResid,TRIX.mResid,DMA.mResid
        };
        return values;
    }

    public static ChildStatus valueByOrdinal(int ordinal) {
        // Example: 3 returns ATR, while -1 or 8 throws IndexOutOfBoundsException.
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }
}
