// Stand-in for the Usercentrics consent SDK's a vendor's policy links per language, as in the TCF global vendor list.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class VendorUrl(
    val langId: String,
    val privacy: String? = null,
    val legIntClaim: String? = null,
)
