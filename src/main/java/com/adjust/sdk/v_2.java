/*
 * Runnable whose constructor fixes both the case and what c and d hold. The ActivityHandler form
 * runs case 0, which calls ActivityHandler.A with the deeplink and value, and the
 * AccountTimingTracker form runs case 1.
 */
package com.adjust.sdk;

import auth.install.AccountTimingTracker;
import auth.install.DelayedCallback;

public final class v_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final Object c;
  public final Object d;
  public final long b;

  public v_2(ActivityHandler handler, AdjustDeeplink deeplink, long value) {
    this.a = 0;
    this.c = handler;
    this.d = deeplink;
    this.b = value;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.A((ActivityHandler) this.c, (AdjustDeeplink) this.d, this.b);
        return;
      // Case 1 builds a new DelayedCallback from the tracker, value and text and submits it to the
      // tracker's dispatcher executor, rather than running it on this thread.
      default:
        ((AccountTimingTracker) this.c).dispatcher.executor.execute(new DelayedCallback((AccountTimingTracker) this.c, this.b, (String) this.d));
        return;
    }
  }

  public v_2(AccountTimingTracker tracker, long value, String text) {
    this.a = 1;
    this.c = tracker;
    this.b = value;
    this.d = text;
  }
}
