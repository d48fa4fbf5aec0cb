/*
 * Collects camera liveness statistics from a shared DaClient2. start and stop bracket a session
 * with start and end events and status requests, while a background job runs listenToStatus.
 * saveEvent turns each status event into CameraStatistics inside result. clientLock covers calls
 * on the client, and resultLock covers startSn and result. init must run before start so that a
 * scope exists for the job, and destroy only drops references without closing the client.
 */
package com.ixrerex.liveness

import android.content.Context
import android.os.SystemClock
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.camera.CameraDataInterface
import com.ixrerex.core.camera.CameraDataResult
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.camera.CameraStatistics
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.util.forEach
import ixrerex.liveness.LivenessSettings
import ixrerex.liveness.listenToStatus
import ixrerex.liveness.sendEventIfOpen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

internal abstract class CameraData : CameraDataInterface {

    /**
     * Serializes start, stop and status requests made on daClient.
     */
    val clientLock = Any()
    /**
     * Guards startSn and additions to result. In this class it is taken inside clientLock, never
     * the other way round.
     */
    private val resultLock = Any()
    var daClient: DaClient2? = null
    private var startSn = 0
    var scopeProvider: ScopeProviderInterface? = null
    private var job: Job? = null
    /**
     * The getter reads the field under resultLock but returns the same instance that saveEvent
     * keeps appending to.
     */
    override val result: CameraDataResult = CameraDataResult()
        get() = synchronized(resultLock) { field }

    fun sendRequestStatus() {
        synchronized(clientLock) {
            daClient?.let {
                // start_sn echoes the last sequence number taken from a status event, or 0 before
                // any event arrives or when the event carried none.
                val event = DaClient2.Event(
                    "camera_liveness_req_status",
                    getTimestamp(),
                    arrayOf("start_sn" to synchronized(resultLock) { startSn }.toString())
                )
                if (!it.isClosed) {
                    it.sendEvent(event)
                }
            }
        }
    }

    /**
     * After this, start and stop send nothing and launch no job, because both references are null.
     */
    override fun destroy() {
        scopeProvider = null
        daClient = null
    }

    /**
     * Uses an uptime clock in milliseconds that excludes deep sleep; it is open so that subclasses
     * can supply another time base.
     */
    open fun getTimestamp(): Long = SystemClock.uptimeMillis()

    override fun init(
        context: Context,
        cameraDataSettingsModel: CameraDataSettingsModel,
        scopeProvider: ScopeProviderInterface
    ) {
        this.scopeProvider = scopeProvider
    }

    fun saveEvent(event: DaClient2.Event) {
        synchronized(resultLock) {
            // Attribute keys come from LivenessSettings, and a missing or non-string value leaves
            // nativeStr empty.
            val nativeStr = event[LivenessSettings.encodedString3] as? String ?: ""
            // String?.toBoolean is true only for "true" in any letter case, so a missing flag
            // means not parallel.
            val parallel = (event[LivenessSettings.encodedString2] as? String).toBoolean()
            // Overwritten on every status event; a non-numeric value throws NumberFormatException
            // out of saveEvent.
            startSn = (event[LivenessSettings.encodedString1] as? String)?.toInt() ?: 0
            // Only non-empty native JSON with parallel set expands into one statistic per array
            // element. Otherwise a single statistic keyed by startSn is added: start_sn "7" with
            // no flag gives CameraStatistics(7, timestamp, parallel = false).
            if (nativeStr.isNotEmpty() && parallel) {
                // Malformed JSON, or a missing array key, throws a JSONException here.
                JSONObject(nativeStr).getJSONArray(LivenessSettings.encodedString4).forEach<JSONObject> {
                    result.addStatistics(
                        CameraStatistics(
                            it.optInt(LivenessSettings.encodedString5),
                            event.timestamp,
                            parallel = parallel,
                            frameCount = it.optInt(LivenessSettings.encodedString6),
                            startTime = it.optLong(LivenessSettings.encodedString7),
                            endTime = it.optLong(LivenessSettings.encodedString8)
                        )
                    )
                }
            } else {
                result.addStatistics(
                    CameraStatistics(
                        startSn,
                        event.timestamp,
                        parallel = parallel
                    )
                )
            }
        }
    }

    override fun sendFrame(frame: Frame) {

    }

    override fun start() {
        synchronized(clientLock) {
            daClient?.sendEventIfOpen("camera_liveness_start",
                getTimestamp()
            )
            // Cancelling the earlier job first keeps a repeated start from leaving two listeners
            // running.
            job?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            sendRequestStatus()
            job = scopeProvider?.backgroundScope?.launch { listenToStatus() }
        }
    }

    override fun stop() {
        synchronized(clientLock) {
            job?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            sendRequestStatus()
            daClient?.sendEventIfOpen("camera_liveness_end",
                getTimestamp()
            )
        }
    }
}
