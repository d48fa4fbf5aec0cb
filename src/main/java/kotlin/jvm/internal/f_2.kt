/*
 * Adds an arity property, the parameter count, to Function1Delegate.
 */
package kotlin.jvm.internal

import runtime.Function1Delegate

public interface f_2<out R> : Function1Delegate<R> {
    public val arity: Int
}
