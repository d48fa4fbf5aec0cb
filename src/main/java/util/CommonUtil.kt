/*
 * Gathers standalone helpers in a companion object: closing and null-aware comparison, Android
 * cache paths and dp conversion, a persisted sort filter keyed by app mode, progression
 * arithmetic, lenient %s formatting and Facebook share bundles. An instance serves only as a Gson
 * ObjectConstructor. getSortFilter builds its key with sortFilterKey, and buildParams reuses
 * baseParams. The three drain functions must share one AtomicInteger and one AtomicThrowable per
 * observer, so that onNext never overlaps a terminal event.
 */
package util

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import app.appinfo.RequestHeaders
import app.channel.CountryConfigManager
import app.util.KeyValueStore
import analytics.EventTracker
import com.facebook.internal.Utility
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.google.gson.internal.ObjectConstructor
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import io.reactivex.internal.util.AtomicThrowable
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import java.util.logging.Logger
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Observer
import com.facebook.share.internal.ShareInternalUtility

/**
 * A Gson ObjectConstructor; construct ignores index.
 */
class CommonUtil(val index: Int) : ObjectConstructor<Any> {
    /**
     * Each call returns a new empty ConcurrentSkipListMap, so maps built by Gson are sorted by key
     * and need mutually comparable keys.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        @JvmField
        var sharedStrings: Array<String>? = null

        /**
         * Closes the arguments in order and skips nulls; an IOException ends the loop, leaving
         * later arguments open, and is printed rather than thrown.
         */
        @JvmStatic
        public fun closeAll(vararg closeables: Closeable?) {
            try {
                for (closeable in closeables) {
                    closeable?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Nulls sort first, and the same reference, including two nulls, counts as equal;
         * otherwise the result is a.compareTo(b). Example: (null, x) gives -1.
         */
        @JvmStatic
        public fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }

        /**
         * Uses the external Pictures directory when storage reports mounted, else the internal
         * cache; a null result falls back to Android/data/<package> on external storage. Appends
         * "/cache", creates that one level if it is absent, and returns the path regardless.
         */
        @JvmStatic
        public fun getCacheDir(context: Context): String {
            val externalFilesDir: File? = if ("mounted" == Environment.getExternalStorageState()) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                context.cacheDir
            }
            val path = (externalFilesDir
                ?: File(
                    Environment.getExternalStorageDirectory(),
                    "Android/data/" + context.packageName
                )).path + "/cache"
            val file = File(path)
            if (!file.exists()) {
                file.mkdir()
            }
            return path
        }

        /**
         * Reads the rule stored under sortFilterKey(type) and returns a fresh default when it is
         * null; a failed read or cast is tracked, its key is deleted and a default is returned.
         */
        @JvmStatic
        public fun getSortFilter(type: String): TradeSortFilterRule {
            var sortFilter: TradeSortFilterRule?
            val key: String = sortFilterKey(type)
            return try {
                sortFilter =
                    KeyValueStore.getObject(key, TradeSortFilterRule()) as TradeSortFilterRule?
                if (sortFilter == null) {
                    return TradeSortFilterRule()
                }
                sortFilter

            } catch (e: Exception) {
                EventTracker.trackDataReviewSimple("getSortFilter", "catch")
                KeyValueStore.removeKey(key)
                return TradeSortFilterRule()
            }
        }

        /**
         * True only for these three codes; every other code is false.
         */
        @JvmStatic
        public fun isRetryableError(code: Int): Boolean {
            return code == 10021 || code == 10022 || code == 10051
        }

        /**
         * Returns the last value that the progression from first toward last actually reaches, by
         * removing the gap between last and the step-aligned value. Example: first 0, last 10,
         * step 3 runs 0,3,6,9, so the result is 9; ranges with no room to step return last.
         */
        public fun progressionLast(first: Int, last: Int, step: Int): Int {
            if (step > 0) {
                if (first >= last) {
                    return last
                }
                var absStep = step
                // Remainders are shifted into 0..step-1 because Kotlin % keeps the dividend's
                // sign; in the example they are 1 and 0, so diff is 1 and the result is 10 - 1.
                val firstRem = last % step
                val absMod = if (firstRem < 0) firstRem + absStep else firstRem
                val secondRem = first % step
                absStep = if (secondRem < 0) secondRem + step else secondRem
                val rem = absMod - absStep
                val diff = rem % step
                return last - if (diff < 0) diff + step else diff

            } else if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")

            } else if (first <= last) {
                return last
            } else {
                // Mirrors the ascending case with the step's magnitude: first 10, last 0, step -3
                // gives diff 1 and result 1, matching 10,7,4,1.
                val negStep = -step
                val firstRem = first % negStep
                val absFirst = if (firstRem < 0) firstRem + negStep else firstRem
                val secondRem = last % negStep
                val absLast = if (secondRem < 0) secondRem + negStep else secondRem
                val rem = absFirst - absLast
                val diff = rem % negStep
                return last + if (diff < 0) diff + negStep else diff
            }
        }

