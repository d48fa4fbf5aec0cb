/*
 * Holds a currency code and name with a mutable selection flag.
 */
package app.dialog

data class ForexItem(val currencyCode: String, val name: String, var isSelected: Boolean)
