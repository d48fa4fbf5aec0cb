/*
 * Gives callers a factory that builds the EGL-backed surface but returns it as the abstract type.
 */
package com.ixrerex.commons.camera.renderer.surface

import android.opengl.EGLSurface

abstract class OutputSurface {
    companion object {
        fun of(eglSurface: EGLSurface, width: Int, height: Int): OutputSurface {
            return EglOutputSurface(eglSurface, width, height)
        }
    }
}
