// Stand-in for the ixrerex SDK's interface of camera data collectors.
package com.ixrerex.core.camera

import android.content.Context
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.scope.ScopeProviderInterface

internal interface CameraDataInterface {
    val result: CameraDataResult
    fun init(context: Context, cameraDataSettingsModel: CameraDataSettingsModel, scopeProvider: ScopeProviderInterface)
    fun start()
    fun stop()
    fun destroy()
    fun sendFrame(frame: Frame)
}
