/*
 * Base type for queued operations. It keeps the request type passed at construction and leaves
 * failure reporting, execution against a d0_2 session and registration with t_2 to subclasses. e
 * turns a RemoteException into a failure Status for them.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class z0_2 {
    public final int a;

    public z0_2(int requestType) {
        this.a = requestType;
    }

    public abstract void a(@NonNull Status status);

    public abstract void b(@NonNull RuntimeException runtimeexception);

    public abstract void c(d0_2 session) throws DeadObjectException;

    public abstract void d(@NonNull t_2 utils, boolean changed);
    /**
     * The message joins the simple class name and the localized message, e.g. a RemoteException
     * with message "x" gives "RemoteException: x", and a null message gives "RemoteException:
     * null".
     */
    public static Status e(RemoteException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        String str = simpleName + ": " + localizedMessage;
        return new Status(19, str, null, null);
    }
}
