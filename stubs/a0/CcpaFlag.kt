// Stand-in for the Usercentrics consent SDK's CCPA flag reader (imported as a0.parseCcpaFlag).
package a0

/** 'Y' is true, 'N' false, '-' not set (null); anything else throws IllegalArgumentException. */
fun Char.parseCcpaFlag(): Boolean? = when (this) {
    'Y' -> true
    'N' -> false
    '-' -> null
    else -> throw IllegalArgumentException("Invalid CCPA flag '$this'")
}
