package com.zalnotix.module.trade.event

import ak.c_2

class FavChangeEvent {
    /**
     * Defaults to false until post sets it from its argument.
     */
    var hasFav = false

    companion object {
        fun post(tabIndex: Int, hasFav: Boolean) {
            c_2.b().f(FavChangeEvent().apply {
                this.hasFav = hasFav
            })
        }
    }
}
