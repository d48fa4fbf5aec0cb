package event

/** Posted on the EventBus when the user is logged out (by the user, the server or a session error). */
class LogoutEvent
