/*
 * View model adding one defaultHostState to PostDataVm's helpers.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.base.jetp.StateLiveData

class OnBoardVm: PostDataVm() {
    val defaultHostState = StateLiveData<Any?>()

}
