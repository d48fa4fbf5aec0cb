/*
 * Adapts a one-argument function to ResultCombiner, so that each accepted value is handed straight
 * to the wrapped callback whatever the type code.
 */
package com.zalnotix.app.home.view

import com.zalnotix.module.core.web.WebFragment
import functions.ResultCombiner

class CallbackConsumer
constructor(val type: Int, val callback: Function1<Any, Any?>) : ResultCombiner<Any> {
    override fun accept(value: Any) {
        // Every branch, unknown type codes included, invokes callback with the same value and
        // drops its result.
        when (type) {
            0 -> {
                val tabIndex: Int = HomeFragment.strategyTabIndex
                callback.invoke(value)
            }

            1 -> {
                callback.invoke(value)
            }

            else -> {
                val defaultValue: Int = WebFragment.DEFAULT_VALUE
                callback.invoke(value)
            }
        }
    }
}
