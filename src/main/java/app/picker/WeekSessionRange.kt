/*
 * Immutable value holding a session's start, end and dayKey integers.
 */
package app.picker

data class WeekSessionRange(
    val start: Int,
    val end: Int,
    val dayKey: Int)
