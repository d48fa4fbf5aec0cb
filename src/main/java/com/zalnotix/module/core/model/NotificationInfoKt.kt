/*
 * Holds shared push-setting constants, which Java code reaches through the NotificationInfoKt
 * class.
 */
@file:JvmName("NotificationInfoKt")

package com.zalnotix.module.core.model

// 当前的推送类型
const val CURRENT_NOTIFICATION_TYPE = "market/report/notify"

const val NOTIFY_CHANNEL_KIND_COUNT = 3
