/*
 * Continuation base for restricted suspension: context is always EmptyCoroutineContext, and a
 * non-null completion must carry that same context.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class RestrictedContinuation : BaseContinuationImpl {
    public constructor(completion: Continuation<Any?>?) : super(completion) {
        // A null completion skips the check.
        if (completion == null) return
        require(completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    public override val context: CoroutineContext get() = EmptyCoroutineContext
}
