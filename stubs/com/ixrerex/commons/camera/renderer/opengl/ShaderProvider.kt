// Stand-in for the ixrerex SDK's fragment-shader source contract (CameraX's ShaderProvider form).
package com.ixrerex.commons.camera.renderer.opengl

interface ShaderProvider {
    fun createFragmentShader(samplerVarName: String, fragCoordsVarName: String): String? = null
}

enum class ShaderSlot { DEFAULT }
