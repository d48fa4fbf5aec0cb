package eventlog

import java.util.logging.Level

/**
 * Receives the event bus's log lines at a java.util.logging level.
 */
interface EventLogger {
    fun logError(level: Level, message: String, throwable: Throwable)

    fun logMessage(level: Level, message: String)
}
