/*
 * Runnable that applies one of two static ActivityHandler methods to its stored handler: case 0
 * calls B, and every other case number calls u.
 */
package com.adjust.sdk;

public final class a_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;

  public a_2(ActivityHandler handler, int i) {
    this.a = i;
    this.b = handler;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.B(this.b);
        return;
      default:
        ActivityHandler.u(this.b);
        return;
    }
  }
}
