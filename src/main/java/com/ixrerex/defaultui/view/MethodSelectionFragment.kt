/*
 * Builds a screen offering two ways to acquire a document, a camera photo or a file upload, by
 * filling one reusable row layout twice with a label, an icon and a spoken description. Tapping a
 * row sets the acquire mode on the credential held by the activity-scoped view model, then calls
 * onCredentialConfigured. If the credential is not a document credential, the tap does nothing.
 * The title view is kept from createLayout so that onViewCreated can focus it afterwards.
 */
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.enums.IxrerexAcquireMode
import ixrerex.defaultui.IxrerexViewModel
import ixrerex.defaultui.AccessibilityUtils

class MethodSelectionFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other screens of the same activity share this credential and
     * callback.
     */
    private val ixrerexViewModel: IxrerexViewModel by activityViewModels()

    /**
     * Stays null if the layout has no view with the title id.
     */
    private var tvTitle: AppCompatTextView? = null

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.ixrerex_fragment_method_selection, container, false)

        // 40 dp converted to pixels for the screen density, e.g. 120 px at density 3, and used for
        // both icons.
        val size = 40.dpToPx(view.context)

        view.findViewById<LinearLayoutCompat>(R.id.dv_photo_container)?.apply {
            findViewById<AppCompatTextView>(R.id.item_name)?.text = getString(R.string.ixrerex_dv_method_photo_button)
            findViewById<AppCompatTextView>(R.id.item_desc)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.item_icon)?.apply {
                setImageResource(R.drawable.ixrerex_ic_camera)
                layoutParams.width = size
                layoutParams.height = size
            }
            // Lets the whole row, not only its children, take taps and focus.
            isClickable = true
            isFocusable = true
            setOnClickListener {
                // Only document credentials can switch between camera and file acquisition
                val credential = ixrerexViewModel.credential as? IxrerexDocumentCredential
                if (credential != null) {
                    // The mode is set first so it is already in place when onCredentialConfigured
                    // runs.
                    credential.setConfiguration(IxrerexAcquireMode.CAMERA)
                    ixrerexViewModel.onCredentialConfigured()
                }
            }
            // The spoken label joins the select text, the row name and the button word with
            // spaces.
            contentDescription = "${getString(R.string.ixrerex_select)} ${getString(R.string.ixrerex_dv_method_photo_button)} ${getString(R.string.ixrerex_button)}"
        }

        view.findViewById<LinearLayoutCompat>(R.id.dv_file_container)?.apply {
            findViewById<AppCompatTextView>(R.id.item_name)?.text = getString(R.string.ixrerex_dv_method_upload_pdf_button)
            findViewById<AppCompatTextView>(R.id.item_desc)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.item_icon)?.apply {
                setImageResource(R.drawable.ixrerex_upload_file)
                layoutParams.width = size
                layoutParams.height = size
            }
            isClickable = true
            isFocusable = true
            setOnClickListener {
                val credential = ixrerexViewModel.credential as? IxrerexDocumentCredential
                if (credential != null) {
                    // Same flow as the photo row, but with FILE mode.
                    credential.setConfiguration(IxrerexAcquireMode.FILE)
                    ixrerexViewModel.onCredentialConfigured()
                }
            }
            contentDescription = "${getString(R.string.ixrerex_select)} ${getString(R.string.ixrerex_dv_method_upload_pdf_button)} ${getString(R.string.ixrerex_button)}"
        }

        tvTitle = view.findViewById(R.id.tv_title_selection)
        tvTitle?.let { AccessibilityUtils.markAsHeading(it) }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after createLayout has returned, so tvTitle is already assigned.
        tvTitle?.let { AccessibilityUtils.focusTitle(it) }
    }
}
