/*
 * Adapts a one-argument function into a LiveData Observer that hands each new value to it, with
 * equality and hash taken from the wrapped function.
 */
package com.zalnotix.module.trade.search.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFunction = this.function
        // Another Observer that also exposes a function delegate is compared by that delegate, and
        // anything else is unequal.
        val otherFunction = if (other is Observer<*> && other is FunctionAdapter) other.getFunctionDelegate() else return false
        return thisFunction == otherFunction
    }

    override fun hashCode(): Int = this.function.hashCode()
}
