/*
 * Opens one HTTPS connection per download, wrapped by Firebase Performance instrumentation, and
 * leaves TLS checks to the injected TrustManagerInterface. It returns the status, length and body
 * stream as a DownloadResponse. The connection is kept in a field, so close acts on the most
 * recent download and should be called once its stream has been consumed.
 */
package com.ixrerex.core.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.util.closeQuietly
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadService: DownloadServiceInterface {
    private var connection: HttpsURLConnection? = null

    @Throws(IOException::class)
    override fun close() {
        connection?.run {
            // A 4xx or 5xx answer has no input stream (reading it throws); its body is the error stream.
            if (responseCode < 400) inputStream?.closeQuietly()
            if (doOutput) outputStream?.closeQuietly()
            errorStream?.closeQuietly()
            disconnect()
        }
    }

    @Throws(IllegalArgumentException::class)
    override suspend fun download(
        url: String,
        timeout: Int,
        id: String,
    ): DownloadResponse = withContext(Dispatchers.IO) {
        val httpsUrl = URL(url)

        // Only https URLs reach openConnection, and the cast to HttpsURLConnection below relies on
        // this.
        if(httpsUrl.protocol != "https") throw IllegalArgumentException("Only https DownloadTasks are supported!")

        connection = httpsUrl.openConnection().let { firebaseInstrumentedConnection ->
            FirebasePerfUrlConnection.instrument(firebaseInstrumentedConnection) as HttpsURLConnection
        }
        connection?.apply {
            ServiceLocator.getServiceImplementation(TrustManagerInterface::class.java).run {
                // Sets the shared trust manager's hostname before building the socket factory, so
                // its checks see this request's host.
                hostname = httpsUrl.host
                sslSocketFactory = TrustManagerSocketFactory(arrayOf(this as TrustManager))
            }
            doInput = true
            connectTimeout = timeout
            readTimeout = timeout

            connect()
        }

        // Reading responseCode waits for the headers, and a timeout of 0 waits without limit.
        val responseCode = connection?.responseCode!!

        // A status of 400 or more returns the error stream, or an empty stream when there is none.
        DownloadResponse(
            code = responseCode,
            length = connection?.contentLength ?: 0,
            stream = if (responseCode >= 400) connection?.errorStream ?: ByteArrayInputStream(ByteArray(0)) else connection?.inputStream!!
        )
    }
}
