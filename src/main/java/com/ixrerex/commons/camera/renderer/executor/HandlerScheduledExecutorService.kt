/*
 * Adapts an Android Handler to the ScheduledExecutorService interface so that work reaches a
 * looper thread through standard executor calls. execute, and the submit methods inherited from
 * AbstractExecutorService, post to the handler. schedule wraps the work in a
 * HandlerScheduledFuture and posts it with a delay, while fixed-rate and fixed-delay scheduling
 * throw. shutdown and shutdownNow only set a flag, which the status methods report.
 */
package com.ixrerex.commons.camera.renderer.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class HandlerScheduledExecutorService(private val handler: Handler) : AbstractExecutorService(), ScheduledExecutorService {

    /**
     * Volatile so that a flag set on one thread is seen by status checks on another.
     */
    @Volatile
    private var shutDownRequested = false

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return isTerminated()
    }

    override fun isShutdown(): Boolean {
        return shutDownRequested
    }

    override fun isTerminated(): Boolean {
        return shutDownRequested
    }

    override fun shutdown() {
        shutDownRequested = true
    }

    override fun shutdownNow(): MutableList<Runnable> {
        shutDownRequested = true
        return mutableListOf()
    }

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
        // The Runnable is wrapped as a Callable returning null, so get on the returned future
        // yields null.
        return schedule(Executors.callable(command), delay, unit)
    }

    override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> {
        // For example, 2 SECONDS becomes 2000 ms, and the trigger time is the current wall-clock
        // time plus 2000.
        val messageDelayMs: Long = TimeUnit.MILLISECONDS.convert(delay, unit)
        val future: HandlerScheduledFuture<V> = HandlerScheduledFuture(
            handler,
            System.currentTimeMillis() + messageDelayMs, callable
        )
        // The delay is recomputed from the trigger time, so it can be slightly below
        // messageDelayMs; Handler treats a negative delay as zero.
        handler.postDelayed(future, future.getDelay(TimeUnit.MILLISECONDS))
        return future
    }

    override fun scheduleAtFixedRate(
        command: Runnable?,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit?
    ): ScheduledFuture<*>? {
        throw RuntimeException(
            "scheduleAtFixedRate not supported on this " +
                    "ScheduledExecutorService"
        )
    }

    override fun scheduleWithFixedDelay(
        command: Runnable?,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit?
    ): ScheduledFuture<*>? {
        throw RuntimeException(
            "scheduleWithFixedDelay not supported on this " +
                    "ScheduledExecutorService"
        )
    }

    companion object {
        private val threadLocalInstance: ThreadLocal<ScheduledExecutorService?> = ExecutorThreadLocal()

        /**
         * If the thread-local gave null, the looper is checked again and a new executor is cached
         * for this thread. IllegalStateException is thrown when there is still no looper.
         */
        fun currentThreadExecutor(): ScheduledExecutorService {
            val executor = threadLocalInstance.get()
            if (executor == null) {
                val looper = Looper.myLooper() ?: throw IllegalStateException("Current thread has no looper!")
                val looperExecutor = HandlerScheduledExecutorService(Handler(looper))
                threadLocalInstance.set(looperExecutor)
                return looperExecutor
            }
            return executor
        }
    }
}
