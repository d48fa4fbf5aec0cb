/*
 * Formats a FailureResult for logs as "Reason=" followed by its reason, nothing else.
 */
package com.jallelor.sdk

fun JalleLor.FailureResult.toLoggable(): String = "Reason=${this.reason}"
