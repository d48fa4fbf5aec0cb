/*
 * Pairs a WeekSessionRange with an Int selectedSecondOfWeek as immutable data.
 */
package app.picker

data class SelectedTradingSession(
    val session: WeekSessionRange,
    val selectedSecondOfWeek: Int
)
