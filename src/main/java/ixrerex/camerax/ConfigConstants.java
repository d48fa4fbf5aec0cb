/*
 * Holds fixed tint triples and the levels supported on the running API level. The tint triples
 * differ only in their numbers: neutral is all 1.0, and the others set one or two components to
 * 4.0 (or 2.0) and keep the rest near 0.1 to 0.2.
 */
package ixrerex.camerax;

import android.os.Build;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Triple;

public abstract class ConfigConstants {
    /**
     * Multiplying by 1.0 in every component leaves values unchanged.
     */
    public static final Triple<Float, Float, Float> neutralTint = new Triple<>(Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(1.0f));
    public static final Triple<Float, Float, Float> redTint = new Triple<>(Float.valueOf(4.0f), Float.valueOf(0.1f), Float.valueOf(0.2f));
    public static final Triple<Float, Float, Float> orangeTint = new Triple<>(Float.valueOf(4.0f), Float.valueOf(2.0f), Float.valueOf(0.2f));
    public static final Triple<Float, Float, Float> greenTint = new Triple<>(Float.valueOf(0.2f), Float.valueOf(4.0f), Float.valueOf(0.2f));
    public static final Triple<Float, Float, Float> azureTint = new Triple<>(Float.valueOf(0.2f), Float.valueOf(2.0f), Float.valueOf(4.0f));
    public static final Triple<Float, Float, Float> blueTint = new Triple<>(Float.valueOf(0.2f), Float.valueOf(0.1f), Float.valueOf(4.0f));
    public static final Triple<Float, Float, Float> magentaTint = new Triple<>(Float.valueOf(4.0f), Float.valueOf(0.1f), Float.valueOf(4.0f));

    public static final List<Integer> getSupportedLevels() {
        Integer num = 1;
        // On API 24 (N) or later this returns [1, 3]; on older devices only [1].
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(num.intValue()), 3}) : Collections.singletonList(num);
    }
}
