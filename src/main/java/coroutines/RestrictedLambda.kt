/*
 * Restricted-suspension counterpart of ContextualLambda, fixed to EmptyCoroutineContext and
 * reporting its parameter count as arity.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class RestrictedLambda(override val arity: Int, completion: Continuation<Any?>?) :
    RestrictedContinuation(completion), FunctionBase<Any> {
    /**
     * Only unbound instances render as lambdas.
     */
    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

    public constructor(arity: Int) : this(arity, null)
}
