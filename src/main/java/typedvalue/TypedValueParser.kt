package typedvalue

/**
 * A value written by KeyValueStore.putObject, split into its parts: the type names before the kind
 * marker, the kind (1 list, 2 map, 3 set, 0 anything else) and the JSON content after the '@'.
 */
class TypedValue(val types: List<String>, val kind: Int, val content: String?)

/** Splits a stored "<types><separator><kind>@<json>" string into a [TypedValue]. */
object TypedValueParser {
    @JvmStatic
    fun parse(value: String, separator: String): TypedValue {
        val at = value.indexOf('@')
        require(at >= 0) { "no content marker" }
        val parts = value.substring(0, at).split(separator)
        return TypedValue(parts.dropLast(1), parts.last().toInt(), value.substring(at + 1))
    }
}
