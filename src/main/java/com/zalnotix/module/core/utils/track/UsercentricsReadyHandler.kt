/*
 * Handles a Usercentrics ready status. When status.a is true, it builds an a0_2 from the stored
 * context, sets its d to ConsentTracker::handleUserResponse, and passes it with y_2.a() to
 * ne.c_2.c. Otherwise it sends status.b to ConsentTracker.handleError.
 */
package com.zalnotix.module.core.utils.track

import android.content.Context
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.a0_2
import com.usercentrics.sdk.b0_2
import com.usercentrics.sdk.c_2
import com.usercentrics.sdk.j_2
import com.usercentrics.sdk.y_2

class UsercentricsReadyHandler(private val context: Context) :
    Function1<UsercentricsReadyStatus, Unit> {

    override fun invoke(status: UsercentricsReadyStatus) {
        if (status.a) {
            val settings = a0_2(
                context = context,
                settings = c_2(j_2(true))
            ).apply {
                d = ConsentTracker::handleUserResponse
            }
            y_2.a().let { uc ->
                ne.c_2.c(context, b0_2(uc, settings, null))
            }
        } else {
            ConsentTracker.handleError(status.b)
        }
    }
}
