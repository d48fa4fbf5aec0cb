/*
 * Names only the Firebase key for the Double trace sampling rate, and inherits a null remote key.
 */
package app.perf.config;

public final class TraceSamplingRateConfig extends ConfigParam<Double> {

  public static TraceSamplingRateConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.TraceSamplingRate";
  }
}
