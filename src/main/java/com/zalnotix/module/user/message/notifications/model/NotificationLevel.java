/*
 * Lists eleven notification level constants, none carrying fields or methods.
 */
package com.zalnotix.module.user.message.notifications.model;

public enum NotificationLevel {
    ANNOUNCEMENT,
    SYSTEM,
    TRADE,
    EDM,
    ADDRESS,
    ALERT,
    REPORT,
    NEWS,
    IM,
    /**
     * 账户
     */
    ACCOUNT,
    /**
     * 操作
     */
    OPERATION;
}
