/*
 * Wraps two MMKV stores with typed read and write helpers, and a multiProcess flag picks which
 * store each call uses. Every accessor goes through selectStore, so the two store fields must be
 * assigned before any value persists. Until then, reads fall back to a default and writes are
 * dropped, with false returned where the write reports a result. Some overloads take the default
 * first and the key second, so parameter order tells them apart. A separate routine resets the
 * launcher badge to zero, using a provider call or broadcast chosen by matching Build.BRAND.
 */
package com.zalnotix.module.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * Both store references are public mutable fields, so any caller can swap the store that every
 * helper reads and writes.
 */
object MmkvUtils {
    /**
     * Used when multiProcess is false, and by every helper that has no flag parameter.
     */
    @JvmField
    var defaultStore: MMKV? = null
    /**
     * Used only when multiProcess is true.
     */
    @JvmField
    var secondaryStore: MMKV? = null

    @JvmStatic
    fun selectStore(multiProcess: Boolean): MMKV? = if (multiProcess) secondaryStore else defaultStore

    /**
     * Checks only the default store, and a null store reports the key as absent.
     */
    @JvmStatic
    fun containsKey(key: String): Boolean {
        return selectStore(false)?.containsKey(key) ?: false
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, multiProcess: Boolean): Boolean {
        return selectStore(multiProcess)?.decodeBool(key, defaultValue) ?: defaultValue
    }

    /**
     * Named arguments make this call bind to the default-first overload below, so the read comes
     * from the default store.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return getInt(key = key, defaultValue = defaultValue, multiProcess = false)
    }

    @JvmStatic
    fun getInt(defaultValue: Int, key: String, multiProcess: Boolean): Int {
        return selectStore(multiProcess)?.decodeInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getLong(defaultValue: Long, key: String, multiProcess: Boolean): Long {
        return selectStore(multiProcess)?.decodeLong(key, defaultValue) ?: defaultValue
    }

    /**
     * Always reads from the default store.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String {
        return selectStore(false)?.decodeString(key, defaultValue) ?: ""
    }

    /**
     * Stores true under the key in the default store and discards the success flag that putBoolean
     * returns.
     */
    @JvmStatic
    fun setTrue(key: String) {
        putBoolean(key, true, false)
    }

    /**
     * Returns MMKV's encode result, or false when the chosen store is null, so false covers both a
     * failed write and an unset store.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean, multiProcess: Boolean): Boolean {
        return selectStore(multiProcess)?.encode(key, value) ?: false
    }

    @JvmStatic
    fun putInt(value: Int, key: String, multiProcess: Boolean): Boolean {
        return selectStore(multiProcess)?.encode(key, value) ?: false
    }

    @JvmStatic
    fun putLong(value: Long, key: String, multiProcess: Boolean): Boolean {
        return selectStore(multiProcess)?.encode(key, value) ?: false
    }

    /**
     * Writes to the default store, passes a null value straight to encode, and returns nothing.
     */
    @JvmStatic
    fun putString(key: String, value: String?) {
        selectStore(false)?.encode(key, value)
    }

    /**
     * These are bit masks read by getBooleanWithFlags, which only tests bit 2 of the flags.
     */
    private const val FIELD_AND_FLAG_MULTI_PROCESS = 2
    private const val FIELD_MASK = 6
    private const val TRUE_FIELD_MASK = 4

    /**
     * If bit 2 of flags is clear, the caller's defaultValue is used; if it is set, the default is
     * forced to false. The read always goes to the default store.
     */
    @JvmStatic
    fun getBooleanWithFlags(flags: Int, key: String, defaultValue: Boolean) : Boolean {
        return getBoolean(key, ((flags and FIELD_AND_FLAG_MULTI_PROCESS == 0) && defaultValue), false)
    }

