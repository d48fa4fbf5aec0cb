/*
 * Defines how an outgoing request body stream is wrapped, how the response is read back as text
 * from a possibly null stream, and how a request is ended.
 */
package com.ixrerex.core.network

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import ixrerex.core.ResponseException

internal interface EncryptionProvider {
    @Throws(Exception::class)
    fun createRequest(outputStream: OutputStream, dataLength: Int, contentType: String): OutputStream

    @Throws(IOException::class, ResponseException::class)
    fun getResponse(inputStream: InputStream?): String

    fun finishRequest()
}
