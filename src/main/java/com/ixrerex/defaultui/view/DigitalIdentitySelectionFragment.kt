/*
 * Shows the title and description of the current digital document and lets the user pick a file
 * with the system document picker so it can feed the scan. createLayout reads the document from
 * the shared view model's saved state, clears the previously selected file path and attaches the
 * current scan part to an IxrerexFileAttacher, whose requirements supply the link URL and allowed
 * MIME types. Clicking the upload row switches the credential to file acquisition, hides the
 * layout and launches the picker through the host callback's launcher. The picker result comes
 * back through the callback's lastActivityResult LiveData: the file descriptor goes to the
 * attacher and the display name is stored as "selectedFilePath". onViewCreated registers both
 * observers against the view lifecycle.
 */
package com.ixrerex.defaultui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.system.ErrnoException
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.color.MaterialColors
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.util.ClickableSpan
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.enums.IxrerexAcquireMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.views.IxrerexFileAttacher
import ixrerex.defaultui.IxrerexViewModel
import ixrerex.defaultui.updateFontScale
import java.util.regex.Pattern

internal class DigitalIdentitySelectionFragment : BaseFragment() {

    private val ixrerexViewModel: IxrerexViewModel by activityViewModels()
    private val fileAttacher = IxrerexFileAttacher()
    /**
     * Observers are kept as fields so that onDestroyView can remove the same instance it
     * registered.
     */
    private val scanStepObserver = Observer<IxrerexScanStep> { handleScanStep(it) }
    private val activityResultObserver = Observer<ActivityResult> { handleActivityResult(it) }

    private var retryReason: IxrerexRetryReason? = null

    //view elements
    private var rootLayout: View? = null
    private var tvDescription: AppCompatTextView? = null
    private var btnUpload: LinearLayoutCompat? = null

