/*
 * Adapts a lambda to a LiveData Observer. equals and hashCode come from the wrapped function, so
 * two wrappers around the same lambda compare equal. onChanged hands each value to the lambda
 * unchanged.
 */
package com.zalnotix.module.trade.position.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T> constructor(
    val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> &&
            other is FunctionAdapter
        ) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
