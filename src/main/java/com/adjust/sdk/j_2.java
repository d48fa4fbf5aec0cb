/*
 * Runnable that calls ActivityHandler.y on its stored handler for case 0, and ActivityHandler.P
 * for any other case number.
 */
package com.adjust.sdk;

public final class j_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;

  public j_2(ActivityHandler handler, int i) {
    this.a = i;
    this.b = handler;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.y(this.b);
        return;
      default:
        ActivityHandler.P(this.b);
        return;
    }
  }
}