    private fun initObservers() {
        ixrerexViewModel.scanStep.observe(viewLifecycleOwner, scanStepObserver)

        // If callback or its LiveData is null, no picker result is ever observed and a picked file
        // is ignored.
        callback?.lastActivityResult?.observe(viewLifecycleOwner, activityResultObserver)
    }

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View? {
        val v = inflater.inflate(R.layout.ixrerex_fragment_digital_identity_selection, container, false)
        // This throws if the stored document is missing or is not a IxrerexDigitalDocument.
        val currentDocument = ixrerexViewModel.savedStateHandle.get<IxrerexDocument>("currentDocument") as IxrerexDigitalDocument

        // set current view references
        rootLayout = v.findViewById(R.id.upload_digital_identity_layout)
        val tvTitle = v.findViewById<AppCompatTextView>(R.id.tv_title_selection)
        tvTitle.text = currentDocument.title // set title
        tvTitle.updateFontScale() // update scale

        // clean previous data
        ixrerexViewModel.savedStateHandle["selectedFilePath"] = ""
        // The scan part is attached before fileAttacher.requirements is read below for the URL and
        // later for the MIME types.
        ixrerexViewModel.currentScanPart()?.let { fileAttacher.attach(it) }

        // Get localized text for description
        val description = getString(R.string.ixrerex_brazil_cnh_subtitle)

        //create color
        val color = MaterialColors.getColor(v, android.R.attr.colorPrimary)

        // get description
        tvDescription = v.findViewById(R.id.tv_description_selection)
        tvDescription?.let {
            // Matches text wrapped as [({...})]. For example, "Read the [({guide})] first" gives
            // group 0 "[({guide})]" and group 1 "guide", so the shown text becomes "Read the guide
            // first" and the span covers 9 to 14.
            val urlPattern = Pattern.compile("""\[\(\{(.*)\}\)\]""")
            val url = fileAttacher.requirements.url
            val matcher = urlPattern.matcher(description)

            var descSpannable = SpannableString(description)

            if (matcher.find()) {
                val textToSearch = matcher.group(0) ?: "" // [({description})]
                val wordPart = matcher.group(1) ?: "" // description

                val descriptionNoTags = description.replace(textToSearch, wordPart)
                descSpannable = SpannableString(descriptionNoTags)
                // Without a URL the tags are still stripped, but the word is not made clickable.
                if (url != null) {
                    val clickableSpan = ClickableSpan(url, color)
                    val start = descriptionNoTags.indexOf(wordPart)
                    val end = start + wordPart.length
                    descSpannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            it.text = descSpannable
            // LinkMovementMethod is what makes clicks on the ClickableSpan reach it.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.isClickable = true
            it.isFocusable = true
        }

        // The help image is shown only when the country code is exactly "BRA".
        if (ixrerexViewModel.getCountryCode() == "BRA") {
            val didHelpContainer = v.findViewById<AppCompatImageView>(R.id.did_help_image_container)
            didHelpContainer.visibility = View.VISIBLE
        }
        btnUpload = v.findViewById(R.id.did_file_container)
        btnUpload?.let {
            applyButtonSettings(it, v)
        }

        return v
    }

    private fun applyButtonSettings(linearLayoutCompat: LinearLayoutCompat, v: View) {
        // The icon is 40dp, converted to pixels for this device's density.
        val iconSize = 40.dpToPx(v.context)
        val fileBtn = getString(R.string.ixrerex_brazil_cnh_upload_button)

        linearLayoutCompat.findViewById<AppCompatTextView>(R.id.item_name)?.let { title ->
            title.text = fileBtn
        }
        linearLayoutCompat.findViewById<AppCompatTextView>(R.id.item_desc)?.let { desc ->
            desc.visibility = View.GONE
        }
        linearLayoutCompat.findViewById<AppCompatImageView>(R.id.item_icon)?.let { icon ->
            icon.setImageResource(R.drawable.ixrerex_upload_file)
            icon.layoutParams.width = iconSize
            icon.layoutParams.height = iconSize
        }
        linearLayoutCompat.isClickable = true
        linearLayoutCompat.isFocusable = true
        linearLayoutCompat.setOnClickListener(::handleUploadClick)
        // Accessibility label made of the localized "select" text, the button label and the
        // "button" text.
        linearLayoutCompat.contentDescription =
            "${getString(R.string.ixrerex_select)} $fileBtn ${getString(R.string.ixrerex_button)}"
    }

    private fun handleUploadClick(view: View) {
        // set DV configuration
        (ixrerexViewModel.credential as? IxrerexDocumentCredential)?.let { credential ->
            credential.setConfiguration(IxrerexAcquireMode.FILE)
            // The scan part is set up only when the credential is an IxrerexDocumentCredential;
            // otherwise the picker still opens.
            ixrerexViewModel.initScanPart()
        }

        // hide layout
        rootLayout?.visibility = View.INVISIBLE

        // let the user pick a file through the system document picker
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileAttacher.requirements.mimeTypes.toTypedArray())
        intent.type = "*/*"

        // If launching fails, the description changes to the retry text and no toast is shown.
        try {
            callback?.launcher?.launch(intent)
        } catch (ex: Exception) {
            showError()
        }
    }

    private fun handleScanStep(scanStep: IxrerexScanStep?) {
        Log.i("DigitalIdentitySelectionFragment", "Event ${scanStep?.name} received")
        // On RETRY the fragment's root view is made visible again and any retry data in the saved
        // state is kept.
        if (scanStep == IxrerexScanStep.RETRY) {
            val fragmentView = view

            fragmentView?.visibility = View.VISIBLE

            val retryData = ixrerexViewModel.savedStateHandle.get<IxrerexRetryReason>("currentRetryData")
            retryData?.let { dt ->
                retryReason = dt
            }
        }
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        // A cancelled or failed pick only restores the hidden layout.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            try {
                activityResult.data ?: return
                val uri = activityResult.data?.data ?: run {
                    showError("Could not get Uri")
                    return
                }

                val cr = activity?.contentResolver ?: run {
                    showError("Could not open file descriptor")
                    return
                }
                // Because of use, the descriptor is closed as soon as setFileDescriptor returns.
                cr.openFileDescriptor(uri, "r")?.use { descriptor ->
                    fileAttacher.setFileDescriptor(descriptor)
                }
                // The display name is read from the first cursor row. If the cursor is empty,
                // "selectedFilePath" stays the empty string set in createLayout.
                cr.query(uri, null, null, null, null)?.use { currentCursor ->
                    val nameIndex = currentCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (currentCursor.moveToFirst()) {
                        ixrerexViewModel.savedStateHandle["selectedFilePath"] = currentCursor.getString(nameIndex)
                    }
                } ?: run {
                    showError("Could not open file descriptor")
                }
            } catch (e: ErrnoException) {
                Log.printStackTrace(e)
                rootLayout?.visibility = View.VISIBLE
                showError(e.message ?: "")
            } catch (e: Exception) {
                Log.printStackTrace(e)
                showError(e.message ?: "")
            }
        } else {
            rootLayout?.visibility = View.VISIBLE
        }
    }

    private fun showError(toastMessage: String = "") {
        // The description, including its link span, is replaced by the retry text. The toast
        // appears only for a non-empty message.
        tvDescription?.text = getString(R.string.ixrerex_dv_retry_not_readable)
        if (toastMessage.isNotEmpty()) {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The scanStep observer is bound to viewLifecycleOwner, so only the callback observer is
     * removed explicitly here. The view references are set to null so that no destroyed views are
     * held.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // remove observers
        callback?.lastActivityResult?.removeObserver(activityResultObserver)

        // clean pointers
        tvDescription = null
        btnUpload = null
        rootLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
