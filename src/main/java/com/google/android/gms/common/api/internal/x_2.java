/*
 * Executor that posts each command to the wrapped handler, so commands run on that handler's
 * thread in the order posted.
 */
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class x_2 implements Executor {
    public final Handler a;

    public x_2(r4.h_2 handler) {
        this.a = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.a.post(command);
    }
}
