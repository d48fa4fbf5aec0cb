/*
 * Binds a property reference to one CameraXManager so callers can read and write its
 * hasHighResolutionSupport flag through generic get and set; set casts its argument to Boolean and
 * throws on any other type.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class HighResolutionSupportReference(manager : CameraXManager) : kotlin.jvm.internal.MutablePropertyReference0Impl(manager, CameraXManager::class.java,
    "hasHighResolutionSupport", "getHasHighResolutionSupport()Z", 0) {
    override fun set(value : Any?) {
        (receiver as CameraXManager).hasHighResolutionSupport = value as Boolean
    }

    override fun get() : Any? {
        return (receiver as CameraXManager).hasHighResolutionSupport
    }
}
