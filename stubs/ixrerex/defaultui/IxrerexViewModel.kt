// Stand-in for the ixrerex SDK's scan-flow view model: the state its screens share (saved state, credential, scan step, chosen documents); no scan service here, so choices are only recorded.
package ixrerex.defaultui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.scanpart.IxrerexScanPart

class IxrerexViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {

    /** The credential being verified; kept in the saved state so it survives process death. */
    var credential: IxrerexCredential?
        get() = savedStateHandle["credential"]
        set(value) {
            savedStateHandle["credential"] = value
        }

    /** The reference of the scan the chosen document belongs to. */
    var scanReference: String?
        get() = savedStateHandle["scanReference"]
        set(value) {
            savedStateHandle["scanReference"] = value
        }

    val scanStep = MutableLiveData<IxrerexScanStep>()

    /** The payload that came with the current scan step. */
    val scanStepData = MutableLiveData<Any?>()

    /** Which screen of the flow is shown. */
    val screenState = MutableLiveData<ScreenState>()

    private var scanPart: IxrerexScanPart? = null

    fun currentScanPart(): IxrerexScanPart? = scanPart

    /** The credential is configured: its scan part is made (no detector here, so a manual one). */
    fun initScanPart() {
        scanPart = IxrerexScanPart(IxrerexScanMode.MANUAL)
    }

    /** The three-letter code of the country whose document is verified, as the flow stored it. */
    fun getCountryCode(): String? = savedStateHandle["countryCode"]

    /** The user left the current part: it is dropped. */
    fun cancelScanPart() {
        scanPart = null
    }

    /** The credential's acquire mode is chosen: the flow goes on to prepare the scan. */
    fun onCredentialConfigured() {
        scanStep.value = IxrerexScanStep.PREPARE
    }

    /** The physical document picked for the scan [reference]; a null document leaves the flow where it is. */
    fun setPhysicalDocument(reference: String?, document: IxrerexDocument?) {
        if (document == null) return
        scanReference = reference
        savedStateHandle["currentDocument"] = document
        scanStep.value = IxrerexScanStep.PREPARE
    }

    fun selectedDocuments(): List<IxrerexDigitalDocument> =
        savedStateHandle.get<List<IxrerexDigitalDocument>>("chosenDigitalDocuments") ?: emptyList()

    /** A document already chosen can't be chosen again. */
    fun isSelectable(document: IxrerexDigitalDocument): Boolean = document !in selectedDocuments()

    /** Adds [document] to the [selected] ones and makes it the document being scanned. */
    fun choose(selected: List<IxrerexDigitalDocument>, document: IxrerexDigitalDocument) {
        savedStateHandle["chosenDigitalDocuments"] = ArrayList(selected + document)
        savedStateHandle["currentDocument"] = document
        scanStep.value = IxrerexScanStep.PREPARE
    }
}
