/*
 * Finds the largest or smallest of a set of float values while ignoring NaN entries. The
 * primitive-varargs, boxed-varargs and List entry points all fold through the private bmax/bmin
 * helpers.
 */
package com.github.jalvitra.klinechart.utils;

import java.util.List;

public class MathUtils {
    /**
     * NaN is replaced by -Integer.MAX_VALUE before comparing, so a NaN can only come out on top
     * when every input is NaN.
     */
    private static float bmax(float a, float b) {
        return Math.max(Float.isNaN(a) ? -Integer.MAX_VALUE : a, Float.isNaN(b) ? -Integer.MAX_VALUE : b);
    }

    private static float bmax(float f) {
        return Float.isNaN(f) ? -Integer.MAX_VALUE : f;
    }

    private static float bmin(float a, float b) {
        return Math.min(Float.isNaN(a) ? Integer.MAX_VALUE : a, Float.isNaN(b) ? Integer.MAX_VALUE : b);
    }

    private static float bmin(float f) {
        return Float.isNaN(f) ? Integer.MAX_VALUE : f;
    }

    /**
     * The fold starts from the sentinel, so an empty call returns -Integer.MAX_VALUE. For example,
     * max(1f, NaN, 3f) folds to 3f.
     */
    public static float max(float... fn) {
        // 过滤无效数
        float max = -Integer.MAX_VALUE;
        for (float f : fn) {
            max = bmax(max, f);
        }
        return max;
    }

    public static float maxF(Float... fn) {
        // 过滤无效数
        float max = -Integer.MAX_VALUE;
        for (float f : fn) {
            max = bmax(max, f);
        }
        return max;
    }

    /**
     * This mirrors max: an empty or all-NaN input returns Integer.MAX_VALUE.
     */
    public static float min(float... fn) {
        // 过滤无效数
        float min = Integer.MAX_VALUE;
        for (float f : fn) {
            min = bmin(min, f);
        }
        return min;
    }

    public static float minF(Float... fn) {
        // 过滤无效数
        float min = Integer.MAX_VALUE;
        for (float f : fn) {
            min = bmin(min, f);
        }
        return min;
    }

    public static float minF(List<Float> fn) {
        // 过滤无效数
        float min = Integer.MAX_VALUE;
        for (float f : fn) {
            min = bmin(min, f);
        }
        return min;
    }

}
