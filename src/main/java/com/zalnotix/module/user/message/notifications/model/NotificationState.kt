/*
 * Lists the three notification categories: system, trade and announcement.
 */
package com.zalnotix.module.user.message.notifications.model

enum class NotificationState {
    SYSTEM, TRADE, ANNOUNCEMENT
}
