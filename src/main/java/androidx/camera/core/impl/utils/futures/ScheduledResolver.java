/*
 * Adapts a timed wait on a future to CallbackToFutureAdapter: it holds the input future, a
 * scheduled executor, a default value, a flag for cancelling the input future and a timeout in
 * milliseconds. When the adapter supplies its completer, attachCompleter passes all of these to
 * Futures.a, which does the work.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.c_2;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledResolver implements CallbackToFutureAdapter.Resolver {
    public final c_2 future;
    public final ScheduledExecutorService executor;
    public final Object defaultValue;
    public final boolean cancelInputFuture;
    public final long timeoutMillis;

    public ScheduledResolver(long timeoutMillis, ScheduledExecutorService scheduledExecutorService, Object defaultValue, boolean cancelInputFuture, c_2 future) {
        this.future = future;
        this.executor = scheduledExecutorService;
        this.defaultValue = defaultValue;
        this.cancelInputFuture = cancelInputFuture;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever Futures.a returns is given back to the adapter as this resolver's result.
        return Futures.a(this.future, this.executor, this.defaultValue, this.cancelInputFuture, this.timeoutMillis, completer);
    }
}
