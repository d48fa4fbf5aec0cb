package com.zalnotix.module.core.model

import lh.w_2
import nh.b_2

/**
 * Every callback does nothing, so subclasses override only the ones they need.
 */
open class EmptyImplSingle<T>: w_2<T> {
    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: b_2) {

    }

    override fun onSuccess(t: T) {

    }
}
