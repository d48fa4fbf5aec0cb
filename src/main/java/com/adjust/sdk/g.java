/*
 * Passes the given handler straight to the static ActivityHandler.m.
 */
package com.adjust.sdk;

public final class g implements IRunActivityHandler {

  @Override
  public final void run(ActivityHandler activityHandler) {
    ActivityHandler.m(activityHandler);
  }
}
