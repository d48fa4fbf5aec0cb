/*
 * Runnable that calls ActivityHandler.i on its stored handler for case 0, and ActivityHandler.C
 * for every other case number.
 */
package com.adjust.sdk;

public final class h implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;

  public h(ActivityHandler handler, int i) {
    this.a = i;
    this.b = handler;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.i(this.b);
        return;
      default:
        ActivityHandler.C(this.b);
        return;
    }
  }
}
