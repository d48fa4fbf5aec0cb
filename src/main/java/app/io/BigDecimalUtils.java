package app.io;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Null-safe BigDecimal arithmetic (a null counts as zero), and the view ids that the analytics
 * SDK reports clicks under.
 */
public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static int compare(BigDecimal a, BigDecimal b) {
        return orZero(a).compareTo(orZero(b));
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return orZero(a).add(orZero(b));
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return orZero(a).multiply(orZero(b));
    }

    /**
     * A zero divisor gives zero instead of an ArithmeticException.
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        if (orZero(b).signum() == 0) return BigDecimal.ZERO;
        return orZero(a).divide(b, MathContext.DECIMAL64);
    }

    /**
     * Rounds away from zero to a whole number: 31.2 gives 32.
     */
    public static BigDecimal roundUp(double value) {
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.UP);
    }

    /**
     * Number of decimals the value shows without trailing zeros: 0.010 gives 2, 100 gives 0.
     */
    public static int getScale(BigDecimal value) {
        if (value == null) return 0;
        return Math.max(0, value.stripTrailingZeros().scale());
    }

    public static void setViewId(View view, String viewId) {
        if (view != null) SensorsDataAPI.sharedInstance().setViewID(view, viewId);
    }

    public static void setTextOrHide(TextView view, String text) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
