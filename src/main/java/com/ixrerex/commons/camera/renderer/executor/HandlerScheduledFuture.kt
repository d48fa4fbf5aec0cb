/*
 * A one-shot task posted to a Handler, whose result is exposed through a ListenableFuture built
 * with CallbackToFutureAdapter. The completer sits in an AtomicReference, and whichever of run or
 * cancellation takes it first wins. A winning run computes the result and completes the future. A
 * winning cancellation removes the pending post from the handler. Delay and ordering are measured
 * against an absolute wall-clock trigger time.
 */
package com.ixrerex.commons.camera.renderer.executor

import android.os.Handler
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Callable
import java.util.concurrent.Delayed
import java.util.concurrent.ExecutionException
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

class HandlerScheduledFuture<V> internal constructor(
    handler: Handler,
    private val triggerTime: Long,
    private val callable: Callable<V>
) : RunnableScheduledFuture<V> {
    /**
     * Cleared once run or cancellation claims it, so getAndSet lets only one of them act.
     */
    private val completerRef: AtomicReference<CallbackToFutureAdapter.Completer<V>?> = AtomicReference<CallbackToFutureAdapter.Completer<V>?>(null)

    private val future: ListenableFuture<V> =
        CallbackToFutureAdapter.getFuture<V>(CallbackToFutureAdapter.Resolver<V> { completer: CallbackToFutureAdapter.Completer<V> ->
            completer.addCancellationListener(
                Runnable {
                    // On cancellation the pending post is removed from the handler
                    if (completerRef.getAndSet(null) != null) {
                        handler.removeCallbacks(this)
                    }
                }, DirectExecutor.getInstance())
            // The resolver runs inside getFuture, so the completer is stored before the
            // constructor finishes and run can find it; the returned string only labels the
            // future.
            completerRef.set(completer)
            "HandlerScheduledFuture-" + callable
        })

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    /**
     * Orders by remaining delay, with the earlier trigger time first.
     */
    override fun compareTo(other: Delayed): Int {
        return getDelay(TimeUnit.MILLISECONDS).compareTo(
            other.getDelay(TimeUnit.MILLISECONDS)
        )
    }

    @Throws(ExecutionException::class, InterruptedException::class)
    override fun get(): V {
        return future.get()
    }

    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit?): V {
        return future.get(timeout, unit)
    }

    override fun getDelay(unit: TimeUnit): Long {
        // With the trigger 1500 ms ahead, getDelay(SECONDS) is 1 because convert truncates; the
        // value turns negative once the trigger time has passed.
        val delayMs: Long = (triggerTime) - System.currentTimeMillis()
        return unit.convert(delayMs, TimeUnit.MILLISECONDS)
    }

    override fun isCancelled(): Boolean {
        return future.isCancelled
    }

    override fun isDone(): Boolean {
        return future.isDone
    }

    override fun isPeriodic(): Boolean {
        return false
    }

    override fun run() {
        // A second run, or a run after cancellation, finds null and does nothing.
        val completer: CallbackToFutureAdapter.Completer<V>? = completerRef.getAndSet(null)
        if (completer != null) {
            try {
                completer.set(callable.call())
            } catch (e: Exception) {
                // An exception thrown by the callable completes the future exceptionally, and get
                // reports it as an ExecutionException.
                completer.setException(e)
            }
        }
    }
}
