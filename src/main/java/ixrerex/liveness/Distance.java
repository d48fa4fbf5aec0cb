/*
 * Three distance stages, parsed from step names by a shared helper.
 */
package ixrerex.liveness;

import com.ixrerex.liveness.data.DistanceCompanionKt;

import java.util.Locale;

public enum Distance {

    INITIAL, NEAR, FAR;

    public static Distance fromStepName(String stepName) {
        return DistanceCompanionKt.fromStepName(stepName);
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps the lowercase form, for example "near", independent of the device
        // locale.
        return name().toLowerCase(Locale.ROOT);
    }
}
