/*
 * Carries one notification's fields, each nullable with a default, and is Serializable so it can
 * travel in serialized form.
 */
package com.zalnotix.module.user.message.notifications.model

import java.io.Serializable

data class NotificationItemInfo(
    var datetime: String? = null,
    var read: Boolean = false,
    var level: NotificationLevel? = null,
    var id: String? = null,
    var readtime: String? = null,
    var title: String? = null,
    var type: NotificationType? = null,
    var content: String? = null,
    var datetimeUTC: String? = null,
    var url: String? = null
) : Serializable {

    /**
     * A missing level reads as EDM, so this never returns null.
     */
    fun getNotificationLevel() = level ?: NotificationLevel.EDM
}
