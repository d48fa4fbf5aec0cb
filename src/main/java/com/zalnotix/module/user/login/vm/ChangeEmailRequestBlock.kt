/*
 * Sends the change-email call and turns the service reply into a BaseInfo whose pair carries
 * either the accepted email or a special error code.
 */
package com.zalnotix.module.user.login.vm

import api.ApiService
import com.zalnotix.module.base.models.BaseInfo
import network.ServiceFactory

class ChangeEmailRequestBlock(private val email : String) {

    suspend operator fun invoke(): BaseInfo<Pair<Int?, String>> {
        val result= BaseInfo<Pair<Int?, String>>()
        // The call runs in the caller's coroutine, so ChangeEmailBlock moves it to IO.
        val info = ServiceFactory.INSTANCE.create(ApiService::class.java).changeEmail(email)
        // Error codes 20002 and 10040 are passed on as a successful result carrying the code
        if (info.isSuccessful || info.errCode == 20002 || info.errCode==10040) {
            result.isSuccessful=true
            // A plain success gives (null, email), while code 10040 gives (10040, empty text).
            val value = if (info.isSuccessful) Pair(null, email) else Pair(info.errCode, "")
            result.value=value
        } else {
            // Any other failure keeps the server's code and message for posting as an error.
            result.isSuccessful=false
            result.errCode= info.errCode
            result.message= info.message
        }
        return result
    }

}
