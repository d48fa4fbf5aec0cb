package events

/**
 * Posted when the unread notification count may have changed, so badges re-read it.
 */
class NotificationUpdateEvent
