/*
 * Lazily applies transform to each source element as it is pulled, and hasNext delegates to the
 * source. Each iterator() call opens a fresh source iterator, so nothing is cached between passes.
 */
package app.sequence

internal class TransformSequence<out T, out R>(private val source: Sequence<T>,
                                        private val transform: (T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> =TransformIterator()

    inner class TransformIterator:Iterator<R>{

        private val sourceIterator = source.iterator()

        override fun hasNext(): Boolean {
          return   sourceIterator.hasNext()
        }

        override fun next(): R {
            return transform(sourceIterator.next())
        }
    }
}
