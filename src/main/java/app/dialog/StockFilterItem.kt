/*
 * Holds one filter option with a type key, a display name and a mutable selection flag. equals and
 * hashCode cover all three values, so toggling isSelected changes both an item's equality and its
 * hash.
 */
package app.dialog

class StockFilterItem(
    val type: String,
    val name: String,
    var isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockFilterItem) return false
        if (type != other.type) return false
        if (name != other.name) return false
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "StockFilterItem(type=$type, name=$name, isSelected=$isSelected)"
    }
}
