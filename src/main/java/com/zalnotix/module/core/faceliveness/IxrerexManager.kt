/*
 * Keeps a single lazily created IxrerexManager, built under a lock on the first getInstance call,
 * which holds a nullable web fragment callback and a map of activity result launchers.
 */
package com.zalnotix.module.core.faceliveness

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zalnotix.module.core.web.WebFragment.WebFragmentCallback

class IxrerexManager {
    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IxrerexManager()
        }

        fun getInstance(): IxrerexManager {
            return sharedInstance
        }
    }

    /**
     * The map keeps insertion order, is keyed by string, and may hold null launchers.
     */
    val launchers: MutableMap<String, ActivityResultLauncher<Intent>?> = LinkedHashMap()

    var webFragment: WebFragmentCallback? = null
}
