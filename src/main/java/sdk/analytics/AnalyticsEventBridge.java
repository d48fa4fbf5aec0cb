/*
 * Implements MeasurementService2 by forwarding each call to the l2_2 instance given at
 * construction. Writes build a task object around that instance and the arguments and hand it to
 * its c method. Counts, property lookups and listener registration call its methods directly. Each
 * getter that returns a value creates a fresh w0_2 holder, passes it into its task, submits the
 * task through c and reads the answer back with the holder's f, which may give null as the
 * annotations allow.
 */
package sdk.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.z1_2;

import app.measurement.EventListener2;
import app.measurement.MeasurementService2;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Bridges the analytics event service by delegating to the internal measurement service core.
 */
public final class AnalyticsEventBridge implements MeasurementService2 {

    public final l2_2 measurementService;

    public AnalyticsEventBridge(l2_2 measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public final void addEventParams(Bundle bundle, String key, String value) {
        l2_2 service = this.measurementService;
        // The task takes key, value, then bundle, unlike the method's bundle-first order, plus a
        // constant true.
        service.c(new e2_2(service, key, value, bundle, true));
    }

    @Override
    public final void resetBundle(Bundle bundle) {
        l2_2 service = this.measurementService;
        service.c(new n1_2(service, bundle));
    }

    @Override
    public final void clearListenerGroup(String groupId) {
        l2_2 service = this.measurementService;
        // Same task type as resetBundle, but the group id and an extra 1 select a different
        // constructor.
        service.c(new n1_2(service, groupId, 1));
    }

    @Override
    public final void removeListener(String value) {
        l2_2 service = this.measurementService;
        service.c(new s1_2(service, value));
    }

    @Override
    public final int countListeners(String value) {
        return this.measurementService.b(value);
    }

    @Override
    public final Map getUserProperties(@Nullable String callerPackage, @Nullable String propertyName, boolean debugLogging) {
        return this.measurementService.a(callerPackage, propertyName, debugLogging);
    }

    @Override
    public final void setUserProperty(@Nullable Bundle bundle, String name, @Nullable String value) {
        l2_2 service = this.measurementService;
        service.c(new o1_2(service, name, value, bundle));
    }

    @Override
    public final void registerListener(EventListener2 listener) {
        this.measurementService.g(listener);
    }

    @Override
    public final void unregisterListenerById(EventListener2 listener) {
        this.measurementService.f(listener);
    }

    @Override
    public final List getConditionalUserProperties(@Nullable String originPackage, @Nullable String propertyName) {
        return this.measurementService.h(originPackage, propertyName);
    }

    @Override
    @Nullable
    public final String getAppInstanceId() {
        w0_2 result = new w0_2();
        l2_2 service = this.measurementService;
        service.c(new x1_2(service, result, 0));
        // Each getter builds its own holder, so one getter's answer cannot end up in another's
        // result.
        return result.f(500L);
    }

    @Override
    @Nullable
    public final String getGmpAppId() {
        w0_2 result = new w0_2();
        l2_2 service = this.measurementService;
        service.c(new z1_2(service, result));
        return result.f(500L);
    }

    @Override
    @Nullable
    public final String getAppId() {
        w0_2 result = new w0_2();
        l2_2 service = this.measurementService;
        service.c(new v1_2(service, result));
        // Unlike the other getters, this one passes 50L rather than 500L to f.
        return result.f(50L);
    }

    @Override
    @Nullable
    public final String getCurrentScreenName() {
        w0_2 result = new w0_2();
        l2_2 service = measurementService;
        service.c(new q1_2(service, result));
        return result.f(500L);
    }

    @Override
    public final long getTimeOffset() {
        w0_2 result = new w0_2();
        l2_2 service = this.measurementService;
        service.c(new w1_2(service, result));
        // The raw value from n1 goes through o1 with Long.class, which yields a Long or null.
        Long offset = (Long) w0_2.o1(Long.class, result.n1(500L));
        if (offset == null) {
            // No value in time: fall back to a pseudo-random value plus a counter
            long nanoTime = System.nanoTime();

            // Seeds from the two clocks XORed together, so the seed differs between calls because
            // nanoTime keeps advancing.
            long seed = nanoTime ^ System.currentTimeMillis();
            Random random = new Random(seed);
            // Pre-incrementing d changes that field on the shared service at every fallback, so
            // two fallbacks in a row add different counter values even if their seeds match.
            return (random.nextLong()) + ++service.d;
        }
        return offset;
    }
}
