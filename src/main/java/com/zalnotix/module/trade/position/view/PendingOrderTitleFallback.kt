/*
 * Returns the same pending-order title string resource on every call, taking no arguments.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R

val PendingOrderTitleFallback = {R.string.order_set_pending }
