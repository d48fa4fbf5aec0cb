/*
 * Operation of request type 4 that works on the entry stored under key c in the session's map f. f
 * and g only look the key up, and with no entry they report false and no features. h removes the
 * key and, when there was no entry, completes the inherited source b with FALSE. d records nothing
 * with t_2.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class y0_2 extends u0_2 {
    public final i_2 c;

    public y0_2(i_2 key, TaskCompletionSource completionSource) {
        super(4, completionSource);
        this.c = key;
    }

    @Override
    public final boolean f(d0_2 session) {
        n0_2 registration = (n0_2) session.f.get(this.c);
        if (registration != null) {
            registration.getClass();
            throw null;
        }
        return false;
    }

    @Override
    @Nullable
    public final Feature[] g(d0_2 session) {
        n0_2 registration = (n0_2) session.f.get(this.c);
        if (registration != null) {
            registration.getClass();
            throw null;
        }
        return null;
    }

    @Override
    public final void h(d0_2 session) throws RemoteException {
        n0_2 registration = (n0_2) session.f.remove(this.c);
        if (registration != null) {
            registration.getClass();
            throw null;
        }
        // Only reached when the key had no entry, so FALSE is the result for a key that was not
        // present.
        b.trySetResult(Boolean.FALSE);
    }

    @Override
    public final void d(@NonNull t_2 utils, boolean changed) {
    }
}
