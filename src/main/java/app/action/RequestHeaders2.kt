/*
 * Adds the shared request headers to an OkHttp builder, reading each value from RequestHeaders;
 * HostPinger's pings carry them through this.
 */
package app.action

import app.appinfo.RequestHeaders
import okhttp3.Request

class RequestHeaders2 {
    companion object {
        /**
         * Appends a single newline, so "a" becomes "a\n".
         */
        fun String.withNewline(): String {
            return String.format("%s\n", this)
        }

        fun addCommonHeaders(builder: Request.Builder) {
            // Values from resolveHeader are added only when non-null, and "sign" only when
            // non-empty; addHeader appends rather than replaces, so calling this twice on one
            // builder sends each header twice.
            RequestHeaders.resolveHeader("Session-Token")?.run {
                builder.addHeader("Session-Token", this)
            }
            builder.addHeader("locale", RequestHeaders.getHeader("locale"))
            builder.addHeader("systemVersion", RequestHeaders.getHeader("systemVersion"))
            builder.addHeader("channel", RequestHeaders.getHeader("channel"))
            RequestHeaders.resolveHeader("Remember-Me-Token")?.run {
                builder.addHeader("Remember-Me-Token", this)
            }
            RequestHeaders.resolveHeader("deviceUUID")?.run {
                builder.addHeader("deviceUUID", this)
            }
            RequestHeaders.resolveHeader("deviceId")?.run {
                builder.addHeader("deviceId", this)
            }
            RequestHeaders.resolveHeader("deviceToken")?.run {
                builder.addHeader("deviceToken", this)
            }
            RequestHeaders.resolveHeader("sign").run {
                if (!this.isNullOrEmpty()) builder.addHeader("sign", this)
            }

            // When lite is supported appMode is always sent, falling back to "lite" when the
            // resolved value is null or empty.
            if (RequestHeaders.isLiteSupported()) {
                RequestHeaders.resolveHeader("appMode").run {
                    builder.addHeader("appMode", if (isNullOrEmpty()) "lite" else this)
                }
            }
            RequestHeaders.resolveHeader("appVersion")?.run {
                builder.addHeader("appVersion", this)
            }
            builder.addHeader("system", RequestHeaders.getHeader("system"))
            builder.addHeader("appIdentifier", RequestHeaders.getHeader("appIdentifier"))
            builder.addHeader("deviceName", RequestHeaders.getHeader("deviceName"))
        }
    }
}
