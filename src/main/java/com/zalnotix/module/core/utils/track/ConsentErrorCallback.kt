/*
 * Turns a Usercentrics error into a false result for an optional callback; with no callback the
 * error is dropped.
 */
package com.zalnotix.module.core.utils.track

import com.usercentrics.sdk.errors.UsercentricsError

class ConsentErrorCallback(private val callBack: ((Boolean) -> Unit)?) :
    (UsercentricsError) -> Unit {
    override operator fun invoke(usercentricsError: UsercentricsError) {
        if (callBack != null) {
            callBack.invoke(false)
        }
    }
}
