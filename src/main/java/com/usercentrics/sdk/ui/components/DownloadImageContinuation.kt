/*
 * Suspendable block that downloads imageUrl through the view's imageDownloader and returns its
 * DownloadResult. The scope argument is not used.
 */
package com.usercentrics.sdk.ui.components

import kotlinx.coroutines.CoroutineScope
import network.DownloadResult

internal class DownloadImageContinuation(
    private val view: UCImageView,
    private val imageUrl: String,
) : suspend (CoroutineScope) -> DownloadResult {

    override suspend fun invoke(scope: CoroutineScope): DownloadResult {
        return view.imageDownloader.download(imageUrl)
    }
}
