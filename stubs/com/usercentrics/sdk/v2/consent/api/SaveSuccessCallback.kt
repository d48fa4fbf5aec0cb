// Stand-in for the Usercentrics consent SDK's callback with the body the consent endpoint answered.
package com.usercentrics.sdk.v2.consent.api

typealias SaveSuccessCallback = (String) -> Unit
