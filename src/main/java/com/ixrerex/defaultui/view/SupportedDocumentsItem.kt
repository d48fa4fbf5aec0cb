/*
 * One list row, either a country header (document 0, viewType 1) or a document (viewType 2).
 */
package com.ixrerex.defaultui.view

import androidx.annotation.StringRes
import com.ixrerex.core.data.country.Country

data class SupportedDocumentsItem(
    val country: Country,
    @StringRes val document: Int
) {

    val viewType = if (document == 0) 1 else 2

}
