/*
 * Adapts a timeout on a future to CallbackToFutureAdapter: it holds the input future, a scheduled
 * executor and a timeout in milliseconds, and passes them with the adapter's completer to
 * Futures.d.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.c_2;

import java.util.concurrent.ScheduledExecutorService;

public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver {
    public final c_2 future;
    public final ScheduledExecutorService executor;
    public final long timeoutMillis;

    public TimeoutResolver(long timeoutMillis, ScheduledExecutorService scheduledExecutorService, c_2 future) {
        this.future = future;
        this.executor = scheduledExecutorService;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The adapter receives whatever Futures.d returns as this resolver's result.
        return Futures.d(this.future, this.executor, this.timeoutMillis, completer);
    }
}
