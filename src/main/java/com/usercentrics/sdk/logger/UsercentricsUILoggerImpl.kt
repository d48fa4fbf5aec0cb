/*
 * Prints UI log lines to standard output, filtered by the level given at construction. Each public
 * method checks that level first and then calls print, which adds a tag with the level name and,
 * when a throwable is given, its formatted cause.
 */
package com.usercentrics.sdk.logger

import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import errorformat.ThrowableFormatter
import logging.ConsentLogger

class UsercentricsUILoggerImpl(private val level: UsercentricsLoggerLevel): ConsentLogger {
    private fun print(level: UsercentricsLoggerLevel, message: String, throwable: Throwable?) {
        val string = buildString {
            append("[USERCENTRICS_UI][${level.name}] $message")
            if (throwable != null) {
                append(" | cause: ${ThrowableFormatter.format(throwable)}")
            }
        }
        println(string)
    }

    override fun logUsercentricsError(error: UsercentricsError) {
        // Uses the exception's message, or an empty string when there is none, and passes the
        // exception on as the cause.
        error(error.exception.message.orEmpty(), error.exception)
    }

    override fun error(message: String, throwable: Throwable?) {
        if (level.ordinal >= UsercentricsLoggerLevel.ERROR.ordinal) {
            print(UsercentricsLoggerLevel.ERROR, message, throwable)
        }
    }

    override fun warning(message: String, throwable: Throwable?) {
        if (level.ordinal >= UsercentricsLoggerLevel.WARNING.ordinal) {
            print(UsercentricsLoggerLevel.WARNING, message, throwable)
        }
    }

    override fun debug(message: String, throwable: Throwable?) {
        // Unlike the ordinal checks above, this one matches only an exact DEBUG level.
        if (level == UsercentricsLoggerLevel.DEBUG) {
            print(UsercentricsLoggerLevel.DEBUG, message, throwable)
        }
    }

    companion object
}
