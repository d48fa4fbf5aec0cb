package device;

import com.zalnotix.module.base.BaseApplication;
import app.util.AvailabilityChecker;
import app.util.AvailabilityDefaults;

import java.util.concurrent.Callable;

public final class DeviceIdZeroCheck implements Callable {
  @Override
  public final Object call() {
    // True only when the availability check returns status 0 for the required version.
    return AvailabilityChecker.instance.checkStatus(BaseApplication.instance, AvailabilityDefaults.requiredVersion)==0;
  }
}
