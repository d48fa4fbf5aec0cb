package app.picker

/**
 * How an order's close or expiry time is picked: 24 hours from now, the end of the trading day, the
 * end of the trading week, or a date the user chooses (good till date).
 */
enum class CloseTimeType {
    HOUR_24, DAY, WEEK, GTD
}
