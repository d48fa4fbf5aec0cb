/*
 * Supplies a thread's default ScheduledExecutorService on its first get. The main thread shares
 * one handler-backed executor stored in MainThreadExecutorHolder. Any other thread with a Looper
 * gets its own executor, and a thread without one gets null.
 */
package com.ixrerex.commons.camera.renderer.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledExecutorService

class ExecutorThreadLocal : ThreadLocal<ScheduledExecutorService?>() {
    override fun initialValue(): ScheduledExecutorService? {
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            val executor: ScheduledExecutorService? = MainThreadExecutorHolder.executor
            if (executor == null) {
                synchronized(MainThreadExecutorHolder::class.java) {
                    val mainExecutor = HandlerScheduledExecutorService(
                        Handler(Looper.getMainLooper())
                    )
                    MainThreadExecutorHolder.executor = mainExecutor
                    mainExecutor
                }
            } else {
                executor
            }
        } else if (Looper.myLooper() == null) {
            // The null result reaches currentThreadExecutor, which checks the looper again and
            // throws if there is none.
            null
        } else HandlerScheduledExecutorService(
            Handler(
                Looper.myLooper()!!
            )
        )
    }
}
