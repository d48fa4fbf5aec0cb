package com.zalnotix.module.trade.event

import ak.c_2

/**
 * @Description:切换到竖屏
 *
 */
data class SwitchOrientationEvent(var is2Portrait : Boolean = false) {
    companion object {
        /**
         * Builds a default instance, then sets the flag; true means switch to portrait.
         */
        fun post(is2Portrait : Boolean) {
            c_2.b().f(SwitchOrientationEvent().apply {
                this.is2Portrait = is2Portrait
            })
        }
    }
}
