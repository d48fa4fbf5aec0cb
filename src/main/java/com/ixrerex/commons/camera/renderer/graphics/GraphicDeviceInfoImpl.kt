/*
 * Immutable value holder behind GraphicDeviceInfo, created by GraphicDeviceInfoBuilder once it has
 * checked that all four strings are non-null; equality and hashing cover all four fields.
 */
package com.ixrerex.commons.camera.renderer.graphics

internal class GraphicDeviceInfoImpl(
    private val glVersion: String,
    private val eglVersion: String,
    private val glExtensions: String,
    private val eglExtensions: String
) : GraphicDeviceInfo() {
    override fun getGlVersion(): String {
        return glVersion
    }

    override fun getEglVersion(): String {
        return eglVersion
    }

    override fun getGlExtensions(): String {
        return glExtensions
    }

    override fun getEglExtensions(): String {
        return eglExtensions
    }

    override fun toString(): String {
        return "GraphicDeviceInfo{" +
                "glVersion=" + glVersion +
                ", eglVersion=" + eglVersion +
                ", glExtensions=" + glExtensions +
                ", eglExtensions=" + eglExtensions +
                '}'
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        // Compares against any GraphicDeviceInfo through its getters, not only instances of this
        // class.
        if (o is GraphicDeviceInfo) {
            return glVersion == o.getGlVersion() && eglVersion == o.getEglVersion() && glExtensions == o.getGlExtensions() && eglExtensions == o.getEglExtensions()
        }
        return false
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in by multiplying, then xor-ing, with Int overflow wrapping.
        // Because the fold depends on order, swapping two field values usually changes the hash.
        var h = 1
        h *= 1000003
        h = h xor glVersion.hashCode()
        h *= 1000003
        h = h xor eglVersion.hashCode()
        h *= 1000003
        h = h xor glExtensions.hashCode()
        h *= 1000003
        h = h xor eglExtensions.hashCode()
        return h
    }
}
