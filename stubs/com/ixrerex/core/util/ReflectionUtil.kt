// Stand-in for the ixrerex SDK's reflection helper (reads a declared field).
package com.ixrerex.core.util

object ReflectionUtil {
    /** The value of the field [name] declared by [type] on [target]; [force] makes it accessible first. */
    @JvmStatic
    fun getMember(type: Class<*>, name: String, target: Any?, force: Boolean): Any? =
        type.getDeclaredField(name).let {
            if (force) it.isAccessible = true
            it.get(target)
        }
}
