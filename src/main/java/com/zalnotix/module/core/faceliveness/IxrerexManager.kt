package com.zalnotix.module.core.faceliveness

import com.zalnotix.module.core.web.WebFragment.WebFragmentCallback

class IxrerexManager {
    companion object {
        /**
         * Single instance, created once on the first getInstance call under a lock.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IxrerexManager()
        }

        fun getInstance(): IxrerexManager {
            return instance
        }
    }

    private val cache: MutableMap<Any?, Any?> = LinkedHashMap()

    var webFragment: WebFragmentCallback? = null
}
