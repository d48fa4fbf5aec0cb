package app.order.listener

/**
 * Told whether the chosen country supports phone sign-up, whenever the phone input's country
 * changes.
 */
interface SupportListener {
    fun onSupportChanged(supported: Boolean)
}
