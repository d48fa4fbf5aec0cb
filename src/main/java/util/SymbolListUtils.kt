package util

/**
 * Picks the symbols of a quote list to subscribe: the top rows before the user scrolls, the
 * visible rows after.
 */
object SymbolListUtils {

    /** The first [count] distinct symbols, in list order. */
    @JvmStatic
    fun takeDistinct(count: Int, symbols: List<String>): List<String> = symbols.distinct().take(count)

    /**
     * The distinct symbols of rows [first]..[last], clamped to the list; empty when no row is
     * visible (positions of -1).
     */
    @JvmStatic
    fun sliceVisible(symbols: List<String>, first: Int, last: Int): List<String> {
        val from = first.coerceAtLeast(0)
        val to = last.coerceAtMost(symbols.size - 1)
        if (from > to) return emptyList()
        return symbols.subList(from, to + 1).distinct()
    }
}
