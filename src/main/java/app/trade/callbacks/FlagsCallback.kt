/*
 * A single-method interface, so a lambda can receive two changed boolean flags.
 */
package app.trade.callbacks

fun interface FlagsCallback {
    fun onFlagsChanged(first: Boolean, second: Boolean)
}
