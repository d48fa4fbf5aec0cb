package com.ixrerex.commons.camera.renderer.graphics

/** Graphic device related information.  */
abstract class GraphicDeviceInfo {
    companion object {
        /** Creates a GraphicDeviceInfo.Builder instance with default values.  */
        fun builder(): Builder {
            // Every property gets a default here, so build() succeeds even if no setter is called
            // afterwards.
            return GraphicDeviceInfoBuilder()
                .setGlVersion("0.0")
                .setEglVersion("0.0")
                .setGlExtensions("")
                .setEglExtensions("")
        }
    }

    /** The GL_VERSION string.  */
    abstract fun getGlVersion(): String

    /** The EGL_VERSION string.  */
    abstract fun getEglVersion(): String

    /** The GL_EXTENSION list.  */
    abstract fun getGlExtensions(): String

    /** The EGL_EXTENSION list.  */
    abstract fun getEglExtensions(): String?

    /** The builder of [GraphicDeviceInfo].  */
    abstract class Builder {
        /** Sets the `glVersion` and returns this builder instance.  */
        abstract fun setGlVersion(glVersion: String?): Builder

        /** Sets the `eglVersion` and returns this builder instance.  */
        abstract fun setEglVersion(eglVersion: String?): Builder

        /** Sets the `glExtensions` and returns this builder instance.  */
        abstract fun setGlExtensions(glExtensions: String?): Builder

        /** Sets the `eglExtensions` and returns this builder instance.  */
        abstract fun setEglExtensions(eglExtensions: String?): Builder

        // Throws IllegalStateException if any property is null.
        abstract fun build(): GraphicDeviceInfo
    }
}

/**
 * Setters accept null; only build() rejects it.
 */
internal class GraphicDeviceInfoBuilder : GraphicDeviceInfo.Builder() {
    private var getGlVersionResult: String? = null

    private var getEglVersionResult: String? = null

    private var getGlExtensionsResult: String? = null

    private var getEglExtensionsResult: String? = null

    override fun setGlVersion(glVersion: String?): GraphicDeviceInfo.Builder {
        getGlVersionResult = glVersion
        return this
    }

    override fun setEglVersion(eglVersion: String?): GraphicDeviceInfo.Builder {
        getEglVersionResult = eglVersion
        return this
    }

    override fun setGlExtensions(glExtensions: String?): GraphicDeviceInfo.Builder {
        getGlExtensionsResult = glExtensions
        return this
    }

    override fun setEglExtensions(eglExtensions: String?): GraphicDeviceInfo.Builder {
        getEglExtensionsResult = eglExtensions
        return this
    }

    override fun build(): GraphicDeviceInfo {
        // Lists each null property with a leading space; empty means all are set. With glVersion
        // and eglExtensions null the message is "Missing required properties: glVersion
        // eglExtensions".
        val missing = (if (getGlVersionResult == null) " glVersion" else "") +
                (if (getEglVersionResult == null) " eglVersion" else "") +
                (if (getGlExtensionsResult == null) " glExtensions" else "") +
                (if (getEglExtensionsResult == null) " eglExtensions" else "")
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The check above guarantees none of the four is null here.
        return GraphicDeviceInfoImpl(
            getGlVersionResult!!,
            getEglVersionResult!!,
            getGlExtensionsResult!!,
            getEglExtensionsResult!!
        )
    }
}
