/*
 * Wraps strings describing a camera connection check and builds them through a
 * CameraConnectionInterface from ServiceLocator, but only when enabled.
 */
package com.ixrerex.core.camera

import com.ixrerex.core.ServiceLocator
import java.io.Serializable

data class CameraConnectionData(val data: Array<String> = emptyArray()) : Serializable {

    /**
     * Arrays compare by reference by default, so equality and hashing go by element contents
     * instead: two instances with equal strings in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CameraConnectionData
        return data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    companion object {
        private fun createDefaultConnection(): CameraConnectionInterface {
            return DefaultCameraConnection()
        }

        /**
         * When disabled this returns null without calling ServiceLocator at all.
         */
        fun get(isEnabled: Boolean): CameraConnectionData? {
            return if (isEnabled) {
                ServiceLocator.getServiceImplementation(
                    CameraConnectionInterface::class.java,
                    ::createDefaultConnection
                ).get()
            } else {
                null
            }
        }
    }
}
