package event

/** Posted on the EventBus when LoginFlow shows the open-account (stream) dialog. */
class OpenStreamEvent
