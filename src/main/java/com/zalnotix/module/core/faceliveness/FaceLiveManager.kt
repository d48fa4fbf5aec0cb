/*
 * Keeps a single lazily created FaceLiveManager, built under a lock on the first getInstance call,
 * which holds a nullable web fragment callback and a liveness listener.
 */
package com.zalnotix.module.core.faceliveness

import com.zalnotix.module.core.web.WebFragment.WebFragmentCallback

class FaceLiveManager {

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceLiveManager()
        }

        fun getInstance(): FaceLiveManager {
            return sharedInstance
        }
    }

    var webFragment: WebFragmentCallback? = null

    var livenessListener: LivenessListener? = null
}
