package event

/**
 * Posted on the EventBus when a row of the funds popup is tapped; index is the row's key
 * (0 equity, 1 profit/loss, 2 balance, 3 available, 4 margin, 5 margin level).
 */
class FundsInfoClickEvent {
    var index: Int = 0
}
