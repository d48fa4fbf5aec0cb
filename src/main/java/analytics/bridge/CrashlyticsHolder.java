/*
 * Holds an AccountTimingTracker and offers a static lookup of the registered holder instance.
 */
package analytics.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import auth.install.AccountTimingTracker;

import app.servicelocator.d_2;

public final class CrashlyticsHolder {

    @VisibleForTesting
    public final AccountTimingTracker core;

    public CrashlyticsHolder(@NonNull AccountTimingTracker accountTimingTracker) {
        this.core = accountTimingTracker;
    }

    @NonNull
    public static CrashlyticsHolder getInstance() {
        CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) d_2.c().b(CrashlyticsHolder.class);
        if (crashlyticsHolder == null) {
            // A missing registration throws with a message instead of returning null, so callers
            // never receive null.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlyticsHolder;
    }
}
