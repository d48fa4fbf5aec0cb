/*
 * Collects helpers behind one class: the instance methods send event-bus logging to TrackLog,
 * mapping java.util.logging levels to Android priorities, and report elapsed time, while the
 * companion object holds static-style utilities. Host strings go through canonicalizeHost, which
 * hands colon-containing input to decodeIpv6 (and its dotted tail to decodeIpv4Suffix) and
 * re-encodes 16-byte results with inet6AddressToAscii. Currency symbols resolve through
 * TradeDataManager's mapping and then a fixed pair list, and buildConversionSymbols chains
 * resolveSymbolPair for a direct pair or USD legs. buildSignedUrl calls buildSignature with one
 * seconds timestamp before encrypting the query, and cachedRandomNumber stays -1 until
 * initRandomNumber runs.
 */
package servicelocator

import android.os.SystemClock
import android.util.Log
import androidx.viewbinding.ViewBinding
import app.appinfo.RequestHeaders
import com.zalnotix.module.base.BaseApplication
import app.security.DelegatingHandler
import app.util.KeyValueStore
import com.ft.sdk.garble.utils.TrackLog
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import okio.Buffer
import clock.ElapsedClock
import eventlog.EventLogger
import java.io.EOFException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.IDN
import java.net.InetAddress
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.Random
import java.util.logging.Level
import kotlin.math.min

/**
 * Implements ElapsedClock and EventLogger; instances carry no fields of their own, so all shared
 * state lives in the companion object.
 */
class AppUtils : ElapsedClock, EventLogger {


    /**
     * Level.OFF suppresses output entirely; otherwise the message and the throwable's stack trace,
     * joined by a newline, go to TrackLog under the tag "EventBus" at the priority chosen by
     * toLogPriority.
     */
    override fun logError(level: Level, message: String, throwable: Throwable) {
        if (level == Level.OFF) return
        TrackLog.println(
            toLogPriority(level),
            "EventBus",
            message + "\n" + Log.getStackTraceString(throwable)
        )
    }

