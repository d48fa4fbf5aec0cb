/*
 * Result of mapping a robot code; the defaults mean no robot, no platform switch, no retry count
 * and no toast.
 */
package com.zalnotix.module.core.model

import androidx.annotation.StringRes

data class CaptchaResultInfo(
    //是否需要robot解决
    val needRobot: Boolean = false,
    //切换验证平台--  空表示不切换，否则为要切换到的验证平台
    val switchPlatform: String = "",
    //是否验证失败次数加1
    val countRetryTimes: Boolean = false,
    //提示信息
    @StringRes val interruptToastId: Int = -1,
)
