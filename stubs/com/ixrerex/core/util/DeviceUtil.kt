// Stand-in for the ixrerex SDK's device helpers (debug build, animations, talkback, installation id).
@file:JvmName("DeviceUtilKt")

package com.ixrerex.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import java.util.UUID

class DeviceUtil {
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun areAnimationsEnabled(context: Context?): Boolean = context != null &&
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    fun isTalkbackEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true

    /** A random id made on first use and kept in the SDK's preferences. */
    fun installationId(context: Context): String {
        val prefs = context.getSharedPreferences("ixrerex_device", Context.MODE_PRIVATE)
        return prefs.getString("installationId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("installationId", it).apply() }
    }
}

val deviceUtil: DeviceUtil = DeviceUtil()
