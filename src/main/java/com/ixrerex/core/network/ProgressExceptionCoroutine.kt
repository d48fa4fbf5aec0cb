/*
 * Hands an exception to the task's progress listener's onProgressException; does nothing when no
 * listener is set.
 */
package com.ixrerex.core.network

internal suspend fun DownloadTask<*>.ProgressExceptionCoroutine(e: Exception) {
    progressListener?.also {
        it.onProgressException(e)
    }
}
