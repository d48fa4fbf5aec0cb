/*
 * Runnable that calls ActivityHandler.j on its stored handler for case 0, and ActivityHandler.a
 * for any other case number.
 */
package com.adjust.sdk;

public final class m_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final ActivityHandler b;

  public m_2(ActivityHandler handler, int i) {
    this.a = i;
    this.b = handler;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.j(this.b);
        return;
      default:
        ActivityHandler.a(this.b);
        return;
    }
  }
}