    /**
     * Same routing as logError but without a stack trace.
     */
    override fun logMessage(level: Level, message: String) {
        if (level == Level.OFF) return
        TrackLog.println(toLogPriority(level), "EventBus", message)
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and is unaffected by wall-clock
     * changes, so the difference between two calls measures a duration.
     */
    override fun currentElapsedMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    companion object {
        /**
         * Thresholds are tested in rising order, so each level lands in the first band it is
         * below: FINER (400) gives VERBOSE, CONFIG (700) gives DEBUG, INFO (800) gives INFO,
         * WARNING (900) gives WARN, and SEVERE (1000) or anything higher gives ERROR.
         */
        fun toLogPriority(level: Level): Int =
            when {
                level.intValue() < Level.FINE.intValue() -> Log.VERBOSE
                level.intValue() < Level.INFO.intValue() -> Log.DEBUG
                level.intValue() < Level.WARNING.intValue() -> Log.INFO
                level.intValue() < Level.SEVERE.intValue() -> Log.WARN
                else -> Log.ERROR
            }
            /**
             * Reads the stored "cached_random_number" into cachedRandomNumber; only when that read
             * yields a negative value is a new number drawn (nextInt(60) gives 0..59, plus 1 makes
             * 1..60) and written back under the same key, so a saved value is reused on later
             * calls.
             */
            fun initRandomNumber() {
                cachedRandomNumber = KeyValueStore.getIntValue(-1, "cached_random_number", false)
                if(cachedRandomNumber<0){
                    cachedRandomNumber = Random().nextInt(60) + 1
                    KeyValueStore.putInt(cachedRandomNumber,"cached_random_number", false)
                }
            }

        /**
         * Any ':' marks the host as an IPv6 literal, with or without brackets, which are skipped
         * by narrowing pos and limit; an undecodable literal returns null. Other hosts go through
         * IDN ToASCII and are lowercased with Locale.US so the result does not depend on the
         * device locale.
         */
        fun canonicalizeHost(host: String): String? {
            // If the host is an address in any form, only return a canonical address.
            if (host.contains(":")) {
                val inetAddress =
                    if (host.startsWith("[") && host.endsWith("]")) {
                        decodeIpv6(1, host.length - 1, host)
                    } else {
                        decodeIpv6(0, host.length, host)
                    }
                if (inetAddress == null) return null

                val address = inetAddress.address
                // A 16-byte result is rewritten in canonical form, e.g. "[0:0:0:0:0:0:0:1]"
                // becomes "::1".
                if (address.size == 16) return inet6AddressToAscii(address)

                // The address uses IPv4 compatibility.
                if (address.size == 4) return inetAddress.hostAddress

                throw AssertionError("Invalid IPv6 address: '$host'")
            }

            try {
                val result = IDN.toASCII(host).lowercase(Locale.US)

                // An empty ToASCII result is not a usable host.
                if (result.isEmpty()) return null

                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                for (i in result.indices) {
                    val c = result[i]
                    // Rejects control characters, DEL and everything outside ASCII, plus space and
                    // the characters # % / : ? @ [ \ ] that carry meaning inside a URL.
                    if (c.code <= 0x1f ||
                        c.code >= 0x7f ||
                        " #%/:?@[\\]".indexOf(c) != -1
                    ) {
                        return null
                    }
                }
                return result
            } catch (_: IllegalArgumentException) {
                // IDN.toASCII throws IllegalArgumentException for input it cannot convert; that
                // becomes null like the other rejections.
                return null
            }
        }

        /** Encodes an IPv6 address in canonical form according to RFC 5952. */
        private fun inet6AddressToAscii(address: ByteArray): String {
            // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
            var longestRunOffset = -1
            // Only runs of at least two zero groups (4 bytes) qualify, and the strict > keeps the
            // first of equally long runs; e.g. 1:0:0:2:0:0:0:3 compresses the longer second run,
            // giving 1:0:0:2::3, and a lone zero group is never compressed.
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                var currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Steps past the non-zero group that ended the run, so the next scan starts on the
                // following group.
                i += 2
            }

            // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes
            // is "::".
            val result = Buffer()
            var j = 0
            while (j < address.size) {
                // The run writes one ':' and the next emitted group adds its own leading ':',
                // together giving "::"; when the run reaches the end (j == 16) a second ':' is
                // written here instead, e.g. "1::".
                if (j == longestRunOffset) {
                    result.writeByte(':'.code)
                    j += longestRunLength
                    if (j == 16) result.writeByte(':'.code)
                } else {
                    if (j > 0) result.writeByte(':'.code)
                    val group =
                        (address[j].toInt() and 0xff) shl 8 or (address[j + 1].toInt() and 0xff)
                    // Okio writes lowercase hex without leading zeros, so group 0x0db8 becomes
                    // "db8" as the canonical form needs.
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    j += 2
                }
            }
            // Every byte written is ASCII, so decoding as UTF-8 returns the text unchanged.
            return result.readUtf8()
        }

        /** Decodes an IPv6 address like 1111:2222:3333:4444:5555:6666:7777:8888 or ::1. */
        fun decodeIpv6(
            pos: Int,
            limit: Int,
            input: String,
        ): InetAddress? {
            // Groups are parsed left to right into this array; b is the next byte to write, and
            // groupOffset keeps where the last group began so an IPv4 tail can be re-read from
            // there.
            val address = ByteArray(16)
            var b = 0
            // Byte index right after a "::", or -1 if none has been seen; the groups written after
            // it are later shifted to the end of the array.
            var compress = -1
            var groupOffset = -1

            var i = pos
            while (true) {
                when {
                    b == address.size -> {
                        return null // Too many groups. (Or the last group needs a ':' suffix.)
                    }
                    // A "::" reserves one zero group by advancing b by 2 before recording
                    // compress; e.g. "::1" gives compress = 2 and group 1 at bytes 2..3 before the
                    // final shift.
                    i + 2 <= limit && input.startsWith("::", i) -> {
                        // Compression "::" delimiter, which is anywhere in the input, including its
                        // prefix.
                        if (compress != -1) return null // Multiple "::" delimiters.
                        i += 2
                        b += 2
                        compress = b
                        // A trailing "::", as in "1::", ends parsing because no group follows.
                        if (i == limit) break
                    }
                    // After the first group each group must be preceded by ':' or turn out to be
                    // the dotted IPv4 tail; at b == 0 no separator is expected.
                    b != 0 -> {
                        // Group separator ":" delimiter.
                        when {
                            input.startsWith(":", i) -> {
                                i++
                            }
                            input.startsWith(".", i) -> {
                                // An IPv4 address.
                                if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
                                b += 2
                                break
                            }
                            else -> return null // Non-hex character at start of group.
                        }
                    }
                }

                // Reads hex digits until the first non-hex character, which the next iteration
                // checks as a separator.
                var value = 0
                groupOffset = i
                while (i < limit) {
                    val hexDigit = Character.digit(input[i], 16)
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // Catches an empty group such as the one after "1:::" and groups longer than four
                // digits such as "12345", which would not fit in 16 bits.
                if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

                // Stores the group big-endian, high byte first.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()

                if (i >= limit) break
            }

            // Fewer than 16 bytes is valid only with "::": the bytes written after compress move
            // to the end and the gap is zeroed; e.g. "1::2" gives b = 6 and compress = 4, so bytes
            // 4..5 move to 14..15 and bytes 4..13 become 0.
            if (b != address.size) {
                if (compress == -1) return null // Address didn't have compression or enough groups.
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }

            // With a literal byte array getByAddress performs no name lookup.
            return InetAddress.getByAddress(address)
        }

        /** Decodes the dotted IPv4 tail of an IPv6 address into [address] from [addressOffset]. */
        private fun decodeIpv4Suffix(
            input: String,
            pos: Int,
            limit: Int,
            address: ByteArray,
            addressOffset: Int,
        ): Boolean {
            // Writes one byte per dotted part from addressOffset; the first part has no leading
            // '.', every later part needs one.
            var b = addressOffset
            var i = pos
            while (i < limit) {
                // Fails when parts remain after the array is full.
                if (b == address.size) return false // More parts than fit.
                if (b != addressOffset) {
                    if (input[i] != '.') return false // Parts are separated by '.'.
                    i++
                }

                var value = 0
                val partOffset = i
                while (i < limit) {
                    val c = input[i]
                    if (c < '0' || c > '9') break
                    // A part that starts with 0 may not have further digits, so "01" and "00" fail
                    // while "0" passes.
                    if (value == 0 && partOffset != i) return false // No leading zeros.
                    value = value * 10 + c.code - '0'.code
                    // Checked after each digit, so "256" fails as soon as its last digit is read
                    // and long digit strings cannot overflow.
                    if (value > 255) return false // Part doesn't fit in a byte.
                    i++
                }
                if (i - partOffset == 0) return false // Empty part.

                // After the loop exactly four bytes must have been written, so "1.2.3" and
                // "1.2.3.4.5" fail.
                address[b++] = value.toByte()
            }
            // Four parts are needed.
            return b == addressOffset + 4
        }

        /**
         * Prefers the symbol from TradeDataManager's mapping for the input; without one it falls
         * back to a fixed list of currency pairs, returning the list's uppercase spelling on a
         * case-insensitive match, or null.
         */
        fun resolveInstrumentSymbol(input: String): String? {
            val mapping = TradeDataManager.shareManager().getMapping(input)

            if (mapping != null) {
                return mapping.symbol
            }

            val prefixList = listOf(
                "AUDUSD", "EURUSD", "GBPUSD", "USDJPY", "USDCAD",
                "AUDJPY", "USDCHF", "EURAUD", "EURGBP", "GBPJPY",
                "EURJPY", "AUDNZD", "EURNZD", "GBPAUD", "GBPCAD",
                "NZDUSD", "SGDJPY", "USDCNH", "AUDCAD", "AUDCHF",
                "AUDSGD", "CADCHF", "CADJPY", "CHFJPY", "EURCAD",
                "EURCHF", "EURCZK", "EURDKK", "EURHUF", "EURNOK",
                "EURPLN", "EURSEK", "EURSGD", "EURTRY", "EURZAR",
                "GBPCHF", "GBPDKK", "GBPHUF", "GBPNOK", "GBPNZD",
                "GBPPLN", "GBPSEK", "GBPSGD", "NZDCAD", "NZDCHF",
                "NZDJPY", "NZDSGD", "TRYJPY", "USDCZK", "USDDKK",
                "USDHKD", "USDHUF", "USDMXN", "USDNOK", "USDPLN",
                "USDSEK", "USDSGD", "USDTRY", "USDZAR"
            )

            return prefixList.firstOrNull {
                input.equals(it, ignoreCase = true)
            }
        }

        /**
         * Tries symbol + index, then index + symbol, because the fallback list holds each pair in
         * one order only; e.g. ("USD", "EUR") misses "USDEUR" and finds "EURUSD".
         */
        fun resolveSymbolPair(symbol: String, index: String): String? {
            val preferredOrder = resolveInstrumentSymbol(symbol + index)
            return preferredOrder ?: resolveInstrumentSymbol(index + symbol)
        }

        /**
         * Returns an empty list for equal currencies, a single pair when a direct one resolves, or
         * otherwise the pairs linking each side to USD, s1's leg first. With no mapping, ("SEK",
         * "TRY") gives [USDSEK, USDTRY]; a side without a USD pair is left out, so a one-element
         * list may also mean a missing leg.
         */
        fun buildConversionSymbols(s1: String, s2: String): ArrayList<String> {
            val result = ArrayList<String>()
            if (s1 == s2) {
                return result
            }
            val mapping1 = resolveSymbolPair(s1, s2)
            if (!mapping1.isNullOrEmpty()) {
                result.add(mapping1)
                return result
            }
            val mapping2 = resolveSymbolPair(s1, "USD")
            val mapping3 = resolveSymbolPair(s2, "USD")
            val intermediateList = ArrayList<String>()
            if (!mapping2.isNullOrEmpty()) {
                intermediateList.add(mapping2)
            }
            if (!mapping3.isNullOrEmpty()) {
                intermediateList.add(mapping3)
            }
            result.addAll(intermediateList)
            return result
        }


        /**
         * The added parameters begin with '&', so path is used as given with no '?' inserted. The
         * result is encrypted with UiUtils.aesEncrypt, using one fixed key and IV pair when
         * BaseApplication.instance.isTestMode is true and the other otherwise; any exception
         * yields an empty string.
         */
        fun buildSignedUrl(path:String): String {
            try{
                // The same seconds value is passed to buildSignature and appended, so the signed
                // and sent timestamps are identical.
                val time = System.currentTimeMillis() / 1000
                val sign = buildSignature(time)
                // Derived the same way as the nonce inside buildSignature: the deviceUUID header
                // with dashes removed, lowercased.
                val nonce = RequestHeaders.getHeader("deviceUUID")
                .replace("-", "")
                    .lowercase()
                val result = "$path&nonce=$nonce&signature=$sign&timestamp=$time"
                val isPro = BaseApplication.instance.isTestMode
               return UiUtils.aesEncrypt(result,if (isPro) "<WEB_AES_KEY>" else "<APP_AES_KEY>",if (isPro) "<WEB_AES_IV>" else "<APP_AES_IV>")
            } catch (_: Exception) {
                return ""
            }
        }

        /**
         * Two MD5 stages: the hex digest of the fixed key joined with the nonce is appended after
         * a payload of lowercased appIdentifier (empty when absent), deviceId, system and time,
         * and that whole string is hashed again. "%02x" formats a negative Byte as its unsigned
         * value, so each byte gives two lowercase hex digits and the result is 32 characters.
         */
        fun buildSignature(time: Long): String {

           val session = RequestHeaders.headerCache

            val appIdentifier = (RequestHeaders.resolveHeader("appIdentifier") ?: "").lowercase()
            val system = RequestHeaders.getHeader("system").lowercase()
            val deviceId = RequestHeaders.getHeader("deviceId").lowercase()
            val nonce = RequestHeaders.getHeader("deviceUUID").replace("-", "").lowercase()

            val st = "key=<SIGNING_KEY>&nonce=$nonce"
            val md5Nonce = MessageDigest.getInstance("MD5")
                .digest(st.toByteArray())
                .joinToString("") { "%02x".format(it) }

            val payload =
                "appidentifier=$appIdentifier&deviceid=$deviceId&system=$system&timestamp=$time"
            val combinedString = "$payload&$md5Nonce"

            return MessageDigest.getInstance("MD5")
                .digest(combinedString.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }


     /**
      * Starts at -1; initRandomNumber replaces it with the stored or newly drawn value in 1..60.
      */
     var cachedRandomNumber = -1


         var counter = 0

         var cachedValue: String? = null

         /**
          * Copies at most the first 64 bytes, so buf itself is not consumed, and decodes up to 16
          * code points; a control character that is not whitespace marks the body as binary. An
          * empty buffer counts as text, and a multi-byte character cut off at the end of a short
          * buffer raises EOFException, reported as not text.
          */
         fun isTextBody(buf: Buffer): Boolean {
             return try {
                 val prefix = Buffer()
                 val byteCount = min(buf.size, 64L)
                 buf.copyTo(prefix, 0, byteCount)

                 for (i in 0 until 16) {
                     if (prefix.exhausted()) break
                     val codePoint = prefix.readUtf8CodePoint()
                     if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                         return false
                     }
                 }
                 true
             } catch (_: EOFException) {
                 false
             }
         }


    /**
     * The comparison is case-sensitive, so "get" is treated as carrying a body.
     */
    fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"


        /**
         * Collects parameterized generic superclasses from the instance's class upward, nearest
         * first, and offers each type argument to view in order; the first result that casts to
         * ViewBinding is returned. A NoSuchMethodException from view, or an argument that is not a
         * plain Class, moves on to the next argument, and if none succeeds
         * IllegalArgumentException is thrown.
         */
        fun viewBindingFromGeneric(instance: Any, view: (Class<*>) -> Any?): ViewBinding = instance.javaClass.genericSuperclass.let { generic ->
        val list = mutableListOf<Type>()
        var type: Type? = generic
        var forSuperclass: Class<*>? = instance.javaClass.superclass
        while (forSuperclass != null) {
            type?.let {
                if (it is ParameterizedType) {
                    list.add(it)
                }
            }
            type = forSuperclass.genericSuperclass
            forSuperclass = forSuperclass.superclass
        }
        list.forEach {
            (it as ParameterizedType).actualTypeArguments.forEach { type ->
                try {
                    return@let view(type as Class<*>) as ViewBinding
                } catch (e: NoSuchMethodException) {

                } catch (e: ClassCastException) {

                }
            }
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }


    /**
     * Only the upper bound is checked; toIndex equal to size passes, as an exclusive end index.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }


    /**
     * Two nulls are equal; otherwise a's equals decides.
     */
    fun equalsNullable(a: Any?, b: Any?): Boolean = if (a === null) b === null else a == b







    /**
     * Elements that are identical or both null match; nested object arrays recurse, primitive and
     * unsigned arrays of the same kind compare by content, and anything else falls back to equals,
     * so two arrays of different kinds are unequal.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun deepEquals(a: Array<Any?>?, b: Array<Any?>?): Boolean {
        if (a === b) return true
        if (a == null || b == null || a.size != b.size) return false
        for (i in a.indices) {
            val arrayA = a[i]
            val arrayB = b[i]

            if (arrayA === arrayB) continue
            if (arrayA == null || arrayB == null) return false

            if (arrayA is Array<*> && arrayB is Array<*>) {
                @Suppress("UNCHECKED_CAST")
                if (!deepEquals(arrayA as Array<Any?>, arrayB as Array<Any?>)) return false
            } else if (arrayA is ByteArray && arrayB is ByteArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is ShortArray && arrayB is ShortArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is IntArray && arrayB is IntArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is LongArray && arrayB is LongArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is FloatArray && arrayB is FloatArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is DoubleArray && arrayB is DoubleArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is CharArray && arrayB is CharArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is BooleanArray && arrayB is BooleanArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is UByteArray && arrayB is UByteArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is UShortArray && arrayB is UShortArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is UIntArray && arrayB is UIntArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA is ULongArray && arrayB is ULongArray) {
                if (!arrayA.contentEquals(arrayB)) return false
            } else if (arrayA != arrayB) {
                return false
            }
        }
        return true
    }


    /**
     * A transform takes priority; a CharSequence (a null one appends "null") or Char is appended
     * directly, anything else through toString.
     */
    fun appendValue(r: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
        when {
            transform != null -> r.append(transform(value))
            value is CharSequence? -> r.append(value)
            value is Char -> r.append(value)
            else -> r.append(value.toString())
        }
    }

    fun randomRangeError(first: Number, second: Number): String =
        "Random range is empty: [$first, $second)."

    /**
     * Null and negative scales both become 0; e.g. 1E+3 has scale -3 and gives 0.
     */
    fun getScale(decimal: BigDecimal?): Int = Math.max(decimal?.scale() ?: 0, 0)


    /**
     * Overwrites every element with the same fixed constant.
     */
    fun fillWithSentinel(longs: LongArray)  = longs.fill(-9187201950435737472L, 0, longs.size)

    fun fillArray(any: Array<Any?>, value: DelegatingHandler) = any.fill(value, 0, any.size)


    /**
     * newSize is the source start and oldSize the destination start; i - newSize elements are
     * copied, so i must be at least newSize.
     */
    fun copyInts(oldSize: Int, newSize: Int, old: IntArray, new: IntArray, i: Int) = System.arraycopy(old, newSize, new, oldSize, i - newSize)

    /**
     * Bits of i select defaults: bit 2 moves the destination start to 0 instead of oldSize, and
     * bit 8 copies old.size elements instead of newSize; the source always starts at 0.
     */
    fun copyIntsWithDefaults(oldSize: Int, newSize: Int, old: IntArray, new: IntArray, i: Int) =
        System.arraycopy(old, 0, new, if (i and 2 != 0) 0 else oldSize, if (i and 8 != 0) old.size else newSize)


    fun copyObjects(old: Array<Any?>, oldSize: Int, new: Array<Any?>, newSize: Int, i: Int) = System.arraycopy(old, newSize, new, oldSize, i - newSize)

    /**
     * Bit 2 of j sets the destination start to 0 instead of oldSize, bit 4 the source start to 0
     * instead of newSize, and bit 8 the end to old.size instead of i. E.g. j = 0, oldSize = 1,
     * newSize = 3, i = 7 copies old[3..6] to new[1..4].
     */
    fun copyObjectsWithDefaults(old: Array<Any?>, new: Array<Any?>, oldSize: Int, newSize: Int, i: Int, j: Int) {
        val destinationOffset = if (j and 2 != 0) 0 else oldSize
        val startIndex = if (j and 4 != 0) 0 else newSize
        System.arraycopy(old, startIndex, new, destinationOffset, (if (j and 8 != 0) old.size else i) - startIndex)
    }

    /**
     * The first array is the source: newFloats[oldSize until i] is copied into old starting at
     * newSize.
     */
    fun copyFloats(newFloats: FloatArray, newSize: Int, old: FloatArray, oldSize: Int, i: Int) = System.arraycopy(newFloats, oldSize, old, newSize, i - oldSize)


    /**
     * Copies oldLongs[new until i] into newLongs starting at old.
     */
    fun copyLongs(oldLongs: LongArray, newLongs: LongArray, old: Int, new: Int, i: Int) = System.arraycopy(oldLongs, new, newLongs, old, i - new)


    /**
     * Null hashes as 0, and hashInt(0) is 0, so null collides with any value whose hashCode is 0.
     */
    fun hashObject(value: Any?): Int {
        var hash = hashInt(value?.hashCode() ?: 0)
        return hash
    }

    // Scrambles the hash the way Murmur3 mixes a 32-bit block.
    fun hashInt(hash: Int): Int {
        // Written as Long literals and narrowed with toInt, which keeps their 32-bit patterns; Int
        // multiplication wraps instead of throwing.
        val murmurC1 = 0xcc9e2d51L
        val murmurC2 = 0x1b873593L

        var h = hash
        h *= murmurC1.toInt()
        h = Integer.rotateLeft(h, 15)
        h *= murmurC2.toInt()
        return h
    }


    /**
     * Copies newList[oldStartIndex until newStartIndex] to the front of newTailBytes, which must
     * hold at least that many bytes.
     */
    fun copyBytesTail(newList: ByteArray, oldStartIndex: Int, newStartIndex: Int, newTailBytes: ByteArray) = System.arraycopy(newList, oldStartIndex, newTailBytes, 0, newStartIndex - oldStartIndex)

    
    /**
     * Copies target[level until i] into copy starting at size.
     */
    fun copyBytes(target: ByteArray, size: Int, level: Int, copy: ByteArray, i: Int) = System.arraycopy(target, level, copy, size, i - level)


    /**
     * A zero divisor, compared by value so 0.00 counts too, returns 0 instead of letting divide
     * throw ArithmeticException. Otherwise the quotient is rounded to scale digits with mode and
     * stripped; e.g. 1 / 4 at scale 10 HALF_UP gives 0.2500000000, then 0.25.
     */
    fun divideWithScale(x: BigDecimal, y: BigDecimal, scale: Int, mode: RoundingMode): BigDecimal {
        if (y.compareTo(BigDecimal.valueOf(0L)) == 0) return BigDecimal.valueOf(0L)
        var base = x
        var div = y
        return base.divide(div, scale, mode).stripZeros()
    }

    /**
     * Zero becomes 0 with scale 0, and a negative scale left by stripTrailingZeros (100 becomes
     * 1E+2) is undone by reparsing the plain string, so 100.00 ends as 100 with scale 0.
     */
    fun BigDecimal.stripZeros(): BigDecimal {
        var base = this
        val stripped: BigDecimal = if (base.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            base.stripTrailingZeros()
        }
        val adjusted = if (stripped.scale() >= 0) {
            stripped
        } else {
            BigDecimal(stripped.toPlainString())
        }

        return adjusted
    }

    /**
     * E.g. 2 / 3 gives 0.6666666667.
     */
    fun divideScale10(value: BigDecimal, divisor: BigDecimal): BigDecimal {
        return divideWithScale(value, divisor, 10, RoundingMode.HALF_UP)
    }


    /**
     * The flush ensures everything the PrintWriter holds reaches the StringWriter before it is
     * read.
     */
    fun stackTraceToString(throwable: Exception): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }


    /**
     * addSuppressed throws IllegalArgumentException when a throwable is added to itself, so the
     * identity check skips that case.
     */
    fun addSuppressedSafe(original: Throwable, suppressed: Throwable) {
        if (original !== suppressed) {
            original.addSuppressed(suppressed)
        }
    }





     /**
      * Null and unknown codes both give an empty string; matching ignores case, so "rank_type_hot"
      * maps to "hot-search".
      */
     fun mapRankType(code: String?): String {
        if (code == null) return ""
        return when {
            code.equals("RANK_TYPE_RISE", ignoreCase = true) -> "popular_top_risers"
            code.equals("RANK_TYPE_FALL", ignoreCase = true) -> "popular_top_fallers"
            code.equals("RANK_TYPE_HOT", ignoreCase = true) -> "hot-search"
            code.equals("RANK_TYPE_MOST", ignoreCase = true) -> "most-follow"
            code.equals("RANK_TYPE_LATEST", ignoreCase = true) -> "newest-publish"
            else -> ""
        }
    }
    }
}
