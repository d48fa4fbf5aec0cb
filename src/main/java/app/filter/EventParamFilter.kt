/*
 * Filters analytics event parameters against per-key allow rules loaded from a JSON response.
 * update fills regexRules and exactRules, keyed by parameter name, merging patterns across
 * entries; filterBundle then, only while enabled is true, drops each Bundle entry whose key has
 * rules but whose string value matches none of them. Keys without any rule pass through unchanged.
 * Each method first checks CrashShieldHandler and returns early once this object is marked as
 * crashing, and routes other throwables to handleThrowable instead of rethrowing them.
 */
package app.filter

import android.os.Bundle
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Locale
import java.util.regex.PatternSyntaxException
import kotlin.text.Regex
import org.json.JSONArray

object EventParamFilter {
    /**
     * Parameter name to patterns tested with Regex.matches, which needs the whole value to match:
     * rule "[0-9]+" keeps "42" but not "42a".
     */
    @JvmField
    val regexRules = HashMap<String, HashSet<String>?>()
    /**
     * Parameter name to literal values, compared ignoring case under Locale.ROOT.
     */
    @JvmField
    val exactRules = HashMap<String, HashSet<String>?>()
    /**
     * filterBundle does nothing while this is false, and update adds rules only while it is false.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Removes every parameter that has rules but whose value matches none of them.
     */
    @JvmStatic
    fun filterBundle(parameters: Bundle?) {
        if (CrashShieldHandler.isObjectCrashing(EventParamFilter::class.java)) {
            return
        }
        try {
            if (enabled.not() || null == parameters) return
            // Removals are collected and applied after the loop so the Bundle's key set is not
            // changed while it is being iterated.
            val keysToBeRemoved = ArrayList<String>()
            for (key in parameters.keySet()) {
                // Values are compared as strings, so a null value becomes "null" and numbers are
                // compared in their toString form.
                val value = parameters.get(key).toString()
                if (regexRules[key] == null && exactRules[key] == null) {
                    continue
                }
                var matchRegex = false
                var matchExact = false
                val regexSet: HashSet<String>? = regexRules[key]
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (regexSet != null && regexSet.isNotEmpty()) {
                            for (rule in regexSet) {
                                if (Regex(rule).matches(value)) {
                                    matchRegex = true
                                    break
                                }
                            }
                        }
                    } catch (e: PatternSyntaxException) {
                        // An invalid pattern ends the regex pass without disabling the filter.
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                }
                val exactSet: HashSet<String>? = exactRules[key]
                if (!CrashShieldHandler.isObjectCrashing(this@EventParamFilter)) {
                    try {
                        if (exactSet != null && exactSet.isNotEmpty()) {
                            // Exact rules compare case-insensitively
                            for (rule in exactSet) {
                                if (rule.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)) {
                                    matchExact = true
                                    break
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this@EventParamFilter)
                    }
                }
                // Example: exact rules {"USD"} keep the value "usd" but remove "EUR"; a key whose
                // rule sets are present but empty is removed as well.
                if (!matchRegex && !matchExact) {
                    keysToBeRemoved.add(key)
                }
            }
            for (keyToBeRemoved in keysToBeRemoved) {
                parameters.remove(keyToBeRemoved)
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventParamFilter::class.java)
        }
    }

    fun update(eventFilterResponse: JSONArray?) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // A null response leaves both rule maps as they are.
            if (eventFilterResponse == null) return
            if (enabled) return
            val length = eventFilterResponse.length()
            for (i in 0 until length) {
                // Failures while reading an entry or its key happen outside the inner try, so they
                // reach the outer catch and the remaining entries are not read.
                val rule = eventFilterResponse.getJSONObject(i)
                val key = rule.getString("key")
                if (key == null || key.isEmpty()) {
                    continue
                }
                try {
                    val value = rule.getJSONArray("value")
                    val length1 = value.length()
                    for (j in 0 until length1) {
                        // Each value entry adds its potential_matches to the exact or regex set
                        // for this key, merging with patterns from earlier entries for the same
                        // key.
                        val isExact = value.getJSONObject(j).getBoolean("require_exact_match")
                        var patternSet = parseMatches(value.getJSONObject(j).getJSONArray("potential_matches"))
                        if (isExact) {
                            var exactSet = exactRules[key]
                            if (exactSet != null) {
                                exactSet.addAll(patternSet!!)
                                patternSet = exactSet
                            }
                            exactRules[key] = patternSet
                        } else {
                            var regexSet = regexRules[key]
                            if (regexSet != null) {
                                regexSet.addAll(patternSet!!)
                                patternSet = regexSet
                            }
                            regexRules[key] = patternSet
                        }
                    }
                } catch (e: Exception) {
                    // A malformed rule drops every rule for its key
                    exactRules.remove(key)
                    regexRules.remove(key)
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    /**
     * Returns an empty set for a null or unconvertible array, and null only when the crash shield
     * is active or a non-Exception throwable is caught.
     */
    fun parseMatches(matches: JSONArray?): HashSet<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                return if (matches == null) HashSet() else HashSet(Utility.jsonArrayToSet(matches))
            } catch (e: Exception) {
                return HashSet()
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return null
        }
    }
}
