/*
 * Contract for fetching a URL as a DownloadResponse and then releasing the connection through
 * close.
 */
package com.ixrerex.core.network

import com.ixrerex.core.Injected
import java.io.IOException

@Injected
interface DownloadServiceInterface {
    @Throws(IOException::class)
    fun close()

    suspend fun download(
        url: String,
        timeout: Int,
        id: String
    ): DownloadResponse
}
