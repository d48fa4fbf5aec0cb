package com.zalnotix.module.core.faceliveness

import com.zalnotix.module.core.web.WebFragment.WebFragmentCallback

class FaceLiveManager {

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceLiveManager()
        }

        fun getInstance(): FaceLiveManager {
            return instance
        }
    }

    var webFragment: WebFragmentCallback? = null

    var livenessListener: LivenessListener? = null
}
