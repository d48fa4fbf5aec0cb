/*
 * Lists the logger levels, declared in the order NONE, ERROR, WARNING, DEBUG.
 */
package com.usercentrics.sdk.models.common

enum class UsercentricsLoggerLevel {
    NONE,
    ERROR,
    WARNING,
    DEBUG
}
