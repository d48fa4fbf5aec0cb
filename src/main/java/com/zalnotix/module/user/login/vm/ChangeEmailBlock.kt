/*
 * Runs the change-email request on the IO dispatcher, then posts its outcome to the view model's
 * changeEmailResult as data or error.
 */
package com.zalnotix.module.user.login.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeEmailBlock(private val vm: EmailVM,private val email : String) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            ChangeEmailRequestBlock(email).invoke()
        }
        // Error codes 20002 and 10040 also arrive here as success.
        if (result.isSuccessful) {
            vm.changeEmailResult.postSuccess(result.value)
        } else {
            vm.changeEmailResult.postError(result.message, true)
        }
    }

}
