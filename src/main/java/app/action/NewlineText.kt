package app.action

/** The text followed by a line break: one line of the network diagnosis report. */
fun String.withNewline(): String = this + "\n"
