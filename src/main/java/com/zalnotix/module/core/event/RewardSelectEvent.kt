/*
 * Sends a chosen RewardSelectInfo to EventBus subscribers, along with a manual flag and an
 * optional quickSelect flag.
 */
package com.zalnotix.module.core.event

import org.greenrobot.eventbus.EventBus
import com.zalnotix.module.core.model.RewardSelectInfo

class RewardSelectEvent(
  val info : RewardSelectInfo,
  val manual : Boolean,
  val quickSelect : Boolean?
){
    companion object{
        /**
         * By default manual is false and quickSelect is null, so a null value means the caller
         * gave no quick-select choice. Each call posts a new event.
         */
        fun post(rewardSelectInfo: RewardSelectInfo,isManu:Boolean = false,isQuickSelect:Boolean? = null){
            EventBus.getDefault().post(RewardSelectEvent(rewardSelectInfo,isManu,isQuickSelect))
        }
    }
}
