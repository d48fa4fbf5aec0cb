/*
 * Supplies both key names for how often session memory is captured in the background, a Long whose
 * keys measure it in milliseconds.
 */
package app.perf.config;

public final class SessionsMemoryFrequencyBgConfig extends ConfigParam<Long> {

  public static SessionsMemoryFrequencyBgConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
  }

  @Override
  public final String getRemoteKey() {
    return "sessions_memory_capture_frequency_bg_ms";
  }
}
