package events

/**
 * Posted when the network comes back, so the trade lists reload their data.
 */
class TradeDataUpdateEvent
