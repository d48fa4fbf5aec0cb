/*
 * Runnable that passes a stored target and boolean to a static method chosen by case number: 0, 1
 * and 2 call ActivityHandler k, p and T, and anything else calls Camera1Manager.a.
 */
package com.adjust.sdk;

import com.ixrerex.commons.camera.Camera1Manager;

public final class b_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final Object b;
  public final boolean c;

  /**
   * If the target is the wrong type for its case, run throws ClassCastException.
   */
  public b_2(boolean flag, int i, Object target) {
    this.a = i;
    this.b = target;
    this.c = flag;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.k((ActivityHandler) this.b, this.c);
        return;
      case 1:
        ActivityHandler.p((ActivityHandler) this.b, this.c);
        return;
      case 2:
        ActivityHandler.T((ActivityHandler) this.b, this.c);
        return;
      default:
        Camera1Manager.a((Camera1Manager) this.b, this.c);
        return;
    }
  }
}
