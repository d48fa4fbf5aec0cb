/*
 * Runnable that passes its handler, AdjustEvent and OnPurchaseVerificationFinishedListener to
 * ActivityHandler.S for case 0, and to ActivityHandler.Y for any other case. All arguments are
 * fixed at construction.
 */
package com.adjust.sdk;

public final class u implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;
  public final AdjustEvent c;
  public final OnPurchaseVerificationFinishedListener d;

  public u(ActivityHandler handler, AdjustEvent event, OnPurchaseVerificationFinishedListener listener, int i) {
    this.a = i;
    this.b = handler;
    this.c = event;
    this.d = listener;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.S(this.b, this.c, this.d);
        return;
      default:
        ActivityHandler.Y(this.b, this.c, this.d);
        return;
    }
  }
}
