/*
 * Contract for loading the TCF vendor list; unlike declarations, it takes no language.
 */
package com.usercentrics.sdk.v2.tcf.repository

import com.usercentrics.tcf.core.model.gvl.VendorList

internal interface VendorListRepository {
    fun fetchVendorList(): VendorList
}
