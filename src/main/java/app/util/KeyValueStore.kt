/*
 * Stores and reads typed values in one of two MMKV instances, and separately clears the app's
 * launcher badge on several device brands. Every storage helper goes through getStore or reads
 * mainStore directly, so both fields must be assigned before use; while the chosen one is null,
 * reads return their default and writes return false. putObject and getObject are a pair:
 * putObject writes a type header, a kind marker and Gson JSON into one string, and getObject hands
 * that string to TypedValueParser and TypedValueDecoder to rebuild the object. updateAppBadge uses
 * no stored state and only sends brand-specific broadcasts or content-provider calls with a count
 * of zero.
 */
package app.util

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import android.app.Activity
import com.tencent.mmkv.MMKV
import typedvalue.TypedValueDecoder
import typedvalue.TypedValueParser

/**
 * Thin wrapper around two MMKV instances (main and secondary) providing
 * typed get/put helpers.
 */
object KeyValueStore {
    /**
     * Used by getStore(false) and read directly by getObject, getString, putObject and putString;
     * while it is null those helpers return their default, "" or false, and nothing is written.
     */
    @JvmField
    var mainStore: MMKV? = null
    /**
     * Reached only when useAltStore is true, through getBooleanOr, getIntValue, getLongValue,
     * putBoolean, putInt and putLong.
     */
    @JvmField
    var altStore: MMKV? = null

    /** True when [key] exists in the main store. */
    @JvmStatic
    fun containsKey(key: String?): Boolean {
        // Checks only the main store, so a false result does not tell an absent key apart from an
        // unassigned store.
        getStore(false)?.let {
            return it.containsKey(key)
        }
        return false
    }

