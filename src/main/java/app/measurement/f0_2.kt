package app.measurement

import android.text.TextUtils
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.internal.fido.c_2
import com.google.android.gms.internal.measurement.ac_2
import com.google.android.gms.internal.measurement.bc_2
import com.google.android.gms.internal.measurement.dc_2
import com.google.android.gms.internal.measurement.fb_2
import com.google.android.gms.internal.measurement.gb_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.sc_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.tc_2
import com.google.gson.internal.ObjectConstructor
import com.zalnotix.module.trade.trade.model.StatusInfo
import io.reactivex.disposables.Disposable
import app.measurement.FlagRegistry
import app.measurement.ValueSource
import hashing.Hashing
import io.reactivex.internal.observers.q_2
import io.reactivex.internal.queue.a_2
import io.reactivex.observers.e_2
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.TreeSet
import io.reactivex.Observer
import util.ObjectUtils

/**
 * a selects the branch in value(), and construct() ignores it and always returns a new empty
 * TreeSet.
 */
open class f0_2(@JvmField val a: Int) : ValueSource,
    ObjectConstructor<Any> {
    override fun value(): Any? {
        // Tags 14 to 28 have their own branches. Any other tag, including 29 used by s, takes the
        // else branch.
        return when (a) {
            // Tag 14 is the only branch that does not read FlagRegistry.flags first.
            14 -> (fb_2.b.a.get() as gb_2).zzb()
            15 -> {
                // reading the registry field triggers its class initialization
                FlagRegistry.flags
                ta_2.b.get().zze()
            }
            16 -> {
                FlagRegistry.flags
                ta_2.b.get().zzr().toInt()
            }
            17 -> {
                FlagRegistry.flags
                ta_2.b.get().u()
            }
            18 -> {
                FlagRegistry.flags
                ta_2.b.get().O()
            }
            19 -> {
                FlagRegistry.flags
                ta_2.b.get().d()
            }
            20 -> {
                FlagRegistry.flags
                ta_2.b.get().zzo().toInt()
            }
            21 -> {
                FlagRegistry.flags
                dc_2.b.get().zze()
            }
            22 -> {
                FlagRegistry.flags
                ta_2.b.get().zzd().toInt()
            }
            23 -> {
                FlagRegistry.flags
                ta_2.b.get().L()
            }
            24 -> {
                FlagRegistry.flags
                ta_2.b.get().X()
            }
            25 -> {
                FlagRegistry.flags
                ta_2.b.get().zzc()
            }
            26 -> {
                FlagRegistry.flags
                (ac_2.b.a.get() as bc_2).zza()
            }
            27 -> {
                FlagRegistry.flags
                (sc_2.b.a.get() as tc_2).zzb()
            }
            28 -> {
                FlagRegistry.flags
                gc_2.b.get().zzc()
            }
            else -> {
                FlagRegistry.flags
                ta_2.b.get().H().toInt()
            }
        }
    }

    override fun construct(): Any {
        // A TreeSet with natural ordering throws ClassCastException when its elements are not
        // mutually Comparable.
        return TreeSet<Any>()
    }

    companion object {
        @JvmField var b = false
        /**
         * Stays -1 until assigned. j() tests it for 1 and i() for 2.
         */
        @JvmField var c = -1
        /**
         * Shared instances for tags 14 to 29, one each.
         */
        @JvmField val d = f0_2(14)
        @JvmField val e = f0_2(15)
        @JvmField val f = f0_2(16)
        @JvmField val g = f0_2(17)
        @JvmField val h = f0_2(18)
        @JvmField val i = f0_2(19)
        @JvmField val j = f0_2(20)
        @JvmField val k = f0_2(21)
        @JvmField val l = f0_2(22)
        @JvmField val m = f0_2(23)
        @JvmField val n = f0_2(24)
        @JvmField val o = f0_2(25)
        @JvmField val p = f0_2(26)
        @JvmField val q = f0_2(27)
        @JvmField val r = f0_2(28)
        @JvmField val s = f0_2(29)

        /**
         * Drains q into a until b() reports an end. missed starts at 1 for this pass, and
         * addAndGet(-missed) subtracts the work done. If work was requested meanwhile, the result
         * is non-zero and the loop runs again.
         */
        @JvmStatic
        fun e(
            q: a_2,
            a: e_2,
            dr: Disposable?,
            v: q_2
        ) {
            var missed = 1
            while (true) {
                // The end check runs before polling, so a cancelled or finished source is seen
                // even when nothing is queued.
                if (b(v.w, q.isEmpty(), a, q, dr, v
                    )
                ) {
                    return
                }
                while (true) {
                    // The done flag is read before polling. If it was already set, an empty poll
                    // proves no later item can arrive.
                    val d = v.w
                    val o = q.poll()
                    val empty = o == null
                    if (b(
                            d,
                            empty,
                            a,
                            q,
                            dr,
                            v
                        )
                    ) {
                        return
                    }
                    if (empty) {
                        missed = v.s.addAndGet(-missed)
                        if (missed == 0) {
                            return
                        }
                        break
                    }
                    v.p(a, o)
                }
            }
        }

        /**
         * Returns true when draining must stop: cancelled, done with an error, or done with an
         * empty queue.
         */
        @JvmStatic
        fun b(
            d: Boolean,
            empty: Boolean,
            a: Observer,
            q: a_2,
            dr: Disposable?,
            v: q_2
        ): Boolean {
            // On cancel, queued items are dropped and dr must be non-null.
            if (v.v) {
                q.clear()
                dr!!.dispose()
                return true
            }
            // An error is delivered at once and any items still queued are discarded.
            if (d) {
                val ex: Throwable? = v.x
                if (ex != null) {
                    q.clear()
                    if (dr != null) {
                        dr.dispose()
                    }
                    a.onError(ex)
                    return true
                } else if (empty) {
                    if (dr != null) {
                        dr.dispose()
                    }
                    a.onComplete()
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun f(tag: String): String {
            if ("my_favorite".equals(tag, ignoreCase = true)) {
                return "favorite"
            } else if ("populars".equals(tag, ignoreCase = true)) {
                return "popular"
            } else if ("more".equals(tag, ignoreCase = true)) {
                return "more"
            }
            // Lowercasing uses the device locale, so the result for some letters can differ by
            // locale.
            return tag.lowercase(Locale.getDefault())
        }

        @JvmStatic
        fun g(statusInfo: StatusInfo): Int {
            var statusCode = -1
            when (statusInfo.status) {
                "MARKET_OPEN", "NO_TICKS" -> {
                    // A null, empty or unrecognised subStatus leaves an open market at 0.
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
        fun j(): Boolean {
            return c == 1
        }

        @JvmStatic
        fun i(): Boolean {
            return c == 2
        }

        @JvmStatic
        fun k(mStatus: Int): Boolean {
            // True for exactly the codes g() returns for MARKET_OPEN or NO_TICKS.
            return mStatus == 0 || mStatus == 4 || mStatus == 5 || mStatus == 6
        }

        @JvmStatic
        fun s(parcelable: AbstractSafeParcelable): c_2 {
            // getSimpleName gives the name without its package.
            val canonicalName: String = parcelable.javaClass.simpleName
            return c_2(canonicalName)
        }

        @JvmStatic
        fun l(entry: Int, result: Int, mask: Int): Int {
            // Keeps the bits of entry outside mask and takes the bits of result inside it. For
            // example, entry 0x1F0, result 0x7 and mask 0xF give 0x1F7.
            return entry and mask.inv() or (result and mask)
        }

        @JvmStatic
        fun m(arraySize: Int): Int {
            // For example, 10 gives 11 * 4 = 44 and 40 gives 41 * 2 = 82.
            return (arraySize + 1) * if (arraySize < 32) 4 else 2
        }

        /**
         * True only when android.os.Looper loads and getMainLooper() returns non-null. Using
         * reflection keeps this callable where that class is absent.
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
         * Removes the first entry in key's bucket chain that matches key, and value too when
         * values is given. Returns its index, or -1. Each hashTable entry holds hash bits above
         * mask and a link inside mask, where 0 ends the chain.
         */
        @JvmStatic
        fun n(
            key: Any?,
            value: Any?,
            mask: Int,
            next: Any,
            hashTable: IntArray,
            obsoleteKeys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            val hash = Hashing.hashObject(key)
            val tableIndex = hash and mask
            // Links are stored 1-based so that 0 can mean empty.
            var i = o(tableIndex, next)
            if (i == 0) {
                return -1
            }
            var last = -1
            do {
                // Turns the 1-based link into a 0-based slot.
                i--
                val entry = hashTable[i]
                // Only the hash bits above mask are compared, since the low bits hold the link.
                if ((entry and mask.inv()) == (hash and mask.inv()) &&
                    ObjectUtils.equalsNullable(key, obsoleteKeys[i]) &&
                    (values == null || ObjectUtils.equalsNullable(value, values[i]))
                ) {
                    // oldNext is the removed entry's 1-based successor, or 0 at the end of the
                    // chain.
                    val oldNext = (entry and mask)
                    if (last == -1) {
                        // we need to update the root link
                        p(next, tableIndex, oldNext)
                    } else {
                        // we need to update the link
                        hashTable[last] = l(hashTable[last], oldNext, mask)
                    }
                    return i
                }

                // The previous slot is kept so its link can be rewritten on a later match.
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
         * next is a ByteArray, ShortArray or IntArray as made by c(). Byte and short tables store
         * result truncated.
         */
        @JvmStatic
        fun p(next: Any, index: Int, result: Int) {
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

        @JvmStatic
        fun o(index: Int, next: Any): Int {
            // Any type other than ByteArray or ShortArray must be an IntArray, or the cast throws
            // ClassCastException.
            return when (next) {
                is ByteArray -> {
                    // The mask reads the byte as unsigned, so a stored 200 (held as -56) comes
                    // back as 200.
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
         * Returns the smallest power of two above expectedSize, at least 4. For example, 5 gives
         * 8, 7 gives 8 and 8 gives 16.
         */
        @JvmStatic
        fun q(expectedSize: Int): Int {
            val newHashArraySize = Math.max(expectedSize + 1, 2)
            var hashArraySize = Integer.highestOneBit(newHashArraySize)
            if (newHashArraySize > (1.0 * hashArraySize).toInt()) {
                hashArraySize = hashArraySize shl 1
                // A shift past 2^30 overflows to a negative value, so the size is capped at 2^30.
                if (hashArraySize <= 0) {
                    hashArraySize = 1073741824
                }
            }
            return Math.max(4, hashArraySize)
        }

        @JvmStatic
        fun a(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * The element width follows the size: up to 256 uses bytes, up to 65536 uses shorts, and
         * larger uses ints.
         */
        @JvmStatic
        fun c(array: Int): Any {
            return if (array < 2 || array > 1073741824 || Integer.highestOneBit(array) != array)
                throw  IllegalArgumentException(
                    "must be power of 2 between 2^1 and 2^30: $array"
                )
            else if (array <= 256) ByteArray(array)
            else if (array <= 65536) ShortArray(array)
            else IntArray(array)
        }

        /**
         * Maps each primitive class to its wrapper and void to Void. Any other class returns
         * unchanged.
         */
        @JvmStatic
        fun r(cls: Class<*>): Class<*> {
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
