/*
 * Continuation base that holds a coroutine context, by default its completion's context, and
 * caches the continuation wrapped by that context's ContinuationInterceptor. Call intercepted()
 * before releaseIntercepted(), because after release the cache holds CompletedContinuation.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContextualContinuation : BaseContinuationImpl {
    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public constructor(
        completion: Continuation<Any?>?,
        _context: CoroutineContext?
    ) : super(completion) {
        this._context = _context
    }

    /**
     * With a null completion the context is null, so reading context throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(
        completion,
        (completion?.context)
    )

    public override val context: CoroutineContext
        get() {
            return _context!!
        }

    public fun intercepted(): Continuation<Any?> {
        // Computed once: the interceptor's wrapper, or this continuation itself when the context
        // has no interceptor.
        intercepted =
            intercepted ?: (context.get(ContinuationInterceptor)
                ?.interceptContinuation(this) ?: this)
        return intercepted!!
    }

    public override fun releaseIntercepted() {
        if (intercepted != null && intercepted !== this) {
            context.get(ContinuationInterceptor)!!.releaseInterceptedContinuation(
                intercepted!!
            )
        }
        intercepted = CompletedContinuation
    }
}
