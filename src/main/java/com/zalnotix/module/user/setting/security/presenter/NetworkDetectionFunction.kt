package com.zalnotix.module.user.setting.security.presenter

import function.Function3
import kotlin.jvm.internal.a0_2
import rx.TabSelectedListener

// Forwards the status callback to the presenter together with the captured state
class NetworkDetectionFunction(val reference: a0_2, val target: TabSelectedListener) : Function3<String?, Boolean, Int, Unit> {
    /**
     * The three callback values pass through unchanged and in order.
     */
    override fun invoke(p1: String?, p2: Boolean, p3: Int) {
        NetworkDetectionPresenter.emitEnvStatus(reference, target, p1, p2, p3)
    }
}
