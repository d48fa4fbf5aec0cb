/*
 * Implements CameraDataInterface with no behavior: every lifecycle call and sendFrame does
 * nothing.
 */
package com.ixrerex.core.camera

import android.content.Context
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.scope.ScopeProviderInterface

internal class DefaultCameraData : CameraDataInterface {

    override fun init(
        context: Context,
        cameraDataSettingsModel: CameraDataSettingsModel,
        scopeProvider: ScopeProviderInterface
    ) {

    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun destroy() {

    }

    override fun sendFrame(frame: Frame) {

    }

    /**
     * Each read builds a fresh empty result, so getModel on it yields two blank CameraStatistics.
     */
    override val result: CameraDataResult
        get() = CameraDataResult()
}
