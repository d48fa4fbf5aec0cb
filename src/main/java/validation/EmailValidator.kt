package validation

import android.util.Patterns
import androidx.annotation.StringRes
import com.zalnotix.module.base.R

/**
 * Checks an email field: empty, or not an email address, each with its hint.
 */
object EmailValidator {
    data class Result(val valid: Boolean, @StringRes val messageRes: Int)

    fun validate(email: String): Result = when {
        email.isEmpty() -> Result(false, R.string.validate_email_isnull)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Result(false, R.string.validate_email_error)
        else -> Result(true, 0)
    }
}
