/*
 * Defines the sealed JalleLorState type and its non-success states. Three private subclasses hold
 * an unavailability description, a UserMediaException or a JalleLorFailureCode. Only the internal
 * factory functions below create them, so other code sees each one only as a JalleLorState. An
 * extension also turns a CaptureResult into a log string.
 */
package com.jallelor.sdk

sealed class JalleLorState {
    internal companion object {
        /**
         * These subclasses are private, so outside the companion their payload can be read only
         * through toString.
         */
        private class Unavailable(val description: String) : JalleLorState() {
            override fun toString(): String {
                return "Unavailable(description='$description')"
            }
        }

        private class UserMediaError(val exception: UserMediaException) : JalleLorState() {
            override fun toString(): String {
                return "UserMediaError(exception=$exception)"
            }
        }

        private class Failure(val failure: JalleLorFailureCode) : JalleLorState() {
            override fun toString(): String {
                return "Failure(code=$failure)"
            }
        }

        internal fun failure(failureCode: JalleLorFailureCode): JalleLorState = Failure(failureCode)

        internal fun unavailable(description: String): JalleLorState = Unavailable(description)

        internal fun userMediaError(exception: UserMediaException): JalleLorState =
            UserMediaError(exception)
    }
}

/**
 * Logs only the result property, prefixed with Reason=.
 */
internal fun CaptureResult.toLoggable() = "Reason=$result"
