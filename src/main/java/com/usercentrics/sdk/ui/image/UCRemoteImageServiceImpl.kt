/*
 * Downloads an image with a GET request instrumented for Firebase Performance and returns the raw
 * bytes with the response headers. Errors from connecting or reading propagate to the caller.
 */
package com.usercentrics.sdk.ui.image

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import imageloading.ImageResponse
import imageloading.RemoteImageService

internal class UCRemoteImageServiceImpl : RemoteImageService {

    override fun fetchImage(imageUrl: String): ImageResponse {
        val connection = (FirebasePerfUrlConnection.instrument(URL(imageUrl).openConnection()) as HttpURLConnection).apply {
            requestMethod = "GET"
            readTimeout = 10_000
        }

        return try {
            connection.connect()
            val headerFields = connection.headerFields
            val imageBytes = connection.inputStream.readBytes()
            ImageResponse(imageBytes, headerFields)
        } finally {
            // Each cleanup step is wrapped so that a close or disconnect error cannot replace the
            // original outcome.
            runCatching { connection.inputStream.close() }
            runCatching { connection.disconnect() }
        }
    }

    companion object
}
