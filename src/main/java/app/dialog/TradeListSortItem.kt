/*
 * Describes one sort option with its selection flag; the secondary constructor takes its arguments
 * in a different order and always starts unselected.
 */
package app.dialog

import androidx.annotation.StringRes

data class TradeListSortItem(
    val type: Int,
    val direction: String,
    val label: String,
    @StringRes val nameRes: Int,
    var isSelected: Boolean
) {
    constructor(type: Int, @StringRes nameRes: Int, direction: String, label: String) :
        this(type, direction, label, nameRes, false)
}
