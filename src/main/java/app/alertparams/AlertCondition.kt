package app.alertparams

/**
 * When a price alert fires: at or above its price, or at or below it.
 */
enum class AlertCondition {
    HIGHER_OR_EQUAL, LOWER_OR_EQUAL
}
