package app.dispatch;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.MeasurementManager;
import android.graphics.Insets;
import android.hardware.camera2.CaptureResult;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FeatureManager;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import com.google.android.gms.internal.measurement.n7_2;
import com.zalnotix.module.core.socket.WebSocketManager2;
import com.zalnotix.module.core.socket.WebSocketService;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import integrity.ParamRulesFilter;
import app.filter.RestrictedDataFilter;
import loader.FeatureLoader;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import mvp.RxSchedulers;

import java.time.Instant;

import java.util.List;

/** Callbacks and small helpers; the callback behaviour is chosen by {@code kind}. */
public final class FeatureInitTask implements Interpolator, FeatureManager.Callback, SingleTransformer, Consumer,
        ChildIndicatorFactory.MACDFactory, ChildIndicatorFactory.DMAFactory {
    /**
     * Selects the onCompleted branch: 22, 23, or any other value.
     */
    public final int kind;

    public FeatureInitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public SingleSource apply(Single upstream) {
        return RxSchedulers.applySchedulers(upstream);
    }

    @Override
    public void accept(Object obj) {
        // The Disposable is not used. The start flag is always set, but a reconnect is requested
        // only when no connection attempt is already running.
        Disposable disposable = (Disposable) obj;
        WebSocketManager2.getInstance().setStartWebSocket(true);
        if (!WebSocketManager2.getInstance().isConnecting()) {
            WebSocketService.reConnect(true);
        }
    }

    /**
     * Example: value 0, scale 2, base 5 gives 0 * 2 + 5 = 5.
     */
    public static double sinScaled(double value, double scale, double base) {
        return (Math.sin(value) * scale) + base;
    }

    /**
     * Example: value 10, scale 4, bias 2, offset 1 gives (10 - 4) * 2 + 1 = 13.
     */
    public static double linearDouble(double value, double scale, double bias, double offset) {
        return (value - scale) * bias + offset;
    }

    /**
     * Divides by bias, so a zero bias gives infinity or NaN rather than an exception. Example: (10
     * - 4) / 2 + 1 = 4.
     */
    public static float linearFloat(float value, float scale, float bias, float offset) {
        return ((value - scale) / bias) + offset;
    }

    public static int hashAdd(int hash, int k1, int xorShl, int xorShr) {
        return n7_2.B(hash) + k1 + xorShl + xorShr;
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    public static int hashList(List list, int h, int seed) {
        // This is int arithmetic, so large hash codes wrap silently.
        return (list.hashCode() + h) * seed;
    }

    public static CustomAudience.Builder setAudienceExpiry(CustomAudience.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static MeasurementManager asMeasurementManager(Object o) {
        return (MeasurementManager) o;
    }

    public static CaptureResult.Key extensionTypeKey() {
        return CaptureResult.EXTENSION_CURRENT_TYPE;
    }

    public static String trimSuffix(int suffixLength, int beginOffset, String name) {
        // Drops beginOffset leading and suffixLength trailing characters, so trimSuffix(3, 1,
        // "FooBar") gives "oo". Throws StringIndexOutOfBoundsException when the two together
        // exceed the length.
        return name.substring(beginOffset, name.length() - suffixLength);
    }

    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder out) {
        out.append(recyclerView.exceptionLabel());
        return out.toString();
    }

    /**
     * Appends the flag before the delimiter and returns the builder's whole contents.
     */
    public static String appendBoolean(StringBuilder out, String delim, boolean flag) {
        out.append(flag);
        out.append(delim);
        return out.toString();
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.g(input);
    }

    @Override
    public String dma() {
        return DefaultChildIndicatorFactory.h();
    }

    @Override
    public String macd() {
        return DefaultChildIndicatorFactory.g();
    }

    @Override
    public void onCompleted(boolean enabled) {
        switch (this.kind) {
            case 22:
                if (enabled) {
                    RestrictedDataFilter instance = RestrictedDataFilter.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(RestrictedDataFilter.class)) {
                        try {
                            // Keys are loaded only while the filter is disabled. It is enabled
                            // only if at least one key was found, so an empty result lets the next
                            // call try again.
                            if (!RestrictedDataFilter.enabled) {
                                RestrictedDataFilter.INSTANCE.loadRestrictedKeys();
                                RestrictedDataFilter.enabled = !RestrictedDataFilter.restrictedKeys.isEmpty();
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, RestrictedDataFilter.class);
                        }
                    }
                }
                return;
            case 23:
                if (enabled) {
                    ParamRulesFilter instance = ParamRulesFilter.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(ParamRulesFilter.class)) {
                        try {
                            // Rules are reloaded on every call; the filter is enabled when either
                            // rule list is non-empty.
                            ParamRulesFilter.INSTANCE.loadRules();
                            ParamRulesFilter.enabled = !ParamRulesFilter.primaryRules.isEmpty() || !ParamRulesFilter.secondaryRules.isEmpty();
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, ParamRulesFilter.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    FeatureLoader instance = FeatureLoader.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(FeatureLoader.class)) {
                        try {
                            // The flag is set before loading, so it stays true even if load()
                            // throws.
                            FeatureLoader.enabled = true;
                            FeatureLoader.INSTANCE.load();
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, FeatureLoader.class);
                        }
                    }
                }
                return;
        }
    }
}
