/*
 * Gives a SingleObserver whose three callbacks do nothing, so subclasses override only the ones
 * they need.
 */
package com.zalnotix.module.core.model

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

open class EmptyImplSingle<T>: SingleObserver<T> {
    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: T & Any) {

    }
}
