/*
 * Defines three chart status constants, each tied to a string resource id, and converts between
 * the constants, their ordinals and those ids.
 */
package com.github.jalvitra.klinechart.draw;

import com.github.jalvitra.klinechart.R;

import java.util.ArrayList;
import java.util.List;

public enum Status {
    SMA(R.string.chart_SMA),
    EMA(R.string.chart_EMA),
    BOLL(R.string.chart_BOLL);

    private final int mResid;

    Status(int resid) {
        this.mResid = resid;
    }

    public static List<Status> getStatusList() {
        List<Status> statuses = new ArrayList<>();
        statuses.add(SMA);
        statuses.add(EMA);
        statuses.add(BOLL);
        return statuses;
    }

    public static Integer[] getValues() {
        return new Integer[]{SMA.mResid, BOLL.mResid, EMA.mResid};
    }

    public int getResid() {
        return mResid;
    }

    /**
     * Ordinals follow declaration order, so 0 is SMA and 2 is BOLL; any value outside 0..2 throws
     * instead of returning null.
     */
    public static Status valueByOrdinal(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return Status.values()[ordinal];
    }

    /**
     * Linear search on resource id that returns null when no constant matches, so callers must
     * check the result.
     */
    public static Status valueOf(int res) {
        for (Status status : Status.values()) {
            if (res == status.mResid) {
                return status;
            }
        }
        return null;
    }
}
