// Stand-in for the Usercentrics SDK's logger contract (imported from the scrambled package logging).
package logging

import com.usercentrics.sdk.errors.UsercentricsError

interface ConsentLogger {
    fun logUsercentricsError(error: UsercentricsError)
    fun error(message: String, throwable: Throwable?)
    fun warning(message: String, throwable: Throwable?)
    fun debug(message: String, throwable: Throwable?)
}
