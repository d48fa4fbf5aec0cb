/*
 * Declares fixed build constants through default getters, plus a key-pair lookup that can throw
 * UnexpectedErrorException, and a KeyPair type that gives its public key and signs byte arrays.
 */
package com.jallelor.sdk

import android.content.Context
import androidx.annotation.Keep
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.crypto.PublicKey

@Keep
interface CommonApi {

    val buildNumber: String
        get() = "8827"
    val sdkVersion: String
        get() = "9.0.4"
    val buildHash: String
        get() = "904132ec "

    @Throws(UnexpectedErrorException::class)
    fun getKeyPair(context: Context): KeyPair

    @Keep
    interface KeyPair {
        fun getPublicKey(): PublicKey
        fun sign(data: ByteArray): ByteArray
    }
}
