/*
 * Groups unrelated static helpers: an ObjectConstructor for TreeSets, tab-name and trade-status
 * mappers, tab-state checks on the shared mutable currentTab, and primitives for a chained hash
 * table. The hash helpers share one layout: a bucket table from createTable, sized by tableSize,
 * holds 1-based entry indices with 0 for empty. An entry int keeps a hash prefix in the bits above
 * mask and the next 1-based index below it. remove() reads chains with tableGet and relinks them
 * with tableSet or maskCombine.
 */
package app.measurement

import android.text.TextUtils
import com.google.gson.internal.ObjectConstructor
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.TreeSet

/**
 * construct() ignores a and always returns a new empty TreeSet.
 */
open class f0_2(@JvmField val a: Int) : ObjectConstructor<Any> {
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {
        @JvmField var b = false
        /**
         * Stays -1 until assigned. isTradeTab() tests it for 1 and isPositionTab() for 2.
         */
        @JvmField var currentTab = -1

        /**
         * Matches tags case-insensitively, so "MY_FAVORITE" gives "favorite", "Populars" gives
         * "popular" and "More" gives "more"; any other tag is lowercased with the default locale,
         * so "Crypto" gives "crypto".
         */
        @JvmStatic
        fun toTrackingTabName(tag: String): String {
            if ("my_favorite".equals(tag, ignoreCase = true)) {
                return "favorite"
            } else if ("populars".equals(tag, ignoreCase = true)) {
                return "popular"
            } else if ("more".equals(tag, ignoreCase = true)) {
                return "more"
            }
            return tag.lowercase(Locale.getDefault())
        }

        /**
         * Only MARKET_OPEN and NO_TICKS read subStatus: ONLY_BUY gives 4, ONLY_SELL gives 5,
         * ONLY_CLOSE gives 6, and any other non-empty subStatus gives 0. UNAVAILABLE gives 3 and
         * MARKET_CLOSED gives 1; an empty subStatus or any other status falls through to 0.
         */
        @JvmStatic
        fun getStatusCode(statusInfo: StatusInfo): Int {
            var statusCode = -1
            when (statusInfo.status) {
                "MARKET_OPEN", "NO_TICKS" -> {
                    if (!TextUtils.isEmpty(statusInfo.subStatus)) {
                        when (statusInfo.subStatus) {
                            "ONLY_SELL" -> statusCode = 1
                            "ONLY_BUY" -> statusCode = 0
                            "ONLY_CLOSE" -> statusCode = 2
                        }
                        when (statusCode) {
                            0 -> return 4
                            1 -> return 5
                            2 -> return 6
                            else -> return 0
                        }
                    }
                }
                "UNAVAILABLE" -> return 3
                "MARKET_CLOSED" -> return 1
            }
            return 0
        }

        @JvmStatic
        fun isTradeTab(): Boolean {
            return currentTab == 1
        }

        @JvmStatic
        fun isPositionTab(): Boolean {
            return currentTab == 2
        }

        @JvmStatic
        fun isOpenStatus(mStatus: Int): Boolean {
            // True for exactly the codes getStatusCode() returns for MARKET_OPEN or NO_TICKS.
            return mStatus == 0 || mStatus == 4 || mStatus == 5 || mStatus == 6
        }

        /**
         * Keeps entry's bits outside mask and takes result's bits inside it: entry 0xAB, result
         * 0x05 and mask 0x0F give 0xA5, so only the next-link bits change.
         */
        @JvmStatic
        fun maskCombine(entry: Int, result: Int, mask: Int): Int {
            return entry and mask.inv() or (result and mask)
        }

        /**
         * Grows faster while small: size 10 gives 11 * 4 = 44, and size 40 gives 41 * 2 = 82.
         */
        @JvmStatic
        fun newCapacity(arraySize: Int): Int {
            return (arraySize + 1) * if (arraySize < 32) 4 else 2
        }

        /**
         * Returns true only when android.os.Looper loads by reflection and getMainLooper() is
         * non-null; the four caught failures, such as the class being absent off Android, give
         * false.
         */
        @JvmStatic
        fun h(): Boolean {
            try {
                val looperClass = Class.forName("android.os.Looper")
                val getMainLooper = looperClass.getDeclaredMethod("getMainLooper")
                return getMainLooper.invoke(null) != null
            } catch (e: ClassNotFoundException) {
                return false
            } catch (e: NoSuchMethodException) {
                return false
            } catch (e: IllegalAccessException) {
                return false
            } catch (e: InvocationTargetException) {
                return false
            }
        }

        /**
         * Returns the removed entry's 0-based index, or -1 if it is absent. A match needs an equal
         * hash prefix, an equal key and, when values is non-null, an equal value. The
         * predecessor's link, or the bucket head for the first node, is then pointed at the
         * match's successor. A null key hashes as 0.
         */
        @JvmStatic
        fun remove(
            key: Any?,
            value: Any?,
            mask: Int,
            next: Any,
            hashTable: IntArray,
            obsoleteKeys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            val hash = Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15) * 0x1b873593
            val tableIndex = hash and mask
            var i = tableGet(tableIndex, next)
            if (i == 0) {
                return -1
            }
            var last = -1
            do {
                i--
                val entry = hashTable[i]
                if ((entry and mask.inv()) == (hash and mask.inv()) &&
                    key == obsoleteKeys[i] &&
                    (values == null || value == values[i])
                ) {
                    val oldNext = (entry and mask)
                    if (last == -1) {
                        // we need to update the root link
                        tableSet(next, tableIndex, oldNext)
                    } else {
                        // we need to update the link
                        hashTable[last] = maskCombine(hashTable[last], oldNext, mask)
                    }
                    return i
                }

                last = i
                i =
                    (entry and mask).also {
                    if (it == 0) {
                        return -1
                    }
                }
            } while (true)
        }

