/*
 * Reports a task's finished value to its progress listener, doing nothing if none is set.
 */
package com.ixrerex.core.network

class ProgressDoneTask(private val task: DownloadTask<*>, private val value: Any?) {
    suspend operator fun invoke() {
        task.progressListener?.onProgressDone(value)
    }
}
