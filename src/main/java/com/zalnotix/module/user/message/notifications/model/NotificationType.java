/*
 * Two plain constants, OPEN_POSITION and CLOSE_POSITION, with no fields or methods.
 */
package com.zalnotix.module.user.message.notifications.model;

public enum NotificationType {
    OPEN_POSITION, //开仓
    CLOSE_POSITION;
}
