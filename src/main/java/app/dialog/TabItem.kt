package app.dialog

/**
 * One tab in the trade-tab manage list: its code and shown name, whether it is the selected tab,
 * and whether it may be dragged to another place.
 */
data class TabItem(
    val code: String,
    val name: String,
    val selected: Boolean,
    val draggable: Boolean,
)
