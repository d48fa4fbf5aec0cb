/*
 * Bundles several asynchronous callbacks in one class: each interface method casts the three
 * constructor values to its own types, so a caller must pass them in the order and types that the
 * one method it triggers expects, or that cast throws ClassCastException. The paths hand a future
 * completer to DefaultSurfaceProcessor, emit a host ping result, store an event then schedule
 * work, publish a rollouts state built from a finished task, and decide whether fetched config
 * gets stored.
 */
package androidx.camera.core.processing

import androidx.camera.camera2.interop.g_2
import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.core.utils.HostLinkChecker
import configactivation.ConfigActivator
import events.EventContext
import events.EventRecord
import reactive.SingleSubscribeAction
import rollouts.EventDispatcher
import rolloutspublishing.RolloutsPublisher
import scheduling.EventScheduler
import storage.StorageGuard

/**
 * Callback holding three captured values; each interface method casts them to the types it needs.
 */
class i_2(val first: Any, val second: Any, val third: Any) :
    CallbackToFutureAdapter.Resolver<Any>,
    StorageGuard.CriticalWork, Continuation<Any, Any?>, OnSuccessListener<Any?>, SingleSubscribeAction {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // CallbackToFutureAdapter uses the returned object only as a label describing the future,
        // while the completer itself is what later resolves it.
        return DefaultSurfaceProcessor.e(
            first as DefaultSurfaceProcessor, second as DynamicRange,
            third as ShaderProvider, completer
        )
    }

    override fun subscribe(emitter: io.reactivex.internal.operators.single.a_2.a_3) {
        val pingNetEntity = first as PingNetEntity
        val fullHost = second as String
        val host = third as String
        val checker = HostLinkChecker.instance
        // pingHost runs on the subscribing thread, and its result is the single value this emitter
        // delivers.
        emitter.onSuccess(HostLinkChecker.pingHost(pingNetEntity, fullHost, host))
    }

    override fun execute(): Any? {
        val eventScheduler = first as EventScheduler
        val eventContext = second as EventContext
        val eventRecord = third as EventRecord
        // Persisting comes before scheduling so that work scheduled for this context runs after
        // the record is already stored.
        eventScheduler.eventStore.persist(eventContext, eventRecord)
        eventScheduler.workScheduler.schedule(eventContext, 1)
        return null
    }

    override fun onSuccess(o: Any?) {
        val publisher = first as RolloutsPublisher
        val task = second as Task<*>
        val eventDispatcher = third as EventDispatcher
        val container = o as com.google.firebase.remoteconfig.internal.b?
        try {
            // The state is built from the captured task's result, not from the listener argument;
            // a null result publishes nothing.
            val configContainer = task.result as com.google.firebase.remoteconfig.internal.b?
            if (configContainer != null) {
                val rolloutsState = publisher.stateFactory.create(configContainer)
                // Delivery to the dispatcher is posted to the publisher's executor instead of
                // running inline here.
                publisher.executor.execute(g_2(14, eventDispatcher, rolloutsState))
            }
        } catch (ex: FirebaseRemoteConfigException) {
            // A remote config failure is only logged, so no exception escapes this listener.
            TrackLog.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                ex
            )
        }
    }

    override fun then(task: Task<Any>): Any? {
        val configActivator = first as ConfigActivator
        val previousTask = second as Task<*>
        val fetchedTask = third as Task<*>
        // Example: a failed or null previous result yields a task of false; if both tasks
        // succeeded and their c fields are equal, it also yields false and nothing is written.
        return if (previousTask.isSuccessful && previousTask.result != null) {
            val previousResult = previousTask.result as com.google.firebase.remoteconfig.internal.b
            if (fetchedTask.isSuccessful) {
                val fetchedResult = fetchedTask.result as com.google.firebase.remoteconfig.internal.b?
                if (fetchedResult != null && previousResult.c.equals(fetchedResult.c)) {
                    return Tasks.forResult(false)
                }
            }
            // Reached when the fetched task failed, its result was null, or its c differs, so the
            // previous result is stored and then continued on the activator's executor.
            configActivator.configStore.put(previousResult)
                .continueWith(
                    configActivator.executor,
                    androidx.camera.core.l_2(configActivator, 10)
                )
        } else Tasks.forResult(false)
    }
}
