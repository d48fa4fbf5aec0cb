/*
 * Reports the new checked state of a toggle.
 */
package app.order.listener

interface OrderToggleListener {
    fun onToggleChanged(checked: Boolean)
}
