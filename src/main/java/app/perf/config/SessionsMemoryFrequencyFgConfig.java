/*
 * Supplies both key names for how often session memory is captured in the foreground, a Long whose
 * keys measure it in milliseconds.
 */
package app.perf.config;

public final class SessionsMemoryFrequencyFgConfig extends ConfigParam<Long> {

  public static SessionsMemoryFrequencyFgConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
  }

  @Override
  public final String getRemoteKey() {
    return "sessions_memory_capture_frequency_fg_ms";
  }
}
