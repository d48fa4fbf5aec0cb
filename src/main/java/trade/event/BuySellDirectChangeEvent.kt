package trade.event

/**
 * Posted when the chart's price side (buy or sell, ChartSettings.klineDirection) changes, so the
 * price views redraw with the other side.
 */
class BuySellDirectChangeEvent
