// Stand-in for the ixrerex SDK's OpenGL renderer: no EGL/GPU here, so frames are not drawn; it keeps the output
// surfaces, the shader program and the shaders it is given.
package com.ixrerex.commons.camera.renderer.opengl

import android.view.Surface
import com.ixrerex.commons.camera.renderer.graphics.DynamicRange

class OpenGlRenderer {
    private var initialized = false
    private val outputSurfaces = mutableSetOf<Surface>()
    private var program: GlProgram? = null
    var shaders: Map<ShaderSlot, ShaderProvider> = emptyMap()
        private set

    fun init(dynamicRange: DynamicRange) {
        initialized = true
    }

    /** The input texture name; 0 (no texture) while no GL context exists. */
    fun getTextureName(): Int = 0

    fun registerOutputSurface(surface: Surface) {
        outputSurfaces += surface
    }

    fun unregisterOutputSurface(surface: Surface) {
        outputSurfaces -= surface
    }

    fun render(timestampNs: Long, transform: FloatArray, surface: Surface, onRender: ((GlProgram?) -> Unit)?) {
        if (!initialized || surface !in outputSurfaces) return
        onRender?.invoke(program)
    }

    fun enableProgram(enable: Boolean, onCreated: (GlProgram) -> Unit) {
        program = if (enable) GlProgram().also(onCreated) else null
    }

    fun setShader(dynamicRange: DynamicRange, shaders: Map<ShaderSlot, ShaderProvider>) {
        this.shaders = shaders
    }

    fun release() {
        outputSurfaces.clear()
        program = null
        initialized = false
    }
}
