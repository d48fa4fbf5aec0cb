/*
 * Holds an EGL surface with its pixel width and height as a value whose equality, hash and text
 * all use those three fields.
 */
package com.ixrerex.commons.camera.renderer.surface

import android.opengl.EGLSurface

class EglOutputSurface(
    val eglSurface: EGLSurface,
    val width: Int,
    val height: Int
) : OutputSurface() {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is OutputSurface) {
            val that = other as EglOutputSurface
            return eglSurface == that.eglSurface && width == that.width && height == that.height
        }
        return false
    }

    /**
     * Folds the surface hash, width and height in that order with xor and multiplication by
     * 1000003, so equal values hash alike.
     */
    override fun hashCode(): Int =
        ((eglSurface.hashCode() xor 1000003) * 1000003 xor width) * 1000003 xor height

    override fun toString(): String =
        "OutputSurface{eglSurface=$eglSurface, width=$width, height=$height}"
}
