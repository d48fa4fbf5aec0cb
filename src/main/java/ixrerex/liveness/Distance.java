package ixrerex.liveness;

import com.ixrerex.liveness.data.Distance$Companion;

import java.util.Locale;

public enum Distance {

    INITIAL, NEAR, FAR;

    public static final Distance$Companion Companion = new Distance$Companion(null);

    @Override
    public final String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
