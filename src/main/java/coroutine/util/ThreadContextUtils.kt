package coroutine.util

import kotlin.coroutines.CoroutineContext

import com.zalnotix.module.trade.position.presenter.ElementLookupFold
import folds.ElementCountFold
import folds.StateUpdateFold
import kotlinx.coroutines.d2_2
import symbols.NamedSymbol

@JvmField
val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 12)

@JvmField
val ELEMENT_COUNTER = ElementCountFold(2)

@JvmField
val ELEMENT_FINDER = ElementLookupFold(6)

@JvmField
val STATE_UPDATER = StateUpdateFold(2)

/**
 * oldState must be the value that updateThreadContext returned for this same context.
 */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) {
        return // no elements to restore -- short-circuit
    }
    if (oldState is ContextSnapshot) {
        // elements are stored in the snapshot, restore them in reverse order
        val states = oldState.states
        // States are undone in reverse, so the element applied last is restored first.
        for (i in states.indices.reversed()) states[i]!!.z(oldState.values[i])
        return
    }
    // a single element: find it in the context and restore it
    (context.fold<Any?>(null, ELEMENT_FINDER) as d2_2<Any?>).z(oldState)
}

/**
 * Updates context of the current thread and returns the previous state for a later [restoreThreadContext] call.
 * Returns [NO_THREAD_ELEMENTS] when the context holds no thread context elements.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as is, in place of folding the context again to count its
    // elements.
    val countOrElement = oldState ?: context.fold(0, ELEMENT_COUNTER)
    @Suppress("UNCHECKED_CAST")
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS // no thread context elements
        // a count of elements -- collect their states into a snapshot
        countOrElement is Int -> context.fold(ContextSnapshot(countOrElement, context), STATE_UPDATER)
        // otherwise it is the single element itself
        else -> (countOrElement as d2_2<Any?>).X(context)
    }
}
