package ixrerex.defaultui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; two such observers are equal when they wrap the same function.
 */
internal class FunctionObserver<T>(val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can match, so a FunctionDelegateObserver
        // wrapping the same function is equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * Uses the wrapped function's hash so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
