/*
 * Hands a list from a binder thread to waiting threads. The list lands in the shared
 * AtomicReference passed in, and that reference also serves as the lock the waiters sleep on.
 */
package app.measurement;

import androidx.annotation.BinderThread;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Binder callback that stores the received trigger URIs and wakes up waiting threads.
 */
public final class TriggerUrisCallback extends BinderStub {
  public final AtomicReference result;

  public TriggerUrisCallback(MeasurementManager2 measurementManager2, AtomicReference result) {
    super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    this.result = result;
  }

  @Override
  @BinderThread
  public final void onTriggerUris(List list) {
    // set and notifyAll happen under the same monitor, so a waiter that tests the reference while
    // holding it cannot miss the wake-up between its check and its wait.
    synchronized (this.result) {
      this.result.set(list);
      this.result.notifyAll();
    }
  }
}
