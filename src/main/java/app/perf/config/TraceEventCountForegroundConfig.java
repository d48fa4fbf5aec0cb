/*
 * Names only the Firebase key for the foreground trace event count, so getRemoteKey returns null
 * as inherited from ConfigParam.
 */
package app.perf.config;

public final class TraceEventCountForegroundConfig extends ConfigParam<Long> {

  public static TraceEventCountForegroundConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.TraceEventCountForeground";
  }
}
