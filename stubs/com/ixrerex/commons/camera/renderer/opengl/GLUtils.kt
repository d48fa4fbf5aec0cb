// Stand-in for the ixrerex SDK's GL program handle (no GPU here: the uniforms are only kept for the next draw).
package com.ixrerex.commons.camera.renderer.opengl

typealias GlProgram = GLUtils.Program2D

object GLUtils {
    open class Program2D {
        var blurriness = 0f
            private set
        var resolution = intArrayOf(0, 0)
            private set
        var saturation = 1f
            private set
        var flip = 0
            private set

        fun setBlurriness(value: Float) { blurriness = value }
        fun setResolution(width: Int, height: Int) { resolution = intArrayOf(width, height) }
        fun setSaturation(value: Float) { saturation = value }
        fun setFlip(value: Int) { flip = value }
    }
}
