package event

/**
 * Posted (sticky) when the server reports a problem with the account: the title and content to show
 * and the link that resolves it.
 */
class AccountExceptionEvent(val title: String?, val content: String?, val link: String?)
