/*
 * Feeds camera frames, stamped with wall-clock milliseconds, to a client held in daClient, and
 * saves only the camera_liveness_status responses it receives. The client is built asynchronously
 * on the main scope after init. Until it exists, calls to send frames, start or stop skip the
 * client and only do the base work. Access to the client is guarded by clientLock.
 */
package com.ixrerex.liveness

import android.content.Context
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.scope.ScopeProviderInterface
import ixrerex.liveness.DestroyStopEventSender
import ixrerex.liveness.CreateDaClientContinuation
import ixrerex.liveness.DaClientEvents
import kotlinx.coroutines.launch

internal class StandaloneCameraData : CameraData(), DaClient2.EventHandler {

    override fun sendFrame(frame: Frame) {
        synchronized(clientLock) {
            daClient?.let {
                val metadata = frame.metadata
                it.sendFrameNV21(getTimestamp(), frame.byteArray, metadata.size.width, metadata.size.height, metadata.rotation)
            }
        }
    }

    override fun getTimestamp() = System.currentTimeMillis()

    override fun init(context: Context, cameraDataSettingsModel: CameraDataSettingsModel, scopeProvider: ScopeProviderInterface) {
        super.init(context, cameraDataSettingsModel, scopeProvider)

        // Both checks short-circuit: a disabled setting returns before any library load is tried,
        // and either failure means no client is created.
        if (!cameraDataSettingsModel.enabled || !Environment.loadDaClientLib(context)) {
            return
        }

        scopeProvider.mainScope.launch {
            CreateDaClientContinuation(this@StandaloneCameraData, context, cameraDataSettingsModel)
        }
    }

    override fun destroy() {
        // The client is captured and the field cleared before locking, so later calls skip it
        // while it is stopped in the background; with no scope provider or background scope,
        // nothing is launched.
        val client = daClient
        daClient = null
        synchronized(clientLock) {
            scopeProvider?.backgroundScope?.launch {
                DestroyStopEventSender(client)
            }
        }
        super.destroy()
    }

    override fun start() {
        synchronized(clientLock) {
            daClient?.let {
                it.start()
                // The client is started and the event sent before the base start, all under the
                // lock.
                DaClientEvents.sendEventIfOpen(it, "start_session", getTimestamp())
            }

            super.start()
        }
    }

    override fun stop() {
        super.stop()
        synchronized(clientLock) {
            daClient?.stop()
        }
    }

    override fun onResponse(eventView: DaClient2.EventView) {
        if (eventView.name == "camera_liveness_status") {
            // The view is copied before saving, and only events with this exact name are kept.
            saveEvent(eventView.copy())
        }
    }

    override fun onEventForForwarding(nativeEventPtr: Long) {
        // nop
    }
}
