/*
 * Runnable that performs one of two deferred actions chosen by opCode: 0 calls h on a d0_2 target,
 * and any other value sets field j of a b8_2 target to null. The target is cast only when run, so
 * a mismatched type throws ClassCastException.
 */
package com.google.android.gms.common.api.internal;

import x4.b8_2;

public final class z_2 implements Runnable {
    public final int a;
    public final Object b;

    public z_2(Object target, int opCode) {
        this.a = opCode;
        this.b = target;
    }

    @Override
    public final void run() {
        int code = this.a;
        Object target = this.b;
        switch (code) {
            case 0:
                ((d0_2) target).h();
                return;
            default:
                ((b8_2) target).j = null;
                return;
        }
    }
}
