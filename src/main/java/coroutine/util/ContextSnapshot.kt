package coroutine.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.d2_2

/**
 * states[i] pairs with values[i], with one slot per counted element; restoreThreadContext replays
 * them in reverse.
 */
class ContextSnapshot(size: Int, @JvmField val context: CoroutineContext) {
    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    val states = arrayOfNulls<d2_2<Any?>>(size)

    @JvmField
    var index: Int = 0
}
