// Stand-in for the Fraud7 device/fraud-detection SDK's entry point (helpers.Fraud7Manager): no fraud service here, so setup only keeps the application context and its two keys.
package helpers

import android.content.Context

object Fraud7Manager {
    private var appContext: Context? = null

    @JvmStatic
    fun setup(context: Context, apiKey: String, userId: String) {
        appContext = context.applicationContext
    }
}
