/*
 * Lets IndexedHeap record the heap that owns an entry and the entry's current slot; removal resets
 * these to null and -1.
 */
package coroutine.util

import kotlinx.coroutines.b1_2

interface HeapIndexed {
    fun setHeap(heap: b1_2.d_2?)

    fun setIndex(index: Int)
}
