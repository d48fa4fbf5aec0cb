/*
 * Binds CameraData to an existing DaClient2 and a DefaultDaClientHandler. The handler's extra
 * response callback passes each response to handleEvent, and only camera_liveness_status events
 * reach saveEvent. destroy detaches that callback before clearing references.
 */
package com.ixrerex.liveness

import android.content.Context
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.scope.ScopeProviderInterface
import ixrerex.liveness.DefaultDaClientHandler

internal class DelegateCameraData(daClient: DaClient2, private val eventHandler: DefaultDaClientHandler) :
    CameraData() {

    init {
        this.daClient = daClient
        eventHandler.extraResponseCallback = { handleEvent(it) }
    }

    internal fun handleEvent(event: DaClient2.Event) {
        if (event.name == "camera_liveness_status") {
            saveEvent(event)
        }
    }

    override fun destroy() {
        eventHandler.extraResponseCallback = null
        super.destroy()
    }

    override fun init(
        context: Context,
        cameraDataSettingsModel: CameraDataSettingsModel,
        scopeProvider: ScopeProviderInterface
    ) {
        super.init(context, cameraDataSettingsModel, scopeProvider)
        // When the settings are disabled, the instance detaches itself right after init.
        if (!cameraDataSettingsModel.enabled)
            destroy()
    }
}
