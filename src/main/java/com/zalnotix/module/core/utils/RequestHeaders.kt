/*
 * Fills an OkHttp request builder with the app's common headers, read from RequestHeaders, and
 * adds a small helper that appends a newline.
 */
@file:JvmName("RequestHeaders")

package com.zalnotix.module.core.utils

import app.appinfo.RequestHeaders
import okhttp3.Request

/**
 * Values from resolveHeader are added only when non-null, while getHeader values are always added.
 * addHeader appends, so calling this twice on one builder duplicates every header.
 */
fun addCommonHeaders(builder: Request.Builder) {
    RequestHeaders.resolveHeader("Session-Token")?.let {
        builder.addHeader("Session-Token", it)
    }
    builder.addHeader("locale", RequestHeaders.getHeader("locale"))
    builder.addHeader("systemVersion", RequestHeaders.getHeader("systemVersion"))
    builder.addHeader("channel", RequestHeaders.getHeader("channel"))
    RequestHeaders.resolveHeader("Remember-Me-Token")?.let {
        builder.addHeader("Remember-Me-Token", it)
    }
    RequestHeaders.resolveHeader("DeviceUUID")?.let {
        builder.addHeader("DeviceUUID", it)
    }
    RequestHeaders.resolveHeader("deviceId")?.let {
        builder.addHeader("deviceId", it)
    }
    RequestHeaders.resolveHeader("deviceToken")?.let {
        builder.addHeader("deviceToken", it)
    }
    RequestHeaders.resolveHeader("sign")?.let {
        if (it.isNotEmpty()) builder.addHeader("sign", it)
    }
    if (RequestHeaders.isLiteMode()) {
        var mode = RequestHeaders.resolveHeader("appMode")
        // In lite mode, a missing or empty appMode value falls back to "lite".
        if (mode.isNullOrEmpty()) mode = "lite"
        builder.addHeader("appMode", mode)
    }
    RequestHeaders.resolveHeader("appVersion")?.let {
        builder.addHeader("appVersion", it)
    }
    builder.addHeader("system", RequestHeaders.getHeader("system"))
    builder.addHeader("appIdentifier", RequestHeaders.getHeader("appIdentifier"))
    builder.addHeader("deviceName", RequestHeaders.getHeader("deviceName"))
}

fun appendNewline(text: String?): String {
    // A null text is formatted as "null\n".
    return String.format("%s\n", text)
}
