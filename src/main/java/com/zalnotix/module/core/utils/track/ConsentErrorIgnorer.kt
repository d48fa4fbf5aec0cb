/*
 * Error handler that accepts any Usercentrics error and does nothing with it.
 */
package com.zalnotix.module.core.utils.track

import com.usercentrics.sdk.errors.UsercentricsError

internal object ConsentErrorIgnorer : (UsercentricsError) -> Unit {
    override fun invoke(value: UsercentricsError) {
        // 忽略错误
    }
}
