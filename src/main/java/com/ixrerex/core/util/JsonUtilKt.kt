/*
 * Kotlin extensions over org.json types: mapping, filtering and iterating a JSONArray by index,
 * conditional puts on a JSONObject, and typed reads that fall back to null or a default instead of
 * throwing.
 */
package com.ixrerex.core.util

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

fun JSONArray?.isNullOrEmpty(): Boolean = this == null || length() == 0

fun <T> JSONArray.iterator(): Iterator<T> {
    return (0 until length()).asSequence().map { get(it) as T }.iterator()
}

fun <T, R> JSONArray.map(convertFunction: (T) -> R): List<R> {
    val list = ArrayList<R>()
    for (index in 0 until length()) {
        (get(index) as? T)?.let { list.add(convertFunction.invoke(it)) }
    }
    return list
}

fun <T, R> JSONArray.mapNotNull(convertFunction: (T) -> R): List<R> {
    val list = ArrayList<R>()
    for (index in 0 until length()) {
        (get(index) as? T)?.let {
            val elem = convertFunction.invoke(it)
            // Null results are dropped, so the list can be shorter than the array.
            if (elem != null)
                list.add(elem)
        }
    }
    return list
}

fun <T> JSONArray.forEach(convertFunction: (T) -> Unit) {
    for (index in 0 until length()) {
        (get(index) as? T)?.let { convertFunction.invoke(it) }
    }
}

/**
 * Builds a new array of the elements for which predicate is false, in order.
 */
fun <T> JSONArray.filterNot(predicate: (T) -> Boolean): JSONArray {
    val jsonArray = JSONArray()
    for (index in 0 until length()) {
        (get(index) as? T)?.let { if (!predicate.invoke(it)) jsonArray.put(it) }
    }
    return jsonArray
}

fun JSONObject.putIfNotNull(name: String, value: Any?) {
    value?.let { put(name, value) }
}

fun JSONObject.putIfNotEmpty(name: String, value: JSONObject): JSONObject {
    // An empty name or a value with no keys leaves the receiver untouched.
    if (name.isNotEmpty() && value.length() > 0)
        put(name, value)
    return this
}

fun JSONObject.putIfNotNullOrBlank(name: String?, value: String?) {
    if (name?.isNotBlank() == true && value?.isNotBlank() == true)
        put(name, value)
}

fun JSONObject.stringOrNull(name: String): String? {
    return optString(name).takeIf { it.isNotEmpty() }
}

/**
 * A missing field or a parse failure gives default; times are read in GMT unless timeZone is
 * given.
 */
fun JSONObject.optDate(name: String, pattern: String, locale: Locale = Locale.ENGLISH, timeZone: TimeZone = TimeZone.getTimeZone("GMT"), default: Date? = null): Date? = try {
    SimpleDateFormat(pattern, locale).apply {
        this.timeZone = timeZone
    }.parse(optString(name))
} catch (e: Exception) {
    default
}

/**
 * Matches constant names case-insensitively, so "active" finds ACTIVE; empty or unknown values
 * give default.
 */
fun <T : Enum<T>> JSONObject.optEnum(key: String, default: T): T = optString(key, "").takeIf { it.isNotEmpty() }?.let { value ->
    default.javaClass.enumConstants?.find { it.name.equals(value, ignoreCase = true) }
} ?: default

/**
 * When absent, the new value is stored first and then read back from the object.
 */
fun <T> JSONObject.getOrPut(name: String, defaultValue: () -> T): T =
    if(has(name)) get(name) as T else put(name, defaultValue.invoke()).let { get(name) as T }
