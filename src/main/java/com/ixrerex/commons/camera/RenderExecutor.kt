// Written for the vendored SDK copy: stands in for the ixrerex SDK's texture-view renderer: a CameraRenderer that makes the input texture for a view.
package com.ixrerex.commons.camera

import android.graphics.SurfaceTexture
import com.ixrerex.commons.camera.renderer.CameraRenderer

class RenderExecutor : CameraRenderer() {
    fun createSurfaceTexture(width: Int, height: Int): SurfaceTexture =
        SurfaceTexture(getTextureName()).also {
            it.setDefaultBufferSize(width, height)
            registerInputSurface(it)
        }
}
