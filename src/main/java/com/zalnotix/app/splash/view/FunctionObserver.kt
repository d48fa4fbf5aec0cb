/*
 * Turns a lambda into an Observer that passes each value to it; equality and hash follow the
 * wrapped lambda, not the wrapper.
 */
package com.zalnotix.app.splash.view

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

//语法糖
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val isSame = this === other
        if (other is Observer<*> && other is FunctionAdapter) {
            // Another wrapper counts as equal when it wraps an equal function.
            return function == other.functionDelegate
        }
        return isSame
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
