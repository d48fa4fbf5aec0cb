@file:JvmName("RequestHeaders")

package com.zalnotix.module.core.utils

import config.AppConfig

/**
 * Required headers are always added, and optional ones only when present. "sign" is also skipped
 * when empty; the other optional values are sent even if empty.
 */
fun addCommonHeaders(builder: okhttp3.g_2.a_2) {
    AppConfig.getOrNull("Session-Token")?.let {
        builder.a("Session-Token", it)
    }
    builder.a("locale", AppConfig.get("locale"))
    builder.a("systemVersion", AppConfig.get("systemVersion"))
    builder.a("channel", AppConfig.get("channel"))
    AppConfig.getOrNull("Remember-Me-Token")?.let {
        builder.a("Remember-Me-Token", it)
    }
    AppConfig.getOrNull("DeviceUUID")?.let {
        builder.a("DeviceUUID", it)
    }
    AppConfig.getOrNull("deviceId")?.let {
        builder.a("deviceId", it)
    }
    AppConfig.getOrNull("deviceToken")?.let {
        builder.a("deviceToken", it)
    }
    AppConfig.getOrNull("sign")?.let {
        if (it.isNotEmpty()) builder.a("sign", it)
    }
    if (AppConfig.isLiteMode()) {
        var mode = AppConfig.getOrNull("appMode")
        // Lite mode always sends appMode, defaulting to "lite".
        if (mode.isNullOrEmpty()) mode = "lite"
        builder.a("appMode", mode)
    }
    AppConfig.getOrNull("appVersion")?.let {
        builder.a("appVersion", it)
    }
    builder.a("system", AppConfig.get("system"))
    builder.a("appIdentifier", AppConfig.get("appIdentifier"))
    builder.a("deviceName", AppConfig.get("deviceName"))
}

/**
 * "abc" gives "abc\n", and null gives "null\n".
 */
fun appendNewline(text: String?): String {
    return String.format("%s\n", text)
}
