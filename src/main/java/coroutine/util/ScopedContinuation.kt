/*
 * Wraps the delegate continuation. E resumes it through Interceptions.intercepted and
 * DispatchedContinuations.resume, while F calls delegate.resumeWith directly, both after wrapping
 * the value with w_2.a. callerFrame exposes delegate when it is a CoroutineStackFrame.
 */
package coroutine.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import coroutines.CoroutineStackFrame
import interception.Interceptions

open class ScopedContinuation<T>(
    @JvmField val delegate: Continuation<T>,
    context: CoroutineContext,
) : kotlinx.coroutines.a_2<T>(context, true), CoroutineStackFrame {

    open fun onCompletionHook() {
    }

    override fun E(o: Any?) {
        val continuation = Interceptions.intercepted(delegate)

        DispatchedContinuations.resume(kotlinx.coroutines.w_2.a(o), continuation)
    }

    final override fun a0(): Boolean {
        return true
    }

    override fun F(o: Any?) {
        delegate.resumeWith(kotlinx.coroutines.w_2.a(o))
    }

    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
}
