/*
 * Tells default EventBus subscribers whether a favourite exists; post() builds the event and sends
 * it at once.
 */
package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus

class FavChangeEvent {
    var hasFav = false

    companion object {
        fun post(tabIndex: Int, hasFav: Boolean) {
            EventBus.getDefault().post(FavChangeEvent().apply {
                this.hasFav = hasFav
            })
        }
    }
}
