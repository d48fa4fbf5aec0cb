/*
 * Fills arrays by walking the iterator rather than trusting size, so a collection that yields more
 * or fewer elements than it reported still converts correctly; a is the shared empty result.
 */
package kotlin.jvm.internal

/**
 * Non-trivial implementations of `Collection<*>.toArray()` methods.
 */

internal object d_2 {
    @JvmField
    val a = emptyArray<Any?>()

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return a
        val it = collection.iterator()
        if (!it.hasNext()) return a
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // A full array of 4 grows to (12 + 1) >>> 1 = 6; if that overflows so newSize <=
                // i, it jumps to Int.MAX_VALUE - 2 and throws once that is full too.
                var newSize = ((result.size * 3) + 1) ushr 1
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    if (i >= newSize) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // With nothing to copy, the caller's array comes back with null in slot 0 as the end
            // marker.
            if (array.size > 0) array[0] = null
            return array
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }

        // a larger array keeps the component type of the given one
        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
            array.javaClass.componentType,
            size
        ) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                var newSize = ((result.size * 3) + 1) ushr 1
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    if (i >= newSize) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // If the caller's array held everything, the slot after the last element is nulled
                // instead of trimming the array.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }

}
