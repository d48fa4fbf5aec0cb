/*
 * post() publishes the orientation flag on the default EventBus; because this is a data class, two
 * events are equal when their is2Portrait values match.
 */
package com.zalnotix.module.trade.event

import org.greenrobot.eventbus.EventBus

/**
 * @Description:切换到竖屏
 *
 */
data class SwitchOrientationEvent(var is2Portrait : Boolean = false) {
    companion object {
        fun post(is2Portrait : Boolean) {
            EventBus.getDefault().post(SwitchOrientationEvent().apply {
                this.is2Portrait = is2Portrait
            })
        }
    }
}
