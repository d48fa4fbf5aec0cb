package com.zalnotix.module.trade.trade.utils;

import java.util.List;

public final class FloatListUtils {
    /**
     * Adds f if absent, otherwise removes one occurrence. Matching uses Float.equals, so 0.0f and
     * -0.0f count as different values.
     */
    public static void toggle(List<Float> list, float f) {
        if (list.contains(Float.valueOf(f))) {
            list.remove(Float.valueOf(f));
        } else {
            list.add(Float.valueOf(f));
        }

    }
}
