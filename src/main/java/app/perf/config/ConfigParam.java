/*
 * Base for Performance config entries. Subclasses override the key lookups, and a null key means
 * the entry has no key for that source.
 */
package app.perf.config;

import androidx.annotation.Nullable;

public abstract class ConfigParam<T> {

  @Nullable
  public String getFirebaseKey() {
    return null;
  }

  @Nullable
  public String getRemoteKey() {
    return null;
  }
}
