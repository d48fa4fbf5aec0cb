package app.action

import app.appinfo.RequestHeaders
import okhttp3.Request

class RequestHeaders2 {
    companion object {
        fun String.withNewline(): String {
            return String.format("%s\n", this)
        }

        fun addCommonHeaders(builder: Request.Builder) {
            RequestHeaders.resolveHeader("Session-Token")?.run {
                builder.a("Session-Token", this)
            }
            builder.a("locale", RequestHeaders.getHeader("locale"))
            builder.a("systemVersion", RequestHeaders.getHeader("systemVersion"))
            builder.a("channel", RequestHeaders.getHeader("channel"))
            RequestHeaders.resolveHeader("Remember-Me-Token")?.run {
                builder.a("Remember-Me-Token", this)
            }
            RequestHeaders.resolveHeader("deviceUUID")?.run {
                builder.a("deviceUUID", this)
            }
            RequestHeaders.resolveHeader("deviceId")?.run {
                builder.a("deviceId", this)
            }
            RequestHeaders.resolveHeader("deviceToken")?.run {
                builder.a("deviceToken", this)
            }
            RequestHeaders.resolveHeader("sign").run {
                if (!this.isNullOrEmpty()) builder.a("sign", this)
            }

            if (RequestHeaders.isLiteSupported()) {
                RequestHeaders.resolveHeader("appMode").run {
                    builder.a("appMode", if (isNullOrEmpty()) "lite" else this)
                }
            }
            RequestHeaders.resolveHeader("appVersion")?.run {
                builder.a("appVersion", this)
            }
            builder.a("system", RequestHeaders.getHeader("system"))
            builder.a("appIdentifier", RequestHeaders.getHeader("appIdentifier"))
            builder.a("deviceName", RequestHeaders.getHeader("deviceName"))
        }
    }
}
