/*
 * Wraps a native liveness session reached through a native handle, created only by the native
 * create calls from standard or premium settings. The companion loads the native type once, when
 * it is first initialised. The suspending run adapts the callback-based native run into a
 * coroutine.
 */
package com.ixrerex.liveness

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("ClassName")
class LivenessUX private constructor(private val ptr: Long) : AutoCloseable {

    /**
     * Closed means the native handle is zero.
     */
    val isClosed get() = ptr == 0L

    /**
     * Resumes normally when the handler gets a null exception and rethrows it otherwise;
     * cancelling the coroutine does not call cancel.
     */
    suspend fun run(): Unit = suspendCoroutine { continuation ->
        run(object : RunHandler {
            override fun onFinishRun(exception: Exception?) {
                if (exception == null) {
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(exception)
                }
            }
        })
    }

    external fun run(handler: RunHandler)

    external fun cancel()

    external fun onBeforeFrame()

    external fun onAfterFrame()

    external fun setEventHandler(eventHandler: EventHandler?)

    external override fun close()


    companion object {

        @JvmStatic
        external fun create(configurations: PremiumLivenessConfigurations): LivenessUX

        @JvmStatic
        external fun create(configurations: StandardLivenessConfigurations): LivenessUX

        @JvmStatic
        private external fun loadType()

        init {
            loadType()
        }
    }

    external fun onReceiveNativeEvent(nativeEvent: Long)

    interface RunHandler {
        fun onFinishRun(exception: Exception?)
    }

    interface EventHandler {
        fun onReceiveEvent(event: DaClient2.EventView)
        fun onReceiveEventForForwarding(nativeEvent: Long)
    }
}
