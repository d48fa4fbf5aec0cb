// Stand-in for the ixrerex SDK's credentials: what is being verified (its id and parts) and how its images are acquired.
package com.ixrerex.sdk.credentials

import com.ixrerex.sdk.enums.IxrerexAcquireMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable

open class IxrerexCredential(val data: Data) : Serializable {
    /** The credential's server id and the parts it consists of. */
    data class Data(val credentialId: String, val parts: List<IxrerexCredentialPart> = emptyList()) : Serializable
}

/** A document credential; its images come from the camera unless the user picks files. */
open class IxrerexDocumentCredential(data: Data) : IxrerexCredential(data) {
    var acquireMode: IxrerexAcquireMode = IxrerexAcquireMode.CAMERA
        private set

    fun setConfiguration(mode: IxrerexAcquireMode) {
        acquireMode = mode
    }
}
