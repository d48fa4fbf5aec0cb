/*
 * Reads a whole download body into memory as a byte array on the IO dispatcher. While it reads, it
 * reports progress through the progressListener inherited from DownloadTask, switching to
 * callbackDispatcher for each chunk.
 */
package com.ixrerex.core.network

import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ByteArrayDownloadTask(
    url: String,
    timeout: Int = 0,
    callbackDispatcher: CoroutineDispatcher = Dispatchers.Main
) : DownloadTask<ByteArray>(url, timeout, callbackDispatcher) {

    override suspend fun processInputStream(inputStream: InputStream, length: Int): ByteArray {
        return withContext(Dispatchers.IO) {
            ByteArrayOutputStream().use { byteStream ->
                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)
                var count: Int
                var read = 0
                // Reads up to 1024 bytes per pass and stops when read returns -1 at end of stream,
                // or returns 0; count holds the size of each chunk.
                while (inputStream.read(buffer).also { count = it } > 0) {
                    byteStream.write(buffer, 0, count)
                    read += count
                    // With length 2048, the first 1024 bytes report 50.0. The Long math stops read
                    // * 100 from overflowing Int on bodies over about 21 MB. A length of 0 or
                    // less, meaning unknown, reports nothing.
                    withContext(callbackDispatcher) {
                        // Progress is reported as a whole-number percentage
                        if (length > 0) progressListener?.onProgressUpdate((read.toLong() * 100 / length).toFloat())
                    }
                }
                byteStream.toByteArray()
            }
        }
    }
}
