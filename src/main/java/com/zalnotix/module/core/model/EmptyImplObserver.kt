/*
 * An RxJava Observer whose callbacks all do nothing; subclasses override only the events they
 * handle.
 */
package com.zalnotix.module.core.model

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class EmptyImplObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * T & Any keeps items non-null, matching RxJava's ban on null emissions.
     */
    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
