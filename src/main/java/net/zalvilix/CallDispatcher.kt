/*
 * Queues asynchronous HTTP calls and starts them on a lazily created thread pool within fixed
 * limits. promoteAndExecute moves calls from readyAsyncCalls into runningAsyncCalls under the
 * instance lock and then submits them outside it; finished removes a completed call and promotes
 * again, so each completion can start waiting calls. The dispatch methods cast the three call
 * fields to ArrayDeque, which the no-argument constructor supplies.
 */
package net.zalvilix

import guard.SyncGuard
import inject.InstanceFactory
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.internal.connection.RealCall
import provide.ValueProvider
import store.RecordStore
import threading.HttpUtil
import threading.NamedThreadFactory

/**
 * Dispatches async calls. The provider constructor reuses the same fields to hold the
 * providers used by [get] to build a [ScheduledWorker].
 */
class CallDispatcher : InstanceFactory {
     @JvmField var executorService: Any? = null
     @JvmField val readyAsyncCalls: Any
     @JvmField val runningAsyncCalls: Any
     @JvmField val runningSyncCalls: Any

    constructor(
        executorProvider: ValueProvider,
        storeProvider: ValueProvider,
        schedulerProvider: com.google.android.gms.internal.fido.b_2,
        guardProvider: ValueProvider
    ) {
      this.executorService = executorProvider
      this.readyAsyncCalls = storeProvider
      this.runningSyncCalls = schedulerProvider
      this.runningAsyncCalls = guardProvider
    }

    constructor() {
      readyAsyncCalls = ArrayDeque<Any>()
      runningAsyncCalls = ArrayDeque<Any>()
      runningSyncCalls = ArrayDeque<Any>()
    }

    @Synchronized
    fun executorService(): ExecutorService {
      if (executorService == null) {
        // Zero core threads, no thread limit and a SynchronousQueue hand each call straight to an
        // idle or new thread; idle threads end after 60 seconds.
        executorService = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
          SynchronousQueue(), NamedThreadFactory(" Dispatcher${HttpUtil.clientName}", false))
      }
      return executorService as ThreadPoolExecutor
    }

    /** Marks an async call as no longer running. */
    @Suppress("UNCHECKED_CAST")
    fun finished(call: RealCall.AsyncCall) {
      // The per-host counter is decremented before removal so the promotion that follows sees the
      // freed host slot.
      call.callsPerHost.decrementAndGet()
      finished(runningAsyncCalls as ArrayDeque<Any>, call)
    }

    fun finished(calls: ArrayDeque<Any>, call: Any) {
      synchronized(this) {
        // Finishing a call that is not in the deque, for example finishing it twice, throws
        // AssertionError.
        if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        idleCallback()
      }
      // Promotion runs after the lock is released.
      promoteAndExecute()
    }

    // Lock-only hooks at the places where the idle callback and the request limits are read.
    @Synchronized fun idleCallback() {}

    @Synchronized fun maxRequests() {}

    @Synchronized fun maxRequestsPerHost() {}

    /**
     * Promotes eligible calls from [readyAsyncCalls] to [runningAsyncCalls] and runs them
     * on the executor service.
     */
    @Suppress("UNCHECKED_CAST")
    fun promoteAndExecute() {
      val executableCalls = mutableListOf<RealCall.AsyncCall>()
      synchronized(this) {
        val i = (readyAsyncCalls as ArrayDeque<RealCall.AsyncCall>).iterator()
        while (i.hasNext()) {
          val asyncCall = i.next()

          val runningCount = (runningAsyncCalls as ArrayDeque<RealCall.AsyncCall>).size
          maxRequests()
          // At 64 running calls the scan stops; a call whose host already has 5 is skipped but
          // stays in the ready deque for a later promotion, so calls to other hosts queued behind
          // it can still start.
          if (runningCount >= 64) break // Max capacity.
          val hostCount = asyncCall.callsPerHost.get()
          maxRequestsPerHost()
          if (hostCount >= 5) continue // Host max capacity.

          i.remove()
          asyncCall.callsPerHost.incrementAndGet()
          executableCalls.add(asyncCall)
          (runningAsyncCalls as ArrayDeque<RealCall.AsyncCall>).add(asyncCall)
        }
        runningCallsCount()
      }

      (0 until executableCalls.size).forEach { i ->
        val asyncCall = executableCalls[i]
        val executor = executorService()
        val call = asyncCall.call
        var success = false
        // A rejected submission fails the call with an InterruptedIOException that wraps the
        // rejection, and the finally block passes it to the client's dispatcher finished so its
        // host count and running entry are released.
        try {
          executor.execute(asyncCall)
          success = true
        } catch (e: RejectedExecutionException) {
          val ioException = InterruptedIOException("executor rejected")
          ioException.initCause(e)
          call.noMoreExchanges(ioException)
          asyncCall.responseCallback.onFailure(call, ioException)
        } finally {
          if (!success) {
            call.client.dispatcher.finished(asyncCall)
          }
        }
      }
    }

    /**
     * Each call builds a new ScheduledWorker from fresh provider results; the fields hold
     * providers only after the four-argument constructor.
     */
    override fun get(): Any {
      val executor = (executorService as ValueProvider).get() as Executor
      val store = (readyAsyncCalls as ValueProvider).get() as RecordStore
      val scheduler = (runningSyncCalls as com.google.android.gms.internal.fido.b_2).get() as TaskScheduler
      val guard = (runningAsyncCalls as ValueProvider).get() as SyncGuard
      return ScheduledWorker(executor, store, scheduler, guard)
    }

    /** Returns the number of running async and sync calls. */
    @Synchronized fun runningCallsCount(): Int =
      (runningAsyncCalls as ArrayDeque<*>).size + (runningSyncCalls as ArrayDeque<*>).size

}
