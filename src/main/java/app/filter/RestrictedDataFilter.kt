/*
 * Removes every key in restrictedKeys from a Bundle while enabled is true. loadRestrictedKeys
 * replaces that set from g.g applied to a value taken from the object c_2.k returns. Until the set
 * is filled, it starts empty and filterBundle removes nothing. Both methods hand throwables to
 * CrashShieldHandler and return without rethrowing.
 */
package app.filter

import android.os.Bundle
import com.facebook.a_2
import com.facebook.internal.c_2
import com.facebook.internal.g
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object RestrictedDataFilter {
    var enabled = false
    var restrictedKeys: HashSet<String>? = HashSet()

    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (CrashShieldHandler.isObjectCrashing(RestrictedDataFilter::class.java)) {
            return
        }
        try {
            if (enabled && bundle != null) {
                for (key in restrictedKeys!!) {
                    bundle.remove(key)
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, RestrictedDataFilter::class.java)
        }
    }

    fun loadRestrictedKeys() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings =
                c_2.k(a_2.b(), false)
            if (appSettings != null) {
                val v = appSettings.v
                var hashSet: HashSet<String>? = null
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        var keys: HashSet<String>?
                        try {
                            // A null from g.g, or any Exception it throws, becomes an empty set,
                            // so no bundle keys would be removed.
                            keys = g.g(v)
                            if (keys == null) {
                                keys = HashSet()
                            }
                        } catch (e: Exception) {
                            keys = HashSet()
                        }
                        hashSet = keys
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, this)
                    }
                }
                // Assigned only when appSettings is non-null; otherwise the keys loaded earlier
                // stay in place.
                restrictedKeys = hashSet
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

}
