/*
 * Passes the given handler and the flag fixed at construction to AdjustInstance.a.
 */
package com.adjust.sdk;

public final class z implements IRunActivityHandler {

  public final boolean a;

  public z(boolean a) {
    this.a = a;
  }

  @Override
  public final void run(ActivityHandler activityHandler) {
    AdjustInstance.a(activityHandler, this.a);
  }
}
