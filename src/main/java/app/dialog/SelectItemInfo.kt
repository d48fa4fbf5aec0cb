/*
 * Holds one entry for SelectItemDialog: a type that serves as the selection key, two resource ids,
 * and mutable isSelected and enable flags. equals and hashCode cover all five values, including
 * both mutable flags, so an instance's hash changes when either flag is toggled.
 */
package app.dialog

class SelectItemInfo(
    val type: Int,
    val titleId: Int,
    val contentId: Int,
    var isSelected: Boolean
) {
    var enable = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectItemInfo) return false
        return type == other.type && titleId == other.titleId && contentId == other.contentId &&
                isSelected == other.isSelected && enable == other.enable
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + titleId
        result = 31 * result + contentId
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + enable.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectItemInfo(type=$type, titleId=$titleId, contentId=$contentId, isSelected=$isSelected, enable=$enable)"
    }
}
