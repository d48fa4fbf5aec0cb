// Stand-in for the Usercentrics SDK's one-line description of an error (imported from the scrambled package errorformat): the error's class and message, then each cause's.
package errorformat

object ThrowableFormatter {
    fun format(throwable: Throwable): String =
        generateSequence(throwable) { it.cause }
            .joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message.orEmpty()}" }
}
