/*
 * An X509TrustManager that also carries the hostname being checked and a keyPinning callback
 * returning Boolean.
 */
package com.ixrerex.core.network

import android.annotation.SuppressLint
import com.ixrerex.core.Injected
import kotlin.jvm.functions.Function0 as Action
import javax.net.ssl.X509TrustManager

@Injected
@SuppressLint("CustomX509TrustManager")
interface TrustManagerInterface: X509TrustManager {
    var hostname: String

    var keyPinning: Action<Boolean>
}