        /**
         * Scales dp by the display metrics and truncates: at density 1.5, 1.3 dp gives 1.95, which
         * is returned as 1.
         */
        @JvmStatic
        public fun toPixels(context: Context, dp: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Link content gets only the base parameters, and photo content also gets its photo URLs
         * under PHOTOS, as an empty list when there are none; anything else, including null,
         * yields null.
         */
        public fun buildParams(
            appCallID: UUID, shareContent: ShareContent<*, *>?,
            dataErrorsFatal: Boolean
        ): Bundle? {
            if (shareContent is ShareLinkContent) {
                return baseParams(shareContent, dataErrorsFatal)
            }
            if (shareContent !is SharePhotoContent) {
                return null
            }
            var listOfNotNull = ShareInternalUtility.getPhotoUrls(shareContent, appCallID)
            if (listOfNotNull == null) {
                listOfNotNull = emptyList()
            }
            val baseParams = baseParams(shareContent, dataErrorsFatal)
            baseParams.putStringArrayList("com.facebook.platform.extra.PHOTOS", ArrayList(listOfNotNull))
            return baseParams
        }

        /**
         * Writes the fields shared by all share types; the data-failures flag is always set, and
         * friends are added only for a non-empty list.
         */
        public fun baseParams(shareContent: ShareContent<*, *>, dataFailuresFatal: Boolean): Bundle {
            val params = Bundle()
            val content = shareContent.contentUrl
            if (content != null) {
                Utility.putNonEmptyString(params, "com.facebook.platform.extra.LINK", content.toString())
            }
            Utility.putNonEmptyString(params, "com.facebook.platform.extra.PLACE", shareContent.placeId)
            Utility.putNonEmptyString(params, "com.facebook.platform.extra.REF", shareContent.ref)
            params.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", dataFailuresFatal)
            val peopleIds = shareContent.peopleIds
            if (peopleIds != null && !peopleIds.isEmpty()) {
                params.putStringArrayList(
                    "com.facebook.platform.extra.FRIENDS",
                    ArrayList<String?>(peopleIds)
                )
            }
            return params
        }

        /**
         * Returns "sort_filter_" plus type, adding "_lite" only when the stock app runs in lite
         * mode: type "x" yields sort_filter_x or sort_filter_x_lite.
         */
        @JvmStatic
        public fun sortFilterKey(type: String): String {
            var suffix = ""
            val isStock = CountryConfigManager.isStockApp()
            if (isStock) {
                val isLiteMode = RequestHeaders.isLiteMode()
                if (isLiteMode) {
                    suffix = "lite"
                }
            }
            return if (suffix.length > 0) {
                "sort_filter_$type" + "_" + suffix
            } else {
                "sort_filter_$type"
            }
        }


        // Substitutes each %s in order; arguments left over are appended in brackets
        public fun formatMessage(template: String, vararg args: Any?): String {
            // Stringifies every argument first: null becomes "null", and a toString that throws is
            // logged at WARNING and replaced by <Class@hash threw ExceptionClass>.
            val replacements: Array<String?> = arrayOfNulls<String>(args.size)

            for (i in replacements.indices) {
                val replacement = if (args[i] == null) "null" else {
                    try {
                        args[i].toString()
                    } catch (e: Exception) {
                        val objectToString = args[i]!!.javaClass.name + '@' + Integer.toHexString(
                            System.identityHashCode(args[i])
                        )
                        val log = Logger.getLogger("com.google.common.base.Strings")
                        val level = Level.WARNING
                        var msg: String = "Exception during lenientFormat for " + objectToString
                        log.log(level, if (objectToString.isNotEmpty()) msg else "Exception during lenientFormat for ", e)
                        "<" + objectToString + " threw " + e.javaClass.name + '>'
                    }
                }
                replacements[i] = replacement
            }

            var builderStartIndex = 0
            var templateStartIndex = 0

            val builder = StringBuilder(template.length + 16 * args.size)
            // Fills placeholders from left to right until the arguments or the %s markers run out;
            // surplus markers stay literal, so "%s-%s" with the single argument 7 gives "7-%s".
            while (builderStartIndex < args.size) {
                val placeholderStartIndex = template.indexOf("%s", templateStartIndex)
                if (placeholderStartIndex == -1) {
                    break
                } else {
                    builder.append(template, templateStartIndex, placeholderStartIndex)
                    builder.append(replacements[builderStartIndex])
                    templateStartIndex = placeholderStartIndex + 2
                    ++builderStartIndex
                }
            }

            builder.append(template, templateStartIndex, template.length)
            // Leftover arguments go in brackets: "a %s" with 1, 2, 3 gives "a 1 [2, 3]".
            if (builderStartIndex < args.size) {
                builder.append(" [")
                builder.append(replacements[builderStartIndex++])

                while (builderStartIndex < args.size) {
                    builder.append(", ")
                    builder.append(replacements[builderStartIndex++])
                }

                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Emits only after claiming wip from 0 to 1; a value that arrives while an emission or a
         * terminal event holds wip is dropped.
         */
        fun drainNext(observer: Observer<Any>, value: Any, wip: AtomicInteger, error: AtomicThrowable) {
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                observer.onNext(value)
                // A non-zero count means drainComplete or drainError ran during onNext and left
                // the terminal event to this thread; wip then stays non-zero, so later values are
                // ignored.
                if (wip.decrementAndGet() != 0) {
                    val ex = error.terminate()
                    if (ex != null) {
                        observer.onError(ex)
                    } else {
                        observer.onComplete()
                    }
                }
            }
        }

        /**
         * Delivers the recorded error, or completion, only if wip was 0; otherwise the running
         * drainNext delivers it. The increment also shuts out later drainNext calls.
         */
        fun drainComplete(observer: Observer<Any>, wip: AtomicInteger, error: AtomicThrowable) {
            if (wip.getAndIncrement() == 0) {
                val ex = error.terminate()
                if (ex != null) {
                    observer.onError(ex)
                } else {
                    observer.onComplete()
                }
            }
        }

        /**
         * Records t and emits the combined error at once if wip was 0, else leaves it to
         * drainNext; once the container is terminated, addThrowable fails and t goes to
         * RxJavaPlugins.onError.
         */
        fun drainError(observer: Observer<Any>, t: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
            if (error.addThrowable(t)) {
                if (wip.getAndIncrement() == 0) {
                    observer.onError(error.terminate())
                }
            } else {
                RxJavaPlugins.onError(t)
            }
        }
    }
}
