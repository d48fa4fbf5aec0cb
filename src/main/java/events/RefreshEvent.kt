package events

/**
 * Posted on the EventBus when the positions page asks its order lists to reload.
 */
class RefreshEvent(val refresh: Boolean)
