/*
 * A binary min-heap in a growable array whose entries store their own slot, so remove can take out
 * any entry by index without searching. The size lives in a volatile field accessed through
 * SIZE_UPDATER. remove synchronizes on the heap, while insert and removeAt take no lock
 * themselves.
 */
package coroutine.util

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlinx.coroutines.b1_2

open class IndexedHeap<T> where T : HeapIndexed, T : Comparable<T> {

    @Volatile
    private var `_size$volatile` = 0

    @JvmField
    var heap: Array<T?>? = null

    @Suppress("UNCHECKED_CAST")
    fun insert(node: b1_2.c_2) {
        node.setHeap(this as b1_2.d_2)
        var heap = this.heap
        if (heap == null) {
            // Capacity starts at 4 and doubles each time the array is full: 4, 8, 16.
            heap = arrayOfNulls<HeapIndexed>(4) as Array<T?>
            this.heap = heap
        } else if (SIZE_UPDATER.get(this) >= heap.size) {
            heap = heap.copyOf(SIZE_UPDATER.get(this) * 2)
            this.heap = heap
        }
        var i = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, i + 1)
        heap[i] = node as T
        node.b = i
        // sift up
        while (i > 0) {
            val current = this.heap!!
            // parent
            val j = (i - 1) / 2
            // Stops once the parent is no greater than the child; for example, a node at slot 5
            // compares with slot 2, then with slot 0.
            if (current[j]!! <= current[i]!!) {
                break
            }
            swap(i, j)
            i = j
        }
    }

    fun remove(node: b1_2.c_2) {
        // Acts only when node.c() is non-null, and uses node.b as the slot.
        synchronized(this) { if (node.c() != null) removeAt(node.b) }
    }

    fun removeAt(index: Int): T {
        val heap = heap!!
        // The size drops first, so the last entry's slot equals the new size. That last entry
        // fills the hole and sifts up if it is smaller than its parent, otherwise down. For
        // example, removing slot 1 from five entries swaps slots 1 and 4.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this))
            var cur = index
            var parent = (cur - 1) / 2
            if (cur > 0 && heap[cur]!! < heap[parent]!!) {
                swap(cur, parent)
                cur = parent
                while (cur > 0) {
                    // parent
                    parent = (cur - 1) / 2
                    if (heap[parent]!! <= heap[cur]!!) {
                        break
                    }
                    swap(cur, parent)
                    cur = parent
                }
            } else {
                // sift down
                while (true) {
                    var child = 2 * cur + 1
                    if (child >= SIZE_UPDATER.get(this)) {
                        break
                    }
                    val right = child + 1
                    if (right < SIZE_UPDATER.get(this) && heap[right]!! < heap[child]!!) {
                        child = right
                    }
                    if (heap[cur]!! <= heap[child]!!) {
                        break
                    }
                    swap(cur, child)
                    cur = child
                }
            }
        }
        // The removed entry now sits in the old last slot; it is detached and the slot is set to
        // null.
        val last = heap[SIZE_UPDATER.get(this)]!!
        last.setHeap(null)
        last.setIndex(-1)
        heap[SIZE_UPDATER.get(this)] = null // clean up at the end
        return last
    }

    fun swap(i: Int, j: Int) {
        val heap = heap!!
        val iVal = heap[j]!!
        val jVal = heap[i]!!
        heap[i] = iVal
        heap[j] = jVal
        // The stored slots of both entries are updated, so later removals find them.
        iVal.setIndex(i)
        jVal.setIndex(j)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, "_size\$volatile") as AtomicIntegerFieldUpdater<IndexedHeap<*>>
    }
}
