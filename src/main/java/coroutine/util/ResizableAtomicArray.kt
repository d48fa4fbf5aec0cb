package coroutine.util

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.coroutines.scheduling.CoroutineScheduler

class ResizableAtomicArray<T>(size: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T?> = AtomicReferenceArray(size)

    fun size(): Int = array.length()

    fun get(index: Int): T? {
        val array = this.array // local copy of the volatile field
        // An index past the current length reads as null instead of throwing, since slots beyond
        // it were never set.
        if (index < array.length()) return array[index]
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun set(index: Int, value: CoroutineScheduler.Worker?) {
        val array = this.array // local copy of the volatile field
        val size = array.length()
        if (index < size) { // fast path
            array[index] = value as T?
            return
        }
        // Grow to at least twice the current length, keeping the old contents as a prefix
        val newArray = AtomicReferenceArray<T?>(maxOf(index + 1, size * 2))
        for (i in 0 until size) newArray[i] = array[i]
        newArray[index] = value as T?
        this.array = newArray
    }
}
