/*
 * A Consumer whose accept starts two trade requests, kept alongside unrelated static helpers that
 * cast platform objects, return class literals, read buffers and build strings. The helpers share
 * no state with each other or with the instance, and none of the shown methods reads kind after
 * the constructor stores it.
 */
package app.dispatch;

import android.adservices.measurement.DeletionRequest;
import android.app.NotificationChannelGroup;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.hardware.camera2.params.OutputConfiguration;
import android.location.GnssStatus;
import android.os.ProfilingManager;

import androidx.camera.core.impl.SurfaceCombination;

import app.channel.CountryConfigManager;
import io.reactivex.functions.Consumer;
import app.picker.TradeRequests;


import java.time.Instant;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback (its kind-selected feature roles are in StartupCallbackOtherCases.java, not
 * built), and a home for small static helpers.
 */
public final class StartupCallback implements Consumer {
    public final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        TradeRequests.fetchBalance(true).subscribe();
        TradeRequests.fetchMixOrders().subscribe();
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static SurfaceCombination addAndCreateCombination(ArrayList series, SurfaceCombination combination) {
        // Adds the given combination to the caller's list, then returns a new empty
        // SurfaceCombination rather than the one just added.
        series.add(combination);
        return new SurfaceCombination();
    }

    public static Class getProfilingManagerClass() {
        return ProfilingManager.class;
    }

    public static int readIntInOrder(ByteBuffer buffer, ByteOrder order) {
        // The byte order set here stays on the buffer after return. getInt with an absolute index
        // reads four bytes at the current position without advancing it, and throws if fewer than
        // four bytes remain.
        buffer.order(order);
        return buffer.getInt(buffer.position());
    }

    public static DeletionRequest.Builder setEndTime(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isAnalyticsEnabled() {
        return CountryConfigManager.getInstance().isEuApp();
    }

    public static void invokeWithSum(int first, int second, Function1 function1) {
        // The sum is plain int addition, so it wraps on overflow. For example, 2 and 3 invoke
        // function1 with 5, boxed to an Integer.
        function1.invoke(first + second);
    }

    public static StringBuilder buildMixedFirst(int amount, String prefix, int count, String middle, String suffix) {
        // The order is prefix, amount, middle, count, suffix. For example, (5, "a", 2, "b", "c")
        // gives "a5b2c". It returns the builder rather than a string, so more can be appended.
        return new StringBuilder(prefix).append(amount).append(middle).append(count).append(suffix);
    }

    public static StringBuilder buildMixedSecond(int amount, String prefix, String name, String suffix, String tail) {
        // Here the name comes before the amount. For example, (7, "x", "n", "=", ";") gives
        // "xn=7;".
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
        // Appends the list's toString form and then the suffix to the caller's builder, which
        // keeps that content. The returned string also includes anything the builder already held.
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static NotificationChannelGroup asNotificationChannelGroup(Object value) {
        return (NotificationChannelGroup) value;
    }

    public static OutputConfiguration asOutputConfiguration(Object value) {
        return (OutputConfiguration) value;
    }

    public static GnssStatus asGnssStatus(Object value) {
        return (GnssStatus) value;
    }
}
