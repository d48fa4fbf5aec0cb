/*
 * Holds one selectable filter entry, and only its selection can change.
 */
package app.dialog

data class FavFilterItem(
    val type: String,      // 筛选类型标识
    val name: String,      // 显示名称
    var isSelected: Boolean
)
