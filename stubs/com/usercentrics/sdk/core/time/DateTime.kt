// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.core.time.DateTime (a point in time, now when created).
package com.usercentrics.sdk.core.time

class DateTime(private val millis: Long = System.currentTimeMillis()) {
    /** Milliseconds since the epoch. */
    fun timestamp(): Long = millis
}
