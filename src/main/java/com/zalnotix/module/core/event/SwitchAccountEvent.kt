/*
 * Tells EventBus default-bus subscribers which AccountType to switch to, with a new event built on
 * each post.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus
import com.zalnotix.module.core.constants.AccountType

//切换交易账户调用事件

class SwitchAccountEvent {

    /**
     * This is null only on an event built directly. postIndex always sets it before posting.
     */
    var accountType: AccountType? = null

    companion object {
        fun postIndex(accountType: AccountType) {
            val event = SwitchAccountEvent()
            event.accountType = accountType
            EventBus.getDefault().post(event)

        }


    }
}
