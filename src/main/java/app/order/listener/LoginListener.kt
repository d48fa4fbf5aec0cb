package app.order.listener

/**
 * The host of the login form (LoginActivity): LoginFragment and its submit listener hand their
 * requests to it.
 */
interface LoginListener
