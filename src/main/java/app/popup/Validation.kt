package app.popup

import androidx.annotation.StringRes

/**
 * The outcome of checking one login field: valid, or invalid with the hint to show.
 */
class Validation {
    class Result {
        var isValid: Boolean = false

        @StringRes
        var messageRes: Int = 0

        companion object {
            @JvmStatic
            fun error(@StringRes messageRes: Int): Result = Result().also { it.messageRes = messageRes }
        }
    }
}
