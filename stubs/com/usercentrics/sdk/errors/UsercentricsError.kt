// Stand-in for the Usercentrics consent SDK's error handed to error callbacks.
package com.usercentrics.sdk.errors

class UsercentricsError(val exception: UsercentricsException)
