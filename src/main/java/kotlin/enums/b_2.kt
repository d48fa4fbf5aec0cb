package kotlin.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.collections.AbstractList

/**
 * Read-only list over an enum's entries that uses each constant's ordinal as its index.
 */
internal class b_2<T>(private val entries: Array<T>) : AbstractList<T>(), a_2<T>, Serializable where T : Enum<T> {
    /**
     * Reading this class directly always fails; instances come back only through the proxy from
     * writeReplace.
     */
    @Throws(InvalidObjectException::class)
    private fun readObject(@Suppress("UNUSED_PARAMETER") ois: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * Serialization writes a proxy holding the entries instead of this list.
     */
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

    /** Returns `true` if this list contains the specified [element]. */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override val size: Int
        get() = entries.size

    /**
     * Returns an element at the given [index].
     * @throws IndexOutOfBoundsException if the [index] is out of bounds of this list.
     */
    override operator fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    /** Returns the index of the given [element] in this list, or `-1` if it is not present. */
    override fun indexOf(element: T): Int {
        // This relies on entries being in ordinal order, so the lookup is O(1). An ordinal past
        // the end gives -1 instead of throwing.
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /** Returns the index of the given [element] in this list, or `-1` if it is not present. */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
