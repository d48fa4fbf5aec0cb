/*
 * A bottom sheet lists digital documents stored in the activity-scoped view model's saved state
 * and returns the tapped one to that view model. onCreateView inflates the layout, marks the title
 * as an accessibility heading, and binds the list to a RecyclerView through OperationClickHandler.
 * onStart then opens the sheet fully and moves accessibility focus to the title.
 */
package com.ixrerex.defaultui.view.digitaldocbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import ixrerex.defaultui.AccessibilityUtils
import ixrerex.defaultui.IxrerexViewModel
import ixrerex.defaultui.OperationClickHandler

class DigitalDocumentSelectionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the sheet shares its saved state and selection with the screen
     * that opened it.
     */
    private val ixrerexViewModel: IxrerexViewModel by activityViewModels()
    private var title: AppCompatTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.ixrerex_fragment_bottom_sheet_multi_option_port, container, false)
        title = view.findViewById(R.id.tv_title)
        title?.let(AccessibilityUtils::markAsHeading)
        // A missing "selectedDigitalDocuments" entry gives null, which falls back to an empty
        // list, so the sheet shows no rows.
        val options = ixrerexViewModel.savedStateHandle.get<Any>("selectedDigitalDocuments") as List<IxrerexDigitalDocument>? ?: emptyList()
        view.findViewById<RecyclerView>(R.id.rv_options).adapter = OperationClickHandler(
            options,
            ixrerexViewModel::isSelectable,
            { ixrerexDigitalDocument ->
                dismiss()
                // The sheet dismisses itself first, then passes the tapped document and the view
                // model's current selection to choose.
                ixrerexViewModel.choose(ixrerexViewModel.selectedDocuments(), ixrerexDigitalDocument)
            }
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let {
            // STATE_EXPANDED opens the sheet fully at once, and isFitToContents makes the expanded
            // height follow the list rather than a half-expanded step.
            it.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.isFitToContents = true
        }
        // Posting delays the focus call until the queued work ahead of it has run, by which time
        // the title is attached in the shown dialog.
        title?.post {
            title?.let(AccessibilityUtils::focusTitle)
        }
    }
}
