/*
 * A named task with a recurring flag, an optional TaskQueue group and a nextRunTime that is -1
 * until set.
 */
package tasks

import okhttp3.internal.concurrent.TaskQueue

abstract class Task2(
        val name: String,
        val recurring: Boolean
) {
    var group: TaskQueue? = null
    var nextRunTime: Long = -1

    abstract fun execute(): Long

    final override fun toString(): String {
        return name
    }
}
