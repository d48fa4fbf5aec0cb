/*
 * Asks whether the chosen identity document is plastic or in another format, and records the
 * answer on the shared view model. The title and both button labels are set before
 * super.onCreateView runs. Each button takes the document type saved under "selectedDocumentType"
 * and builds a physical document with one variant from it. It then passes that document, with the
 * view model's current scan reference, to setPhysicalDocument.
 */
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.document.IxrerexPhysicalDocument

class VariantBottomSheet : IxrerexBottomSheet<String>() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setTitle(getString(R.string.ixrerex_idtype_format_title))
        setPrimaryActionButtonText(getString(R.string.ixrerex_idtype_format_option_plastic))
        setSecondaryActionButtonText(getString(R.string.ixrerex_idtype_format_option_other))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrimaryAction() {
        // If nothing is stored under "selectedDocumentType", the extension returns null, so null
        // is passed as the physical document.
        ixrerexViewModel.setPhysicalDocument(
                ixrerexViewModel.scanReference,
                ixrerexViewModel.savedStateHandle.get<IxrerexDocumentType>("selectedDocumentType").toIxrerexPhysicalDocument(
                        IxrerexDocumentVariant.PLASTIC
                )
        )
    }

    override fun onSecondaryAction() {
        // The secondary button carries the "other" label but always records the PAPER variant.
        ixrerexViewModel.setPhysicalDocument(
                ixrerexViewModel.scanReference,
                ixrerexViewModel.savedStateHandle.get<IxrerexDocumentType>("selectedDocumentType").toIxrerexPhysicalDocument(
                        IxrerexDocumentVariant.PAPER
                )
        )
    }
}

// Wraps the selected document type into a physical document of the given variant; null when no type is selected.
private fun IxrerexDocumentType?.toIxrerexPhysicalDocument(variant: IxrerexDocumentVariant): IxrerexPhysicalDocument? {
    if (this != null) {
        return IxrerexPhysicalDocument(this, variant, emptyList())
    }
    return null
}
