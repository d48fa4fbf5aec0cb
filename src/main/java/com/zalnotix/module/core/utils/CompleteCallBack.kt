/*
 * Forwards each completed BaseInfo<Boolean> result to an RxJava emitter through onNext, without
 * ever completing the stream.
 */
package com.zalnotix.module.core.utils

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import io.reactivex.ObservableEmitter

class CompleteCallBack(val emitter: ObservableEmitter<BaseInfo<Boolean>>) : CallBack<BaseInfo<Boolean>>() {
    override fun complete(data: BaseInfo<Boolean>) {
        emitter.onNext(data)
    }
}
