/*
 * Always reports that window backends are unsupported, for any backend, including null.
 */
package window

import androidx.annotation.RestrictTo
import androidx.window.layout.adapter.WindowBackend

object WindowBackendSupport {

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun isSupported(backend: WindowBackend?): Boolean {
        return false
    }
}
