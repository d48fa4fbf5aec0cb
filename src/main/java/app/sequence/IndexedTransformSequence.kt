/*
 * Lazily maps each source element, with its zero-based position, through transform. Each
 * iterator() call makes a new inner iterator with its own source iterator and counter, so every
 * pass restarts at index 0.
 */
package app.sequence

internal class IndexedTransformSequence<out T, out R>(
    private val source: Sequence<T>,
    private val transform: (Int, T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = IndexedTransformIterator()


    private inner class IndexedTransformIterator : Iterator<R>{

        private val sourceIterator = source.iterator()

        private var index = 0

        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }

        override fun next(): R {
            // index++ yields the old value, so the first element gets 0. The counter advances
            // before sourceIterator.next() runs, even if that call then throws.
            val current = index++
            // a negative index means the counter wrapped past Int.MAX_VALUE
            if (current < 0) throw ArithmeticException("Index overflow.")
            return transform(current, sourceIterator.next())
        }
    }

}
