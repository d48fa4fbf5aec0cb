package trade.event

/**
 * Posted when a close-position dialog that was asked to report it is dismissed, so the trade lists
 * resend their subscriptions.
 */
class DialogDismissEvent
