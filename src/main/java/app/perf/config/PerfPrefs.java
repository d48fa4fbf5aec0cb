/*
 * Holds a lazily loaded SharedPreferences handle and writes booleans, doubles, longs and strings
 * to it. getInstance creates one shared object backed by a single-thread executor. initPrefs
 * queues a DispatchRunnable on that executor while no preferences exist. Each put first tries to
 * trigger that loading with the Firebase application context, and skips the write without error if
 * prefs is still null afterwards.
 */
package app.perf.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.dispatch.DispatchRunnable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.logging.AndroidLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public final class PerfPrefs {

  public static final AndroidLogger logger = AndroidLogger.getInstance();

  /**
   * Volatile so that a value set on another thread, such as the executor's, is visible to the put
   * methods, which read it without a lock.
   */
  public volatile SharedPreferences prefs;
  public final ExecutorService executor;

  public static PerfPrefs instance = null;

  @VisibleForTesting
  public PerfPrefs(ExecutorService executor) {
    this.executor = executor;
  }

  @Nullable
  public static Context getAppContext() {
    // FirebaseApp.getInstance throws IllegalStateException when the default app is not
    // initialized. This call only probes for that, and null is returned in that case.
    try {
      FirebaseApp.getInstance();
    } catch (IllegalStateException e) {
      return null;
    }
    return FirebaseApp.getInstance().getApplicationContext();
  }

  @SuppressLint("ThreadPoolCreation")
  public static synchronized PerfPrefs getInstance() {
    if (instance == null) {
      instance = new PerfPrefs(Executors.newSingleThreadExecutor());
    }
    return instance;
  }

  public synchronized void initPrefs(@Nullable Context context) {
    if (this.prefs == null && context != null) {
      // The work runs on the executor thread, not the caller's, so initPrefs returns before
      // anything it schedules has run.
      this.executor.execute(new DispatchRunnable(this, 24, context, false));
    }
  }

  public void putBoolean(String key, boolean val) {
    if (this.prefs == null) {
      initPrefs(getAppContext());
      // Because loading is asynchronous, prefs may still be null right after initPrefs, and then
      // this value is not stored.
      if (this.prefs == null) {
        return;
      }
    }
    this.prefs.edit().putBoolean(key, val).apply();
  }

  public void putDouble(String key, double val) {
    if (this.prefs == null) {
      initPrefs(getAppContext());
      if (this.prefs == null) {
        return;
      }
    }
    // The double is kept as its raw 64-bit pattern in a long slot. For example, 1.0 is saved as
    // 0x3FF0000000000000 and needs Double.longBitsToDouble to read it back.
    this.prefs.edit().putLong(key, Double.doubleToRawLongBits(val)).apply();
  }

  /**
   * Unlike the other setters, this one takes the value before the key.
   */
  public void putLong(long val, String key) {
    if (this.prefs == null) {
      initPrefs(getAppContext());
      if (this.prefs == null) {
        return;
      }
    }
    this.prefs.edit().putLong(key, val).apply();
  }

  public void putString(String key, String val) {
    if (this.prefs == null) {
      initPrefs(getAppContext());
      if (this.prefs == null) {
        return;
      }
    }
    // A null value deletes the key instead of storing null.
    if (val == null) {
      this.prefs.edit().remove(key).apply();
    } else {
      this.prefs.edit().putString(key, val).apply();
    }
  }
}
