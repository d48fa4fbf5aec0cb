package app.dispatch;

import android.adservices.adselection.AdSelectionOutcome;
import android.app.Notification;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.ColorSpace;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.filter.FilterConfigManager;
import app.settings.SettingsCallback;
import app.settings.SettingsWatcher;
import app.startup.StartupHooks;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.ft.sdk.garble.utils.LogUtils;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;

import java.time.Duration;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * One instance serves whichever interface the caller uses it through; kind only changes what
 * onCompleted does.
 */
public final class ActionCallback implements FeatureManager.Callback, EncoderFactory, Interpolator, ChildIndicatorFactory.ATRFactory {
    // Selects which feature callback body runs in onCompleted.
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Only kinds 0 and 26 have their own bodies; any other value falls through to
        // StartupHooks.start(). A disabled feature does nothing in every case.
        switch (kind) {
            case 0:
                if (enabled) {
                    int state = SettingsWatcher.state;
                    // Classes listed in crashingObjects are skipped. Any Throwable is passed to
                    // handleThrowable, keyed by the same class, instead of reaching the caller.
                    if (!CrashShieldHandler.isObjectCrashing(SettingsWatcher.class)) {
                        try {
                            // Registration comes first, so the callback is already in f when d()
                            // runs.
                            FetchedAppSettingsManager.f.add(new SettingsCallback());
                            FetchedAppSettingsManager.d();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, SettingsWatcher.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 26:
                if (enabled) {
                    FilterConfigManager filterConfigManager = FilterConfigManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(FilterConfigManager.class)) {
                        try {
                            // The flag is set before load(), so it stays true even if load()
                            // throws.
                            FilterConfigManager.enabled = true;
                            FilterConfigManager.INSTANCE.load();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, FilterConfigManager.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (enabled) {
                    // This branch has no crash guard, so a throw from start() reaches the caller.
                    StartupHooks.start();
                    return;
                }
                return;
        }
    }

    @Override
    public String atr() {
        return DefaultChildIndicatorFactory.b();
    }

    @Override
    public Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        return new EncoderImpl(executor, encoderConfig);
    }

    @Override
    public float getInterpolation(float fraction) {
        return Transition.h(fraction);
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static ColorSpace.Named getSrgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    public static LocaleList asLocaleList(Object obj) {
        return (LocaleList) obj;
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
     * Mutates the caller's builder, value before str. The returned string includes anything sb
     * already held.
     */
    public static String append(StringBuilder sb, String str, int value) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String append(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder newBuilderFrom(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder combine(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static AdSelectionOutcome asAdSelectionOutcome(Object obj) {
        return (AdSelectionOutcome) obj;
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        // The platform code-point stream, as an IntStream.
        return charSequence.codePoints();
    }

    public static void setMinContentChangeDuration(AccessibilityNodeInfo info, Duration duration) {
        info.setMinDurationBetweenContentChanges(duration);
    }

    /**
     * The message is appended after the existing builder content and logged under tag str. A null
     * message appends "null".
     */
    public static void sinceLabel(Exception exception, StringBuilder sb, String str) {
        sb.append(exception.getMessage());
        LogUtils.e(str, sb.toString());
    }

    public static void appendFourSegments(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }
}
