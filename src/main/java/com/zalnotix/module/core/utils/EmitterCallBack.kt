/*
 * Bridges a CallBack into an RxJava Observable, pushing every complete result to the emitter via
 * onNext and never calling onComplete.
 */
package com.zalnotix.module.core.utils

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import io.reactivex.ObservableEmitter

class EmitterCallBack(val emitter: ObservableEmitter<BaseInfo<Boolean>>) : CallBack<BaseInfo<Boolean>>() {
    override fun complete(data: BaseInfo<Boolean>) {
        emitter.onNext(data)
    }
}
