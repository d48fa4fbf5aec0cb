/*
 * Fetches user properties for an app from the connected measurement service, converts them into a
 * Bundle and hands the result to a callback through the event store. The callback is delivered
 * from the finally block: with the filled bundle on success, or with an empty bundle when no
 * service is connected or a RemoteException occurs. Only the success path calls notifyComplete.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public final class UserPropertiesFetchTask implements Runnable {
    public final String appId;
    public final com.google.android.gms.internal.measurement.c1_2 callback;
    public final MeasurementManager2 service;
    public final zzr appMetadata;
    public final boolean includeAll;
    public final String origin;

    public UserPropertiesFetchTask(MeasurementManager2 service, String appId, String origin, zzr appMetadata, boolean includeAll, com.google.android.gms.internal.measurement.c1_2 callback) {
        this.appId = appId;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.includeAll = includeAll;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        String appId = this.appId;
        com.google.android.gms.internal.measurement.c1_2 callback = this.callback;
        MeasurementManager2 service = this.service;
        // Starts empty so the finally block has something to deliver on every early exit.
        Bundle result = new Bundle();
        try {
            MeasurementService measurementService = service.measurementService;
            if (measurementService == null) {
                Logger2 logger = service.appServices.logger;
                AppServices.requireInitialized(logger);
                logger.errorLogger.error("Failed to get user properties; not connected to service", appId, this.origin);
                // Returning here still runs the finally block, so the callback receives the empty
                // bundle.
                return;
            }

            zzr metadata = this.appMetadata;

            List<zzpl> properties = measurementService.getUserProperties(appId, this.origin, this.includeAll, metadata);
            Bundle bundle = new Bundle();

            if (properties != null) {
                for (zzpl property : properties) {
                    String name = property.b;
                    String origin = property.e;
                    // Each property contributes at most one entry: the string field wins, then the
                    // Long, then the Double; a property with all three null is skipped, and a
                    // later property with the same name replaces an earlier one in the bundle.
                    if (origin != null) {
                        bundle.putString(name, origin);
                    } else {
                        Long number = property.d;
                        if (number != null) {
                            bundle.putLong(name, number);
                        } else {
                            Double decimal = property.g;
                            if (decimal != null) {
                                bundle.putDouble(name, decimal);
                            }
                        }
                    }
                }
            }

            // Once all properties are read, the filled bundle is the one delivered.
            result = bundle;
            service.notifyComplete();

        } catch (RemoteException e) {
            Logger2 logger = service.appServices.logger;
            AppServices.requireInitialized(logger);
            // The result stays the empty bundle here, since it is reassigned only after the loop
            // completes.
            logger.errorLogger.error("Failed to get user properties; remote exception", appId, e);

        } finally {
            EventStore store = service.appServices.eventStore;
            AppServices.requireComponent(store);
            store.deliver(callback, result);
        }
    }
}
