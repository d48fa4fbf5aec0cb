package trade.event

/**
 * Posted when the server reports a price alert of [symbol] as triggered; [alertId] is the alert
 * (the reminder's id, sent as its "exchange").
 */
class QuotationRemindEvent(@JvmField val symbol: String?, @JvmField val alertId: String?)
