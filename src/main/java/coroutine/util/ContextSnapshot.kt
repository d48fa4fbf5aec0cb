package coroutine.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

/**
 * elements[i] pairs with values[i], with one slot per counted element; restoreThreadContext replays
 * them in reverse.
 */
class ContextSnapshot(size: Int, @JvmField val context: CoroutineContext) {
    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    @JvmField
    var index: Int = 0
}
