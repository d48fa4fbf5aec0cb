// Stand-in for the ixrerex SDK's selection models: the country and document the user picked.
package com.ixrerex.core.models

import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.document.DocumentType
import java.io.Serializable

open class SelectionModel(val country: Country, val documentType: DocumentType?) : Serializable

/** The selection a scan starts from, with the camera challenge configuration of the selected document. */
class ScanSelectionModel(val selection: SelectionModel, @JvmField val selectionConfig: Any? = null) : Serializable
