/*
 * Names only the Firebase key for the background trace event count, so getRemoteKey returns null
 * as inherited from ConfigParam.
 */
package app.perf.config;

public final class TraceEventCountBackgroundConfig extends ConfigParam<Long> {

  public static TraceEventCountBackgroundConfig instance = null;

  @Override
  public final String getFirebaseKey() {
    return "com.google.firebase.perf.TraceEventCountBackground";
  }
}
