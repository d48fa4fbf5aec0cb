package events

/**
 * Posted on the EventBus to show (isShow) or hide the order-history filter popup of HistoryFilterView.
 */
class FilterVisibilityEvent(val isShow: Boolean)
