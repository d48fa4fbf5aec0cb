/*
 * Bus message for LoginGuideView. A visible event tells the banner of one tab whether its content
 * is scrolling, and a hidden one asks every attached banner to refresh its logged-in state.
 */
package com.zalnotix.module.core.widgets

import org.greenrobot.eventbus.EventBus

class LoginGuideEvent(val visible: Boolean) {
    var tabIndex = 0
    var scrolling: Boolean = false

    companion object {
        fun post(tabIndex: Int, scrolling: Boolean) {
            val event = LoginGuideEvent(true)
            event.tabIndex = tabIndex
            event.scrolling = scrolling
            EventBus.getDefault().post(event)
        }

        fun post() {
            val event = LoginGuideEvent(false)
            EventBus.getDefault().post(event)
        }
    }


}
