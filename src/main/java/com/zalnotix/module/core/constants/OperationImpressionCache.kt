/*
 * Keeps one impression in a process-wide slot, paired with a key string. Lookup and store both
 * compare keys ignoring case. cacheImpression replaces the slot only when it is empty, holds a
 * different key or holds no value, and it reports whether it stored. The cachedImpressionList and
 * impression fields are public variables that the two methods never read or write.
 */
package com.zalnotix.module.core.constants

import com.zalnotix.module.core.model.OperationImpressionInfo
import kotlin.Pair

object OperationImpressionCache {
    /**
     * An empty key string marks the slot as empty, and getCachedImpression treats it as a miss.
     */
    var cachedImpression: Pair<String, OperationImpressionInfo?> = Pair("", null )
    var cachedImpressionList: Pair<String, List<OperationImpressionInfo?>?> = Pair("", null )
    var impression: com.zalnotix.module.core.model.OperationImpressionInfo? = null

    fun getCachedImpression(key: String): com.zalnotix.module.core.model.OperationImpressionInfo? {
        val (cachedKey, cachedInfo) = cachedImpression

        // With the slot holding ("Home", info), a lookup of "home" returns info, and a lookup of
        // "Away" returns null.
        return if (cachedKey.isNotEmpty() && cachedKey.equals(key, true)) {
            cachedInfo
        } else {
            null
        }
    }

    fun cacheImpression(key: String?, impression: com.zalnotix.module.core.model.OperationImpressionInfo?): Boolean {
        // A null key or a null impression is never stored, and the call returns false.
        if (key != null && impression != null) {
            val (cacheKey, cachedInfo) = cachedImpression
            // With the slot holding ("A", x), cacheImpression("a", y) keeps x and returns false,
            // while cacheImpression("B", y) evicts the whole entry, since there is only one slot.
            if (cacheKey.isEmpty() || !cacheKey.equals(key, true) || cachedInfo == null) {
                cachedImpression = key to impression
                return true
            }
        }
        return false
    }
}
