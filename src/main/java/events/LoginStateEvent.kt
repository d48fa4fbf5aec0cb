package events

/**
 * Posted when the trading socket's login state changes: connected is true once it is logged in.
 */
class LoginStateEvent(@JvmField val connected: Boolean)
