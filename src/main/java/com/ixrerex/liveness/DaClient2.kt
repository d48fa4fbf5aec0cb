/*
 * Bridges Kotlin to a native liveness client. create builds an instance from a Config, and events,
 * camera frames and sensor readings are pushed to native code. Responses come back through an
 * EventHandler as EventView objects read through a native handle. Event is the plain Kotlin form,
 * with string or direct ByteBuffer attributes, and EventView.copy builds one. isClosed treats a
 * zero ptr as closed, and native type bindings load when each companion object is first
 * initialized.
 */
package com.ixrerex.liveness

import android.hardware.SensorEvent
import android.media.Image
import com.ft.sdk.garble.utils.TrackLog
import java.nio.ByteBuffer

class DaClient2 private constructor(private val ptr: Long) : AutoCloseable {

    companion object {
        private const val TAG = "DaClient2"

        init {
            loadType()
        }

        @JvmStatic
        external fun create(config: Config): DaClient2

        @JvmStatic
        private external fun loadType()
    }

    data class Config(
        val mode: String,
        val assetFileBuffer: ByteBuffer? = null,
        val overrideConfig: String? = null
    ) {

        init {
            // JNI exposes addresses only for direct buffers, so heap buffers are rejected.
            if (assetFileBuffer != null && !assetFileBuffer.isDirect) {
                throw IllegalArgumentException("Asset file buffer must be allocated as direct")
            }

            // At least one configuration source is required, and both may be set.
            if (assetFileBuffer == null && overrideConfig == null) {
                throw IllegalArgumentException("assetFileBuffer or overrideConfig must be set")
            }
        }
    }

    class Event constructor(
        val name: String,
        val timestamp: Long,
        val attributes: Array<out Pair<String, Any?>>
    ) {

        /**
         * Each attribute takes its string value when there is one. Otherwise its bytes are copied
         * into a new direct buffer, so the Event does not share the view's buffer.
         */
        constructor(eventView: EventView) : this(
            name = eventView.name,
            timestamp = eventView.timestamp,
            attributes = (0 until eventView.attributeCount)
                .map { index ->
                    val attributeName = eventView.getAttributeName(index)
                    val attributeValue = eventView.getAttributeValueString(index)
                        ?: eventView.getAttributeValueDataView(index).let { view ->
                            ByteBuffer.allocateDirect(view.capacity())
                                .apply {
                                    put(view)
                                    // flip sets the limit to the bytes written and the position to
                                    // 0, so readers see the whole copy from its start.
                                    flip()
                                }
                        }
                    attributeName to attributeValue
                }
                .toTypedArray()
        )

        /**
         * Returns the value of the first attribute with that name, or null when it is absent or
         * its value is null; later duplicates are ignored.
         */
        operator fun get(name: String) = attributes.firstOrNull { o ->
            o.first == name
        }?.second

        /**
         * Example: an event named accel at 12, with x = "1.0" and a 4-byte buffer named data,
         * prints "[12] accel: x = 1.0, data = ByteBuffer[4]".
         */
        override fun toString() = buildString {
            append("[$timestamp] $name: ")
            attributes.forEachIndexed { index, (name, value) ->
                if (index != 0) {
                    append(", ")
                }
                when (value) {
                    is String -> append("$name = $value")
                    is ByteBuffer -> append("$name = ByteBuffer[${value.capacity()}]")
                    else -> append("$name = $value")
                }
            }
        }
    }

    /**
     * Native callbacks: onResponse receives a view of a response, and onEventForForwarding
     * receives a raw native event handle.
     */
    interface EventHandler {
        fun onResponse(eventView: EventView)
        fun onEventForForwarding(nativeEventPtr: Long)
    }

    class EventView(private val ptr: Long) {

        companion object {
            init {
                loadType()
            }

            @JvmStatic
            private external fun loadType()
        }

        val name: String
            external get

        val timestamp: Long
            external get

        val attributeCount: Int
            external get

        external fun getAttributeName(index: Int): String
        external fun getAttributeValueString(index: Int): String?
        external fun getAttributeValueDataView(index: Int): ByteBuffer

        /**
         * Reads the name, the timestamp and all attributes into a standalone Event.
         */
        fun copy() = Event(this)
    }

    external override fun close()
    external fun setEventHandler(eventHandler: EventHandler)
    external fun start()
    external fun stop()
    external fun sendEvent(event: Event)
    external fun sendNativeEvent(nativeEventPtr: Long)
    external fun isBusy(): Boolean
    external fun sendFrame(
        timestamp: Long,
        image: Image,
        rotation: Int,
        attributes: Array<out Pair<String, Any?>>
    )

    fun sendFrame(
        timestamp: Long,
        image: Image,
        rotation: Int
    ) = sendFrame(timestamp, image, rotation, emptyArray())

    external fun sendFrameNV21(
        timestamp: Long,
        image: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        attributes: Array<out Pair<String, Any?>>
    )

    /**
     * Passes iso as the string attribute "iso", so 100 becomes "100".
     */
    fun sendFrameNV21(
        timestamp: Long,
        image: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        iso: Int
    ) = sendFrameNV21(timestamp, image, width, height, rotation, arrayOf("iso" to iso.toString()))

    /**
     * Sensor types with no mapping give null, so they are logged as a warning and not sent.
     */
    fun sendSensorEvent(timestamp: Long, event: SensorEvent) {
        event.toDaClient2Event(timestamp)
            ?.let(::sendEvent)
            ?: TrackLog.w(TAG, "Unsupported sensor event: ${event.sensor.stringType}")
    }

    val isClosed: Boolean
        get() = ptr == 0L
}
