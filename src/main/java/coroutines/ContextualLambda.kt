/*
 * Base for suspending lambdas that keep the context of their completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class ContextualLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContextualContinuation(completion), FunctionBase<Any> {
    /**
     * Unbound instances print as lambdas, while bound ones use the continuation's form.
     */
    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

    public constructor(arity: Int) : this(arity, null)
}
