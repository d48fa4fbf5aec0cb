/*
 * A consent error callback that ignores every UsercentricsError it receives.
 */
package com.zalnotix.module.core.utils.track

import com.usercentrics.sdk.errors.UsercentricsError

object NoOpConsentErrorCallback : Function1<UsercentricsError, Unit> {
    override fun invoke(it: UsercentricsError) {}
}
