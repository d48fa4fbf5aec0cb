/*
 * Forwards a boolean state change to the owner's handler m as message 1 carrying that boolean, so
 * the handling runs on the handler's thread rather than the caller's.
 */
package com.google.android.gms.common.api.internal;

import android.os.Handler;

public final class y_2 implements b.a_2 {
    public final e_2 a;

    public y_2(e_2 owner) {
        this.a = owner;
    }

    @Override
    public final void a(boolean connected) {
        e_2 googleApiManager = this.a;
        Handler handler = googleApiManager.m;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(connected)));
    }
}
