// Stand-in for the ixrerex SDK's list of API call classes that BackendModel never rate-limits; none are listed here.
package com.ixrerex.core.models

object ExcludedClasses {
    val classes: Set<Class<*>> = emptySet()
}
