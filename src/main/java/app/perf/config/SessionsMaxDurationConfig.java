/*
 * Supplies the Firebase key and the remote key for the maximum session length, a Long that both
 * key names count in minutes.
 */
package app.perf.config;

public final class SessionsMaxDurationConfig extends ConfigParam<Long> {

  public static SessionsMaxDurationConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.SessionsMaxDurationMinutes";
  }

  @Override
  public final String getRemoteKey() {
    return "sessions_max_length_minutes";
  }
}
