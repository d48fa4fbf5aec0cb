package app.picker

/**
 * Why a chosen auto-close time is refused: under 5 minutes or over 7 days from now, the market is
 * closed at that time, or it falls in the last 15 minutes of a trading session.
 */
enum class AutoCloseError {
    MIN, MAX, MARKET_CLOSED, CLOSE_BUFFER
}