        /**
         * next is a ByteArray, ShortArray or IntArray as made by createTable(). Byte and short tables store
         * result truncated.
         */
        @JvmStatic
        fun tableSet(next: Any, index: Int, result: Int) {
            when (next) {
                is ByteArray -> {
                    next[index] = result.toByte()
                }

                is ShortArray -> {
                    next[index] = result.toShort()
                }

                else -> {
                    (next as IntArray)[index] = result
                }
            }
        }

        /**
         * Byte and short slots are read unsigned, so a stored 200 comes back as 200 rather than
         * -56.
         */
        @JvmStatic
        fun tableGet(index: Int, next: Any): Int {
            return when (next) {
                is ByteArray -> {
                    next[index].toInt() and 0xff
                }

                is ShortArray -> {
                    next[index].toInt() and 0xffff
                }

                else -> {
                    (next as IntArray)[index]
                }
            }
        }

        /**
         * Rounds expectedSize + 1 up to a power of two of at least 4: 5 gives 6, which rounds to
         * 8, and 0 gives 2, which is raised to 4. If doubling past 2^30 overflows, the size stays
         * at 2^30.
         */
        @JvmStatic
        fun tableSize(expectedSize: Int): Int {
            val newHashArraySize = Math.max(expectedSize + 1, 2)
            var hashArraySize = Integer.highestOneBit(newHashArraySize)
            if (newHashArraySize > (1.0 * hashArraySize).toInt()) {
                hashArraySize = hashArraySize shl 1
                if (hashArraySize <= 0) {
                    hashArraySize = 1073741824
                }
            }
            return Math.max(4, hashArraySize)
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Picks the narrowest array type: 256 slots give a ByteArray, 1024 a ShortArray and 131072
         * an IntArray; a size that is not a power of two from 2 to 2^30 throws.
         */
        @JvmStatic
        fun createTable(array: Int): Any {
            return if (array < 2 || array > 1073741824 || Integer.highestOneBit(array) != array)
                throw  IllegalArgumentException(
                    "must be power of 2 between 2^1 and 2^30: $array"
                )
            else if (array <= 256) ByteArray(array)
            else if (array <= 65536) ShortArray(array)
            else IntArray(array)
        }

        /**
         * Maps each primitive class and void to its boxed class; other classes come back
         * unchanged.
         */
        @JvmStatic
        fun wrap(cls: Class<*>): Class<*> {
            if (cls == Int::class.javaPrimitiveType) return Int::class.javaObjectType
            if (cls == Float::class.javaPrimitiveType) return Float::class.javaObjectType
            if (cls == Byte::class.javaPrimitiveType) return Byte::class.javaObjectType
            if (cls == Double::class.javaPrimitiveType) return Double::class.javaObjectType
            if (cls == Long::class.javaPrimitiveType) return Long::class.javaObjectType
            if (cls == Char::class.javaPrimitiveType) return Char::class.javaObjectType
            if (cls == Boolean::class.javaPrimitiveType) return Boolean::class.javaObjectType
            if (cls == Short::class.javaPrimitiveType) return Short::class.javaObjectType
            return if (cls == Void.TYPE) Void::class.java else cls
        }
    }
}
