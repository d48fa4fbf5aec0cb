// Stand-in for the ixrerex SDK's bound-camera contract (torch, AE/AWB lock, hardware level, capture settings).
package ixrerex.camerax

import com.ixrerex.commons.camera.CaptureSettings
import java.util.concurrent.Executor

interface CameraHandle {
    fun setTorchEnabled(enable: Boolean, executor: Executor)
    fun isAeAwbLockAvailable(): Boolean
    fun isAeAwbLocked(): Boolean
    fun isAwbSupported(): Boolean
    fun getHardwareLevel(): Int
    fun setAeAwbLock(lock: Boolean)
    fun applySettings(settings: CaptureSettings, params: CaptureParams)
}
