/*
 * Classifies one text string with ModelManager.f under the integrity-detect task and reports
 * whether its first output is a label other than "none". A throwable at either level is passed to
 * CrashShieldHandler and gives false, as does a CrashShieldHandler crashing flag on this object.
 */
package app.filter

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object IntegrityDetector {

    var enabled = false
    var loaded = false

    fun detectIntegrity(text: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }

        try {
            var result: String? = null
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    val dense_input = FloatArray(30)
                    for (i in dense_input.indices) {
                        dense_input[i] = 0f
                    }
                    val textArr = arrayOf(text)
                    // Sends a single row of 30 zero dense features with the one text; a null
                    // result or a null first entry becomes "none", so a result of [null] yields
                    // false.
                    val res = ModelManager.f(ModelManager.a_2.MTML_INTEGRITY_DETECT, arrayOf(dense_input), textArr)
                    if (res != null) {
                        result = res[0]
                        if (result == null) {
                            result = "none"
                        }
                    } else {
                        result = "none"
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, this)
                    return false
                }
            }
            return "none" != result

        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            return false
        }
    }

}
