/*
 * Holds the physical document type and variant chosen for a country, passing null as the
 * superclass's second argument.
 */
package com.ixrerex.core.models

import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.document.DocumentVariant
import com.ixrerex.core.data.document.PhysicalDocumentType

class PhysicalSelectionModel(
    country: Country,
    val physicalDocumentType: PhysicalDocumentType,
    val variant: DocumentVariant,
) : SelectionModel(country, null)
