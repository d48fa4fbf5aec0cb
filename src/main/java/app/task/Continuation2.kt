package app.task

import com.facebook.bolts.Task

/**
 * Continuation that receives a completed task.
 */
fun interface Continuation2<TTaskResult, out TContinuationResult> {

    /**
     * Handles the completed task and returns a value or throws an exception.
     */
    @Throws(Exception::class)
    fun run(task: Task<TTaskResult>): TContinuationResult
}
