/*
 * Hands a task's result to its progress listener's onProgressDone; does nothing when no listener
 * is set.
 */
package com.ixrerex.core.network

internal suspend fun <T> DownloadTask<T>.ProgressDoneCoroutine(result: T) {
    progressListener?.also {
        it.onProgressDone(result)
    }
}
