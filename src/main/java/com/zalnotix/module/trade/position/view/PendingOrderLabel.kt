/*
 * Lambda that returns the string resource id for the pending-order label.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R

val PendingOrderLabel = { R.string.order_set_pending }
