/*
 * Runnable that, on a worker thread, gathers request info from the owner's measurement manager and
 * submits a user properties query that writes into the shared AtomicReference, filtered by package
 * name, event name and the include-all flag.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

public final class PropertyLookupTask implements Runnable {
    public final AppMeasurementHolder owner;
    public final String packageName;
    public final String eventName;
    public final boolean includeAll;
    public final AtomicReference results;

    public PropertyLookupTask(AppMeasurementHolder owner, AtomicReference atomicReference, String packageName, String eventName, boolean includeAll) {
        this.results = atomicReference;
        this.packageName = packageName;
        this.eventName = eventName;
        this.includeAll = includeAll;
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void run() {
        MeasurementManager2 manager = this.owner.measurement.getMeasurementManager();
        // Both assertions run before the request info is fetched, so a call on the wrong thread or
        // before setup stops here.
        manager.assertInitialized();
        manager.assertWorkerThread();
        zzr requestInfo = manager.getRequestInfo(false);
        manager.submit(new UserPropertiesQuery(manager, this.results, this.packageName, this.eventName, requestInfo, this.includeAll));
    }
}
