/*
 * Runnable that passes its handler, AdjustDeeplink and long value to ActivityHandler.I for case 0,
 * or to ActivityHandler.x otherwise. All three arguments are fixed at construction.
 */
package com.adjust.sdk;

public final class n_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;
  public final AdjustDeeplink c;
  public final long d;

  public n_2(ActivityHandler handler, AdjustDeeplink deeplink, long value, int i) {
    this.a = i;
    this.b = handler;
    this.c = deeplink;
    this.d = value;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.I(this.b, this.c, this.d);
        return;
      default:
        ActivityHandler.x(this.b, this.c, this.d);
        return;
    }
  }
}
