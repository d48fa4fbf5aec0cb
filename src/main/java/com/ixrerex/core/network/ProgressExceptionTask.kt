/*
 * Passes an exception to a task's progress listener, doing nothing if the task has none.
 */
package com.ixrerex.core.network

class ProgressExceptionTask(private val task: DownloadTask<*>, private val exception: Exception) {
    suspend operator fun invoke() {
        task.progressListener?.onProgressException(exception)
    }
}
