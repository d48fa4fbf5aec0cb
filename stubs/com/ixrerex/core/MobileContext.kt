// Stand-in for the ixrerex SDK's context: the app context together with the session key that encrypts stored files.
package com.ixrerex.core

import android.content.Context
import android.content.ContextWrapper
import com.ixrerex.core.models.AuthorizationModel

open class MobileContext(
    base: Context,
    var sessionKey: AuthorizationModel.SessionKey = AuthorizationModel.SessionKey.generate()
) : ContextWrapper(base)
