package com.zalnotix.module.core.model

import bh.Observer
import dh.Disposable

/**
 * Ignores every event, including errors, so any failure delivered here is silently dropped.
 */
public class EmptyImplObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
