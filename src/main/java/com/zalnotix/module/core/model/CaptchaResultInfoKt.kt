/*
 * Maps a captcha robot code to a CaptchaResultInfo that tells the caller whether to run robot
 * verification, switch platform, count a retry or show a toast. Code 10021 always needs the robot,
 * and unknown codes give the all-default result. For 10051 and 10022, mixed mode switches to
 * hcaptcha, and otherwise CaptchaManager's current verify type decides.
 */
package com.zalnotix.module.core.model

import analytics.EventTracker
import app.action.CaptchaManager
import com.zalnotix.module.base.R

/**
 * transform robotCode to CaptchaResultInfo
 */
inline fun Int.transformRobotCode() =
    when (this) {
        //需要机器人解决code
        10021 -> {
            CaptchaResultInfo(needRobot = true)
        }

        //初始化失败(10051)或验证失败(10022)
        10051, 10022 -> {
            // Starts by assuming the robot is still needed; only the single-platform branches
            // below clear it.
            var needRobot = true
            var countRetryTimes = false
            var switchPlatform = ""
            var interruptToastId = -1
            if (this == 10051) {
                //仅谷歌验证时上报初始化失败
                if (CaptchaManager.captchaConfig.isOnlyGoogle()) {
                    EventTracker.trackDataReview("only_google","captcha","10051")
                }
            }

            // In mixed mode both failure codes switch to hcaptcha, only 10022 counts a retry, and
            // the toast stays unset.
            if (CaptchaManager.captchaConfig.isSupportSwitchPlatform()) {
                when (this) {
                    //初始化失败--切换验证平台
                    10051 -> {
                        switchPlatform = "hcaptcha"
                    }

                    //验证失败次数+1--切换验证平台
                    10022 -> {
                        countRetryTimes = true
                        switchPlatform = "hcaptcha"
                    }

                    else -> {}
                }
            } else {
                // Without mixed mode, a google init failure shows the retry toast and drops the
                // robot, and a google verify failure still switches to hcaptcha. For hcaptcha,
                // failures only count retries or show the toast, and any other type turns the
                // robot off.
                when (CaptchaManager.getVerifyType()) {
                    //谷歌｛图形验证｝
                    "google" -> {
                        when (this) {
                            //初始化失败--弹提示
                            10051 -> {
                                interruptToastId = R.string.load_failed_retry
                                needRobot = false
                            }
                            //验证失败次数+1--切换验证平台
                            10022 -> {
                                countRetryTimes = true
                                switchPlatform = "hcaptcha"
                            }

                            else -> {}
                        }
                    }
                    //hcaptcha｛图形验证｝
                    "hcaptcha" -> {
                        when (this) {
                            //验证失败次数+1
                            10022 -> {
                                countRetryTimes = true
                            }
                            //初始化失败--弹提示
                            10051 -> {
                                interruptToastId = R.string.load_failed_retry
                                needRobot = false
                            }

                            else -> {}
                        }
                    }
                    else -> {
                        needRobot = false
                    }
                }
            }
            // For example, a 10051 in mixed mode yields needRobot true, switchPlatform hcaptcha,
            // no retry count and toast id -1.
            CaptchaResultInfo(
                needRobot = needRobot,
                countRetryTimes = countRetryTimes,
                switchPlatform = switchPlatform,
                interruptToastId = interruptToastId
            )

        }

        else -> {
            CaptchaResultInfo()
        }
    }
