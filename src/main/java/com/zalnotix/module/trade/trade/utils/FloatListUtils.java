/*
 * Adds a float to the list if it is absent, otherwise removes one occurrence, using Float.equals
 * matching.
 */
package com.zalnotix.module.trade.trade.utils;

import java.util.List;

public final class FloatListUtils {
    public static void toggle(List<Float> list, float value) {
        if (list.contains(Float.valueOf(value))) {
            list.remove(Float.valueOf(value));
        } else {
            list.add(Float.valueOf(value));
        }

    }
}
