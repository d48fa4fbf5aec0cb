/*
 * Callable that reports whether Google Play services are available at the version this Play
 * services library needs, by testing the returned status for 0, the success code.
 */
package device;

import com.zalnotix.module.base.BaseApplication;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.concurrent.Callable;

public final class DeviceIdZeroCheck implements Callable {
  @Override
  public final Object call() {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseApplication.instance, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)==0;
  }
}
