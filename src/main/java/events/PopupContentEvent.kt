package events

/**
 * Posted when the server sends popup content for the main page: the text and the link it opens.
 */
class PopupContentEvent(val content: String?, val link: String?)
