/*
 * An IllegalArgumentException subtype that carries only an optional message.
 */
package app.util

class InvalidInputException(message: String?) : IllegalArgumentException(message)