    /**
     * FIELD_MASK is 6, and 6 and 2 gives 2, so the default becomes false.
     */
    @JvmStatic
    fun getBooleanQuiet(key: String): Boolean {
        return getBooleanWithFlags(FIELD_MASK, key, false)
    }
    /**
     * TRUE_FIELD_MASK is 4, and 4 and 2 gives 0, so defaultValue passes through; it is false here,
     * so a missing key also reads as false.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return getBooleanWithFlags(TRUE_FIELD_MASK, key, false)
    }

    /**
     * Resets the app's launcher badge to zero. A null context or an unlisted brand does nothing,
     * and each brand branch catches Exception and prints its stack trace instead of rethrowing.
     */
    @JvmStatic
    fun updateBadgeCount(context: Context?) {
        if (context == null) {
            return
        }
        val brand = Build.BRAND
        TrackLog.d("BRAND", brand)
        // The brand is lowercased before matching, so the comparison ignores case.
        when (brand.lowercase(Locale.getDefault())) {
            "huawei", "honor" -> try {
                // The launcher activity's class name identifies the badge target, and without one
                // the method returns before calling the provider.
                val launchIntentForPackage =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                val className = launchIntentForPackage?.component?.className.orEmpty()
                if (TextUtils.isEmpty(className)) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("package", context.packageName)
                bundle.putString("class", className)
                bundle.putInt("badgenumber", 0)
                // Calls the launcher settings provider with the package, the class and a badge
                // count of 0.
                context.contentResolver.call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge",
                    null, bundle
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "oppo" -> try {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", 0)
                // First attempt passes the count both in the bundle and as the string argument.
                // Success returns at once, so the fallback below runs only after an exception.
                context.contentResolver.call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    0.toString(),
                    bundle
                )
                return
            } catch (e: Exception) {
                e.printStackTrace()
                // The fallback broadcasts only when some receiver is registered for the action;
                // otherwise it retries the provider call with a null argument.
                try {
                    val intent = Intent("com.oppo.unsettledevent")
                    intent.putExtra("packageName", context.packageName)
                    intent.putExtra("number", 0)
                    intent.putExtra("upgradeNumber", 0)
                    val receivers =
                        context.packageManager.queryBroadcastReceivers(intent, 0)
                    if (receivers != null && receivers.size > 0) {
                        context.sendBroadcast(intent)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("app_badge_count", 0)
                        context.contentResolver.call(
                            Uri.parse("content://com.android.badge/badge"),
                            "setAppBadgeCount",
                            null,
                            bundle
                        )
                    }
                    // The branch also returns after the fallback, and if the fallback throws, its
                    // stack trace is printed and the branch ends.
                    return
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            "vivo" -> try {
                val launchIntentForPackage =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                // As in the Samsung branch, the broadcast is skipped without notice when no
                // launcher class name is found.
                val className = launchIntentForPackage?.component?.className.orEmpty()
                if (!TextUtils.isEmpty(className)) {
                    val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                    intent.putExtra(
                        "packageName",
                        context.packageName
                    ) // 包名
                    intent.putExtra("className", className) // 包名 + 类名
                    intent.putExtra("notificationNum", 0) // 消息数
                    context.sendBroadcast(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "samsung" -> try {
                val launchIntentForPackage = context.packageManager
                    .getLaunchIntentForPackage(context.packageName)
                val className = launchIntentForPackage?.component?.className.orEmpty()
                if (!TextUtils.isEmpty(className)) {
                    val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                    intent.putExtra(
                        "badge_count",
                        0
                    )
                    intent.putExtra(
                        "badge_count_package_name",
                        context.packageName
                    ) // 包名
                    intent.putExtra(
                        "badge_count_class_name",
                        className
                    )
                    context.sendBroadcast(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "lenovo" -> try {
                // Needs no class name: sends an empty shortcut-id list and a count of 0 to the
                // badge provider.
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "app_shortcut_custom_id",
                    ArrayList()
                )
                bundle.putInt("app_badge_count", 0)
                val uri = Uri.parse("content://com.android.badge/badge")
                context.contentResolver.call(uri, "setAppBadgeCount", null, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "htc" -> try {
                val launchIntentForPackage: Intent? =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                // One broadcast sets the notification count using the flattened component, and a
                // second one updates the shortcut count by package name.
                val cn = launchIntentForPackage?.component
                if (cn != null) {
                    val intent: Intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                    intent.putExtra(
                        "com.htc.launcher.extra.COMPONENT",
                        cn.flattenToShortString()
                    )
                    intent.putExtra("com.htc.launcher.extra.COUNT", 0 )
                    context.sendBroadcast(intent)
                    val intentUpdateShortCut: Intent =
                        Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                    intentUpdateShortCut.putExtra("packagename", cn.packageName)
                    intentUpdateShortCut.putExtra("count", 0)
                    context.sendBroadcast(intentUpdateShortCut)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> return
        }
    }
}
