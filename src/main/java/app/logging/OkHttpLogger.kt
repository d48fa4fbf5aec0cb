/*
 * Sends each log message to OkHttp's platform logger at INFO level.
 */
package app.logging

import okhttp3.internal.platform.Platform

class OkHttpLogger : CategoryItemsPage.Logger {
    override fun log(message: String) {
        Platform.get().log(
            level = Platform.INFO,
            message = message
        )
    }
}
