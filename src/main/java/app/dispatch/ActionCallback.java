package app.dispatch;

import android.adservices.adselection.AdSelectionOutcome;
import android.app.Notification;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.ColorSpace;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;



import com.ft.sdk.garble.utils.LogUtils;

import java.time.Duration;
import java.util.stream.IntStream;

import java.util.ArrayList;

/**
 * Static string and platform helpers (the other version's callback roles are in
 * ActionCallbackOtherCases.java, not built).
 */
public final class ActionCallback {
    // Selected the feature callback body of the other version's role (ActionCallbackOtherCases.java, not built).
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static ColorSpace.Named getSrgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    public static LocaleList asLocaleList(Object value) {
        return (LocaleList) value;
    }

    public static Class getDecoratedStyleClass() {
        return Notification.DecoratedCustomViewStyle.class;
    }

    /**
     * Offset counts from the end: 1 returns the last element. An offset of 0 or above size()
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, ArrayList list) {
        return list.get(list.size() - offset);
    }

    /**
     * Integer division truncates. For value 25, start 5, stride 10, base 3 the result is 20/10+3 =
     * 5; value 24 gives 4. A stride of 0 throws ArithmeticException.
     */
    public static int computeIndex(int value, int start, int stride, int base) {
        return ((value - start) / stride) + base;
    }

    /**
     * The char goes last although it is the first parameter: ('!', "a", "b") gives "ab!".
     */
    public static String concat(char c, String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).append(c).toString();
    }

    /**
     * For (2, 3, "w=", ", h=") the result is "w=2, h=3".
     */
    public static String formatPairDescription(int first, int second, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(suffix);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder, value before suffix. The returned string includes anything sb
     * already held.
     */
    public static String append(StringBuilder sb, String suffix, int value) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String append(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder combine(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static AdSelectionOutcome asAdSelectionOutcome(Object value) {
        return (AdSelectionOutcome) value;
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        // The platform code-point stream, as an IntStream.
        return charSequence.codePoints();
    }

    public static void setMinContentChangeDuration(AccessibilityNodeInfo info, Duration duration) {
        info.setMinDurationBetweenContentChanges(duration);
    }

    /**
     * The message is appended after the existing builder content and logged under the given tag. A null
     * message appends "null".
     */
    public static void sinceLabel(Exception exception, StringBuilder sb, String tag) {
        sb.append(exception.getMessage());
        LogUtils.e(tag, sb.toString());
    }

    public static void appendFourSegments(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
