/*
 * Adapts an event callback to a remote listener. Each event is passed on unchanged, and a
 * RemoteException from that call is caught and logged as a warning rather than thrown to the
 * caller.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Holder class for Event Listener to AppMeasurementDynamiteService.
 */

public final class ServiceEventListener implements EventListener2 {
  public final AppMeasurementDynamiteService service;
  public final com.google.android.gms.internal.measurement.h1_2 listener;

  public ServiceEventListener(AppMeasurementDynamiteService service,
      com.google.android.gms.internal.measurement.h1_2 listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public final void onEvent(long timeStampMillis, Bundle bundle, String name, String origin) {
      try {
        this.listener.C0(timeStampMillis, bundle, name, origin);
      } catch (RemoteException e) {
        AppServices appServices = this.service.a;
        // If the service has no AppServices, the failure is dropped without any log.
        if (appServices != null) {
          OrderEditHelper logger = appServices.logger;
          AppServices.checkInitialized(logger);
          logger.warn.log(e, "Event listener threw exception");
        }
      }
  }
}
