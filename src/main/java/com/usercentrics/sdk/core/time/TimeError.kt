/*
 * Defines an internal throwable with no message or cause; only its type tells it apart.
 */
package com.usercentrics.sdk.core.time

internal class TimeError : Throwable()
