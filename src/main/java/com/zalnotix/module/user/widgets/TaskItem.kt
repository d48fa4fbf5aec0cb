/*
 * Plain holder that pairs a task name with an integer priority.
 */
package com.zalnotix.module.user.widgets

class TaskItem(
    val taskName: String,
    val priority: Int
)
