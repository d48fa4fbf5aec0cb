// Stand-in for the Usercentrics consent SDK's consent-saving callbacks.
package com.usercentrics.sdk.v2.consent.service

import com.usercentrics.sdk.errors.UsercentricsError

typealias ConsentSuccessCallback = () -> Unit

typealias ConsentErrorCallback = (UsercentricsError) -> Unit
