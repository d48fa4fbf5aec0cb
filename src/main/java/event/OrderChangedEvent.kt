package event

/** Posted on the EventBus when a closed order's card could not be taken out of the positions list (OrderRemoveAction). */
class OrderChangedEvent
