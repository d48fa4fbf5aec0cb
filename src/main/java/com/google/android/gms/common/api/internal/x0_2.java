/*
 * Runs one API call through the o_2 holder and reports its outcome on the TaskCompletionSource c.
 * c hands the client from the session to the holder together with c, and routes failures either to
 * a, which turns a Status into an ApiException, or straight onto the task. f and g report the
 * holder's flag and feature array. d records c in a map on t_2 and listens for its completion.
 * Each failure path uses trySetException, so a task that is already complete stays as it is
 * instead of throwing.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class x0_2 extends i0_2 {
    public final TaskCompletionSource c;

    public final o_2 b;

    public final w5.b d;

    public x0_2(int opCode, o_2 holder, TaskCompletionSource src, w5.b notifier) {
        super(opCode);
        this.c = src;
        this.b = holder;
        this.d = notifier;
        // Op code 2 with a holder whose b flag is set is rejected here, so that pairing never
        // exists as an object.
        if (opCode == 2 && holder.b) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void d(@NonNull t_2 utils, boolean changed) {
        // The source is stored with its flag in utils.b first; the s_2 listener added next is
        // built from the same utils and source and runs once the task completes.
        utils.b.put(this.c, Boolean.valueOf(changed));
        this.c.getTask().addOnCompleteListener(new s_2(utils, this.c));
    }

    @Override
    public final void a(@NonNull Status status) {
        this.d.getClass();
        ApiException exception = w3.a_2.a(status);
        this.c.trySetException(exception);
    }

    @Override
    public final void b(@NonNull RuntimeException exception) {
        this.c.trySetException(exception);
    }

    @Override
    public final void c(d0_2 session) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = this.c;
        try {
            this.b.a((com.google.android.gms.common.api.a_2.e_2) session.b, taskCompletionSource);
            return;
        } catch (DeadObjectException exception) {
            throw exception;
        } catch (RemoteException exception2) {
            // Other remote failures become a Status through z0_2.e and then an exception on the
            // task through a.
            a(z0_2.e(exception2));
            return;
        } catch (RuntimeException exception3) {
            taskCompletionSource.trySetException(exception3);
            return;
        }
    }

    @Override
    public final boolean f(d0_2 session) {
        return this.b.b;
    }

    @Override
    @Nullable
    public final Feature[] g(d0_2 session) {
        return this.b.a;
    }
}
