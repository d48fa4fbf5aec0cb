package app.task

import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource

/**
 * Producer side of a [Task]: completes it with a result, an error or a cancellation.
 */
class TaskCompletionSource2<TResult> {
    /**
     * The [Task] completed by this source.
     */
    val task: Task<TResult>

    /**
     * Completes the [Task] with an error.
     *
     * @throws IllegalStateException If the task has already been completed.
     */
    fun setError(error: Exception?) {
        // Completing an already completed task throws instead of overwriting the stored outcome.
        check(task.trySetError(error)) {
            "Cannot set the error on a completed task."
        }
    }

    /**
     * Cancels the attached [Task]
     * @throws IllegalStateException If the task has already been completed.
     */
    fun cancel() {
        // trySetCancelled returns false when the task is already completed, and that case is
        // turned into an exception.
        if (!task.trySetCancelled())
            throw IllegalStateException("Cannot cancel a completed task.")
    }

    /**
     * Completes the [Task] with a result.
     *
     * @throws IllegalStateException If the task has already been completed.
     */
    fun setResult(result: TResult) {
        // A false result from trySetResult means the task was already completed.
        check (task.trySetResult(result)){
            "Cannot set the result of a completed task."
        }
    }

    init {
        task = TaskCompletionSource<TResult>().task
    }
}
