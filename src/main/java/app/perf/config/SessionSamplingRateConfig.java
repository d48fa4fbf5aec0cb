/*
 * Supplies the Firebase key and the remote key for the session sampling rate, a Double-valued
 * setting.
 */
package app.perf.config;

public final class SessionSamplingRateConfig extends ConfigParam<Double> {

  public static SessionSamplingRateConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.SessionSamplingRate";
  }

  @Override
  public final String getRemoteKey() {
    return "sessions_sampling_percentage";
  }
}
