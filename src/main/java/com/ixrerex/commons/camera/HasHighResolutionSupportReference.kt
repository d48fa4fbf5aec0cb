/*
 * Bound mutable property reference to a Camera1Manager's hasHighResolutionSupport, so callers can
 * read and write that property generically; set casts the value to Boolean? and lets null through.
 */
package com.ixrerex.commons.camera

import kotlin.jvm.internal.MutablePropertyReference0Impl

class HasHighResolutionSupportReference(manager: Camera1Manager) : MutablePropertyReference0Impl(
    manager, Camera1Manager::class.java, "hasHighResolutionSupport", "getHasHighResolutionSupport()Z", 0
) {
    override fun get(): Any? {
        return (this.receiver as Camera1Manager).hasHighResolutionSupport
    }

    override fun set(value: Any?) {
        (this.receiver as Camera1Manager).hasHighResolutionSupport = value as Boolean?
    }
}
