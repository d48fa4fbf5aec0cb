/*
 * On subscribe, starts ApiUtils.observe with the held flag and a SetAPPUtilCallbackA wrapping the
 * emitter.
 */
package com.zalnotix.module.core.utils

import ah.ClickableHost
import io.reactivex.ObservableEmitter

class SetAppObservableSource(private val flag: Boolean) : ClickableHost {
    override fun subscribe(emitter: a_2) {
        ApiUtils.observe(flag,SetAPPUtilCallbackA(emitter))
    }
}