    /** Retrieves a boolean from the main store, defaulting to false. */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        // Goes through getBooleanFlag to getBooleanOr with default false and the main store.
        return getBooleanFlag(key)
    }

    /** Retrieves a boolean, returning [defaultValue] when absent or store unavailable. */
    @JvmStatic
    fun getBooleanOr(key: String?, defaultValue: Boolean, useAltStore: Boolean): Boolean {
        getStore(useAltStore)?.let {
            // decodeBool returns defaultValue when the key is absent, so both the missing-key and
            // missing-store cases yield the same value.
            return it.decodeBool(key, defaultValue)
        }
        return defaultValue
    }

    /** Retrieves a boolean from the main store, defaulting to [defaultValue]. */
    @JvmStatic
    @JvmOverloads
    fun getBooleanFlag(key: String?, defaultValue: Boolean=false): Boolean {
        return getBooleanOr(key, defaultValue, false)
    }

    /** Reads an int value for [key] from the chosen store or returns [defaultValue]. */
    @JvmStatic
    fun getIntValue(defaultValue: Int, key: String?, useAltStore: Boolean): Int {
        // The default comes first here, while putInt takes the value first; callers must keep the
        // argument order straight.
        getStore(useAltStore)?.let {
            return it.decodeInt(key, defaultValue)
        }
        return defaultValue
    }

    /** Reads a long value for [key] from the chosen store or returns [defaultValue]. */
    @JvmStatic
    fun getLongValue(defaultValue: Long, key: String?, useAltStore: Boolean): Long {
        getStore(useAltStore)?.let {
            return it.decodeLong(key, defaultValue)
        }
        return defaultValue
    }

    /** Selects the secondary store when [useAltStore] is set, otherwise the main one. */
    @JvmStatic
    fun getStore(useAltStore: Boolean): MMKV? {
        // Only helpers taking a useAltStore parameter can reach altStore; all others use the main
        // store.
        if (useAltStore) {
            return altStore
        }
        return mainStore
    }

    /** Reads an object written by [putObject], or returns [defaultValue] when missing or unreadable. */
    @JvmStatic
    @JvmOverloads
    fun getObject(key: String?, defaultValue: Any? = null): Any? {
        // This must match the separator written by putObject. Only the main store is read, and an
        // empty or missing value, empty content or any parse failure yields defaultValue.
        val searchKey = "->"
        // The elvis turns both a null store and a null decode into "", so decrypt is never null
        // here and an empty result skips parsing and returns defaultValue.
        val decrypt = mainStore?.decodeString(key, "")?:""
        if (decrypt!!.isNotEmpty()) {
            try {
                // The raw stored string and the same separator putObject used are handed to the
                // parser; decoding runs only when the parsed content is non-empty.
                val parsed = TypedValueParser.parse(decrypt, searchKey)
                val content = parsed.content
                if (content != null && content.isNotEmpty()) {
                    val decoder = TypedValueDecoder()
                    // A fresh Gson is created for every read and given to the decoder before
                    // decode.
                    decoder.gson = Gson()
                    return decoder.decode(parsed)
                }
            } catch (e: Exception) {
                // Any exception from parsing or decoding is swallowed and turned into
                // defaultValue.
                return defaultValue
            }
        }
        return defaultValue
    }

    /** Fetches a string from the main store; empty string when the store is unavailable. */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String =""): String {
        // With a store present, an absent key yields defaultValue; with mainStore null the result
        // is "" even when a different default was passed.
        return mainStore?.decodeString(key, defaultValue)?:""
    }

    /** Returns the stored view symbols or null if not set. */
    @JvmStatic
    fun getViewSymbols(): Set<String>? {
        // Reads the fixed key "view_symbols" from the main store; null covers both an unassigned
        // store and a key with no stored set.
        getStore(false)?.let { mMKV ->
            mMKV.decodeStringSet("view_symbols", null)?.let { set ->
                return set
            }
        }
        return null
    }

    /** Stores a boolean in the chosen store. */
    @JvmStatic
    fun putBoolean(key: String?, value: Boolean, useAltStore: Boolean): Boolean {
        // The result is whatever MMKV encode reports, or false when the chosen store is null.
        getStore(useAltStore)?.let { mMKV ->
            return mMKV.encode(key, value)
        }
        return false
    }

    /** Stores a float in the main store. */
    @JvmStatic
    fun putFloat(value: Float, key: String?): Boolean {
        // Writes only to the main store; there is no useAltStore choice for floats.
        getStore(false)?.let {
            return it.encode(key, value)
        }
        return false
    }

    /** Stores an int under [key] in the chosen store. */
    @JvmStatic
    fun putInt(value: Int, key: String?, useAltStore: Boolean): Boolean {
        getStore(useAltStore)?.let {
            return it.encode(key, value)
        }
        return false
    }

    /** Stores a long under [key] in the chosen store. */
    @JvmStatic
    fun putLong(value: Long, key: String?, useAltStore: Boolean): Boolean {
        getStore(useAltStore)?.let {
            return it.encode(key, value)
        }
        return false
    }

    /** Stores [value] as JSON, prefixed with its element type names and a kind marker. Enums are not stored. */
    @JvmStatic
    fun putObject(value: Any?, key: String): Boolean {
        val separator = "->"
        // Enum constants with their own bodies have an anonymous subclass for which isEnum is
        // false, so the isAssignableFrom check is needed to reject them too; null is rejected as
        // well, and in both cases false is returned with nothing written.
        if (value != null && !value::class.java.isEnum && !Enum::class.java.isAssignableFrom(value::class.java)) {
            // The JSON is built first and appended after the header, so the header never depends
            // on the serialized text.
            val encrypt = Gson().toJson(value)
            // type is the header holding element class names and elemType the kind marker: 1 for a
            // list, 2 for a map, 3 for a set, 0 for anything else; List is tested before Map and
            // Set.
            val (type, elemType) = when {
                // List
                MutableList::class.java.isAssignableFrom(value::class.java) -> {
                    val list = value as List<*>
                    // Only the first element's class is recorded, and an empty list records "".
                    // Example: listOf("a") gives type "java.lang.String->" and marker "1".
                    val elementType = if (list.isNotEmpty()) list[0]!!::class.java.name else ""
                    elementType + separator to "1"
                }
                // Map
                MutableMap::class.java.isAssignableFrom(value::class.java) -> {
                    val map = value as MutableMap<*, *>
                    val (keyType, valueType) =
                        if (map.isNotEmpty()) {
                            val entry = map.iterator().next()
                            // The class names of the first entry's key and value stand for the
                            // whole map.
                            entry.key!!::class.java.name to entry.value!!::class.java.name
                        } else "" to ""
                    // Example: mapOf(1 to "x") gives "java.lang.Integer->java.lang.String" paired
                    // with "2".
                    keyType + separator + valueType to "2"
                }
                // Set
                MutableSet::class.java.isAssignableFrom(value::class.java) -> {
                    val set = value as MutableSet<*>
                    // The element recorded is whichever one the set's iterator yields first, which
                    // depends on the set's ordering.
                    val elementType = if (set.isNotEmpty()) set.iterator().next()!!::class.java.name else ""
                    elementType + separator to "3"
                }
                // fallback
                else -> value::class.java.name + separator to "0"
            }
            // Examples: the string "hi" becomes java.lang.String->->0@"hi", and listOf("a")
            // becomes java.lang.String->->1@["a"], because the list header already ends with the
            // separator.
            val saveKey = type+separator + elemType+"@"+encrypt
            // Written only to the main store; false when mainStore is null.
            return mainStore?.encode(key,saveKey ) ?: false
        }
        return false
    }

    /** Persist a plain string value to the main store. */
    @JvmStatic
    fun putString(key: String?, value: String?): Boolean {
        return mainStore?.encode(key, value) ?: false
    }

    /** Removes a key from the main store. */
    @JvmStatic
    fun removeKey(key: String?) {
        getStore(false)?.let {
            // Removes the key only from the main store, so an entry in altStore stays.
            it.removeValueForKey(key)
        }
    }

    /**
     * Clears the launcher badge count on supported brands.
     */
    @JvmStatic
    fun updateAppBadge(mainActivity: Activity) {
        TrackLog.d(
            "BRAND",
            Build.BRAND
        )
        // The brand is matched in lower case; any brand not listed falls to the empty branch and
        // nothing is sent.
        when (Build.BRAND.lowercase()) {
            "huawei", "honor" -> {
                var name=""
                // The launcher activity's class name comes from the package's launch intent; with
                // no intent or component the name stays empty and the method returns without
                // calling the provider.
                try {
                    var intent =  mainActivity.packageManager
                        .getLaunchIntentForPackage(mainActivity.packageName)
                    intent?.component?.let{
                        name=it.className
                    }
                    if (TextUtils.isEmpty(name)) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("package", mainActivity.packageName)
                    bundle.putString("class", name)
                    bundle.putInt(
                        "badgenumber",
                        0
                    )
                    // Asks the launcher provider to run "change_badge" with the package, the class
                    // and a count of 0; any exception is printed and the method returns.
                    mainActivity.contentResolver.call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge",
                        null as String?,
                        bundle
                    )
                    return
                }  catch (e2: Exception) {
                    e2.printStackTrace()
                    return
                }
            }
            "samsung" -> {
                try {
                    val launchIntent =  mainActivity.packageManager
                        .getLaunchIntentForPackage(mainActivity.packageName)
                    var name = ""
                    launchIntent?.component?.let {
                        name = it.className
                    }
                    if (TextUtils.isEmpty(name)) {
                        return
                    }
                    // Broadcasts a count of 0 along with the package and launcher class resolved
                    // above.
                    val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                    intent.putExtra(
                        "badge_count",
                        0
                    )
                    intent.putExtra(
                        "badge_count_package_name",
                        mainActivity.packageName
                    )
                    intent.putExtra(
                        "badge_count_class_name",
                        name
                    )
                    mainActivity.sendBroadcast(intent)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            "lenovo" -> {
                try {
                    // Unlike the other branches, no launcher class is needed; an empty shortcut id
                    // list and a count of 0 go to the badge provider.
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "app_shortcut_custom_id",
                        ArrayList<String?>()
                    )
                    bundle.putInt(
                        "app_badge_count",
                        0
                    )
                    val parse = Uri.parse("content://com.android.badge/badge")
                    mainActivity.contentResolver.call(
                        parse,
                        "setAppBadgeCount",
                        null as String?,
                        bundle
                    )
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }
            "vivo" -> {
                var name: String = ""
                try {
                    val launchIntent =  mainActivity.packageManager
                        .getLaunchIntentForPackage(mainActivity.packageName)
                    // Same lookup as the other branches: a missing launch intent or component
                    // leaves name empty and returns early.
                    var componentName: ComponentName? = null
                    launchIntent?.let {
                        componentName=launchIntent.component
                    }
                    if ( componentName!=null ) {
                        name= componentName!!.className
                    }
                    if (TextUtils.isEmpty(name)) {
                        return
                    }
                    val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                    intent.putExtra(
                        "packageName",
                        mainActivity.packageName
                    )
                    intent.putExtra(
                        "className",
                        name
                    )
                    intent.putExtra("notificationNum", 0)
                    mainActivity.sendBroadcast(intent)
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
            }
            "htc" -> {
                // HTC needs the whole ComponentName, because the first broadcast carries its short
                // flattened form and the second carries its package.
                try {
                    val launchIntent =  mainActivity.packageManager
                        .getLaunchIntentForPackage(mainActivity.packageName)
                    var component: ComponentName? = null
                    launchIntent?.let{
                        if (it.component!=null) { component = it.component
                        }
                    }

                    if (component  == null) {
                        return
                    }
                    val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                    intent.putExtra(
                        "com.htc.launcher.extra.COMPONENT",
                        component!!.flattenToShortString()
                    )
                    intent.putExtra("com.htc.launcher.extra.COUNT", 0)
                    mainActivity.sendBroadcast(intent)
                    val shortcutIntent = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                    shortcutIntent.putExtra(
                        "packagename",
                        component!!.packageName
                    )
                    shortcutIntent.putExtra("count", 0)
                    mainActivity.sendBroadcast(shortcutIntent)
                } catch (e5: Exception) {
                    e5.printStackTrace()
                }
            }
            "oppo" -> {
                // The bundle is built outside the try, so the fallback path makes its own bundle
                // rather than reusing this one.
                val bundle = Bundle()
                bundle.putInt(
                    "app_badge_count",
                    0
                )
                try {
                    // The first attempt passes "0" as the string argument; only an exception here
                    // leads to the fallback.
                    mainActivity.contentResolver.call(
                        Uri.parse("content://com.android.badge/badge"),
                        "setAppBadgeCount",
                        0.toString(),
                        bundle
                    )
                } catch (e6: Exception) {
                    e6.printStackTrace()
                    // Fall back to the OPPO broadcast, then to the provider call without an argument
                    try {
                        val intent = Intent("com.oppo.unsettledevent")
                        intent.putExtra(
                            "packageName",
                            mainActivity.packageName
                        )
                        intent.putExtra("number", 0)
                        intent.putExtra("upgradeNumber", 0)
                        // The broadcast is sent only if at least one receiver resolves for it;
                        // otherwise the provider call is retried with a null argument.
                        val queryBroadcastReceivers =
                            mainActivity.packageManager
                                .queryBroadcastReceivers(
                                    intent,
                                    0
                                )
                        if (queryBroadcastReceivers != null && queryBroadcastReceivers.size > 0) {
                            mainActivity.sendBroadcast(intent)
                        } else {
                            // A new bundle with the same zero count is used for the retry; a
                            // failure here is also only printed.
                            val retryBundle = Bundle()
                            retryBundle.putInt("app_badge_count", 0)
                            mainActivity.contentResolver.call(
                                Uri.parse("content://com.android.badge/badge"),
                                "setAppBadgeCount",
                                null as String?,
                                retryBundle
                            )
                        }
                    } catch (e7: Exception) {
                        e7.printStackTrace()
                    }
                }
            }
            else -> {}
        }
    }


}
