/*
 * Stateless numeric, string and Android API helpers. The constructor stores kind, but no method
 * here reads it.
 */
package app.dispatch;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.MeasurementManager;
import android.graphics.Insets;
import android.hardware.camera2.CaptureResult;




import java.time.Instant;

import java.util.List;

/** Small helpers (the callback roles chosen by {@code kind} are in FeatureInitTaskOtherCases.java, not built). */
public final class FeatureInitTask {
    /**
     * Selected the onCompleted branch of the other version's role (FeatureInitTaskOtherCases.java,
     * not built).
     */
    public final int kind;

    public FeatureInitTask(int kind) {
        this.kind = kind;
    }

    /**
     * For example, sin(0)*2+1 = 1.0.
     */
    public static double sinScaled(double value, double scale, double base) {
        return (Math.sin(value) * scale) + base;
    }

    /**
     * For example, (5-2)*3+1 = 10.
     */
    public static double linearDouble(double value, double scale, double bias, double offset) {
        return (value - scale) * bias + offset;
    }

    /**
     * Float division: (5-1)/2+0.5 = 2.5. A zero bias yields Infinity or NaN instead of throwing.
     */
    public static float linearFloat(float value, float scale, float bias, float offset) {
        return ((value - scale) / bias) + offset;
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    /**
     * The sum is multiplied as int, so large values wrap.
     */
    public static int hashList(List list, int h, int seed) {
        return (list.hashCode() + h) * seed;
    }

    public static CustomAudience.Builder setAudienceExpiry(CustomAudience.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static MeasurementManager asMeasurementManager(Object value) {
        return (MeasurementManager) value;
    }

    public static CaptureResult.Key extensionTypeKey() {
        return CaptureResult.EXTENSION_CURRENT_TYPE;
    }

    /**
     * Drops beginOffset chars from the front and suffixLength from the end. For example, "abcdef"
     * with 1 and 2 gives "bcd". It throws StringIndexOutOfBoundsException if the two overlap.
     */
    public static String trimSuffix(int suffixLength, int beginOffset, String name) {
        return name.substring(beginOffset, name.length() - suffixLength);
    }

    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The flag goes before the delimiter: true and "," append "true,".
     */
    public static String appendBoolean(StringBuilder out, String delim, boolean flag) {
        out.append(flag);
        out.append(delim);
        return out.toString();
    }

}
