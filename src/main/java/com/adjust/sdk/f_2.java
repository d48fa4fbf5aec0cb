/*
 * Runnable that hands its stored handler and OnIsEnabledListener to ActivityHandler.J when the
 * case is 0, and to ActivityHandler.b for any other case.
 */
package com.adjust.sdk;

public final class f_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;
  public final OnIsEnabledListener c;

  public f_2(ActivityHandler handler, OnIsEnabledListener listener, int i) {
    this.a = i;
    this.b = handler;
    this.c = listener;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.J(this.b, this.c);
        return;
      default:
        ActivityHandler.b(this.b, this.c);
        return;
    }
  }
}
