/*
 * Reports that an order was selected, or updated with an update type and a biz type.
 */
package app.order.listener

interface OrderActionListener {
    fun onOrderSelected(userPositionId: String?)

    /**
     * @param userPositionId 被操作的订單id
     */
    fun onOrderUpdated(userPositionId: String?, updateType: String, bizType: String)
}
