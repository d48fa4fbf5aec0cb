package app.dispatch;

import android.adservices.measurement.DeletionRequest;
import android.app.NotificationChannelGroup;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.hardware.camera2.params.OutputConfiguration;
import android.location.GnssStatus;
import android.os.ProfilingManager;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import app.channel.CountryConfigManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.filter.RestrictedKeyStore;
import io.reactivex.functions.Consumer;
import app.monitor.MonitorManager;
import app.picker.TradeRequests;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;

import java.time.Instant;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback; kind selects the onCompleted body and has no effect on accept or the other
 * interface methods.
 */
public final class StartupCallback implements FeatureManager.Callback, Interpolator, Consumer, ChildIndicatorFactory.WRFactory {
    // Selects which feature callback body runs in onCompleted.
    public final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The incoming value is ignored. Both refreshes start on subscribe, and their results are
        // not used here.
        TradeRequests.refreshAccount().subscribe();
        TradeRequests.refreshPositions().subscribe();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Kind 0 sets FacebookSdk.ignoreAppSwitchToLoggedOut, kind 24 loads restricted keys, and any other kind starts
        // MonitorManager.
        switch (kind) {
            case 0:
                if (enabled) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                    return;
                }
                return;
            case 24:
                if (enabled) {
                    RestrictedKeyStore restrictedKeyStore = RestrictedKeyStore.INSTANCE;
                    // The outer guard and handler are keyed by the class; the inner ones are keyed
                    // by INSTANCE.
                    if (!CrashShieldHandler.isObjectCrashing(RestrictedKeyStore.class)) {
                        try {
                            RestrictedKeyStore restrictedKeyStore2 = RestrictedKeyStore.INSTANCE;
                            if (!CrashShieldHandler.isObjectCrashing(restrictedKeyStore2)) {
                                try {
                                    // A failure while fetching or parsing only skips the update;
                                    // the keys check below still runs.
                                    FetchedAppSettings fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                                    if (fetchedAppSettings != null) {
                                        HashSet<String> piiFilters = Utility.g(fetchedAppSettings.r);
                                        // A null result keeps whatever keys were stored before.
                                        if (piiFilters != null) {
                                            RestrictedKeyStore.keys = piiFilters;
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashShieldHandler.handleThrowable(th, restrictedKeyStore2);
                                }
                            }
                            HashSet<String> hashSet = RestrictedKeyStore.keys;
                            // Enabled only when a non-empty key set exists. Nothing here resets
                            // the flag, so a later empty set leaves an earlier true in place.
                            if (hashSet == null || hashSet.isEmpty()) {
                                return;
                            }
                            RestrictedKeyStore.enabled = true;
                            return;
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, RestrictedKeyStore.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (enabled) {
                    MonitorManager monitorManager = MonitorManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(MonitorManager.class)) {
                        try {
                            // The flag is set before start(), so it stays true if start() throws.
                            MonitorManager.enabled = true;
                            MonitorManager.INSTANCE.start();
                            return;
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, MonitorManager.class);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public float getInterpolation(float fraction) {
        return Transition.e(fraction);
    }

    @Override
    public String wr() {
        return DefaultChildIndicatorFactory.c();
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    /**
     * Stores the finished combination and returns a fresh empty one for the next build.
     */
    public static SurfaceCombination addAndCreateCombination(ArrayList series, SurfaceCombination combination) {
        series.add(combination);
        return new SurfaceCombination();
    }

    public static Class getProfilingManagerClass() {
        return ProfilingManager.class;
    }

    /**
     * The order is set on the buffer itself and persists for later reads. The absolute getInt
     * leaves position unchanged and needs 4 bytes from it.
     */
    public static int readIntInOrder(ByteBuffer buffer, ByteOrder order) {
        buffer.order(order);
        return buffer.getInt(buffer.position());
    }

    public static DeletionRequest.Builder setEndTime(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isAnalyticsEnabled() {
        // Returns exactly isEuApp() of the CountryConfigManager instance.
        return CountryConfigManager.getInstance().isEuApp();
    }

    public static void invokeWithSum(int first, int second, Function1 function1) {
        // The int sum can overflow: Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
        function1.invoke(first + second);
    }

    public static StringBuilder buildMixedFirst(int amount, String prefix, int count, String middle, String suffix) {
        // For (5, "a=", 2, " c=", ";") the result is "a=5 c=2;".
        return new StringBuilder(prefix).append(amount).append(middle).append(count).append(suffix);
    }

    public static StringBuilder buildMixedSecond(int amount, String prefix, String name, String suffix, String tail) {
        // Amount goes after suffix: (7, "[", "x", "]=", ";") gives "[x]=7;".
        return new StringBuilder(prefix).append(name).append(suffix).append(amount).append(tail);
    }

    public static StringBuilder newBuilderWith(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static Class getShortcutManagerClass() {
        return ShortcutManager.class;
    }

    public static String concatStrings(String base, String suffix) {
        return base + suffix;
    }

    public static String appendListAndString(String suffix, List list, StringBuilder builder) {
        // The list is appended via its toString, e.g. "[a, b]", then suffix.
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static NotificationChannelGroup asNotificationChannelGroup(Object obj) {
        return (NotificationChannelGroup) obj;
    }

    public static OutputConfiguration asOutputConfiguration(Object obj) {
        return (OutputConfiguration) obj;
    }

    public static GnssStatus asGnssStatus(Object obj) {
        return (GnssStatus) obj;
    }
}
