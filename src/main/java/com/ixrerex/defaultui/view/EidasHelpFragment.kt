/*
 * Shows a help screen whose continue button shows a loading state and starts the view model's
 * current scan part. While the view exists, the fragment observes the shared view model's scan
 * step. An attach step binds the host activity to the current scan part. A retry step turns the
 * stored retry reason into an error state and hands it to the callback. That error state's button
 * either retries the scan part or cancels it and returns to document selection.
 */
package com.ixrerex.defaultui.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ft.sdk.FTAutoTrack
import com.google.android.material.button.MaterialButton
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.R.id as ViewIds
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.views.IxrerexActivityAttacher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import ixrerex.defaultui.AccessibilityUtils
import ixrerex.defaultui.IxrerexViewModel
import ixrerex.defaultui.ScreenState

internal class EidasHelpFragment : BaseFragment() {

    /**
     * Scoped to the activity, so it is the same instance the host activity and any other fragment
     * requesting it read and write.
     */
    private val ixrerexViewModel by activityViewModels<IxrerexViewModel>()

    private var continueButton: MaterialButton? = null

    /**
     * One observer instance serves the fragment's whole life: it is registered for each view and
     * removed when that view goes away. Null events and steps without a case below are ignored.
     */
    private val scanStepObserver = Observer { event: IxrerexScanStep? ->
        Log.i("EidasHelpFragment", "Event ${event?.name} received")
        when (event) {
            IxrerexScanStep.ATTACH_ACTIVITY -> {
                val activity = activity
                val scanPart = ixrerexViewModel.currentScanPart()
                // Attaching needs both values; if the fragment is detached or no scan part is
                // current, the step is dropped.
                if (activity != null && scanPart != null) {
                    IxrerexActivityAttacher(activity).attach(scanPart)
                }
            }
            IxrerexScanStep.RETRY -> {
                // The reason is read from saved state under this key, not from the event; if
                // nothing is stored, no error state is shown.
                ixrerexViewModel.savedStateHandle.get<IxrerexRetryReason>("currentRetryData")?.let {
                    // Example: a reason with code 2 gives a back-to-document-selection title, a
                    // confirm button and the cancellation listener; any other code shows the
                    // reason's own message with the default retry button.
                    val state = when (it.code) {
                        2 ->
                            buildErrorState(
                                    getString(R.string.ixrerex_di_back_to_document_selection),
                                    buttonTextResId = R.string.ixrerex_id_confirm_button_confirm,
                                    clickListener = userCancellationClickListener
                            )
                        else ->
                            buildErrorState(it.message, clickListener = retryClickListener)
                    }
                    callback?.updateLoadingState(state)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ixrerexViewModel.scanStep.observe(viewLifecycleOwner, scanStepObserver)
    }

    override fun onDestroyView() {
        // LiveData rejects one observer instance bound to two different owners, so the shared
        // observer is detached here before a re-created view registers it again.
        ixrerexViewModel.scanStep.removeObserver(scanStepObserver)
        super.onDestroyView()
    }

    override fun getRequestedOrientation(): Int? {
        // Phones are locked to portrait; tablets return null instead of a fixed orientation.
        return if (!isTabletDevice()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            null
        }
    }

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.ixrerex_fragment_eidas_help, container, false).also { view ->
            continueButton = view.findViewById<MaterialButton>(ViewIds.btn_continue).apply {
                setOnClickListener(View.OnClickListener { onContinueClicked(it) })
            }
            // The formatted text is set only while the fragment has a context; otherwise the
            // layout's own text stays.
            view.findViewById<AppCompatTextView>(ViewIds.eidas_description).run {
                this@EidasHelpFragment.context?.let { context ->
                    text = formatEidasDescription(context)
                }
            }
            // The title may be absent from the layout, so the heading mark is applied only when
            // the view is found.
            view.findViewById<AppCompatTextView?>(ViewIds.eidas_title)?.let(AccessibilityUtils::markAsHeading)
        }

    /**
     * Shows quoted substrings and the last paragraph of the eIDAS description in bold.
     */
    fun formatEidasDescription(context: Context): SpannableStringBuilder {
        val descriptionText = context.getString(R.string.ixrerex_eidas_description)

        val formattedDescription = descriptionText.replace("\n", "\n\n") // Separate the paragraphs by blank lines

        val styledDescription = SpannableStringBuilder(formattedDescription)

        /*
         * Substrings enclosed in the quotation marks of various languages are shown in bold.
         */
        val regEx = "([\'\"])(.+?)\\1|“(.+?)”|„(.+?)“|„(.+?)”|‚(.+?)’|«(.+?)»|‹(.+?)›|「(.+?)」|『(.+?)』".toRegex()

        val matches = regEx.findAll(formattedDescription)

        for (match in matches) {
            // The whole match, quotes included, is bolded; range.last is inclusive, so 1 is added
            // for the exclusive end. Example: in A 'x' B the match covers 2..4 and the span runs
            // from 2 to 5.
            styledDescription.setSpan(StyleSpan(Typeface.BOLD), match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Splitting on the same blank-line separator recovers the paragraphs; if every piece is
        // blank, no paragraph span is added.
        val descriptionSubstrings = formattedDescription.split("\n\n")

        // The last non-blank paragraph is shown in bold as well
        descriptionSubstrings.findLast { it.isNotBlank() }?.let { lastParagraph ->
            val startIndex = formattedDescription.indexOf(lastParagraph)
            // Example: A 'x' B and C on two lines become A 'x' B, two newlines, C; C is found at
            // index 9 and bolded from 9 to 10.
            val endIndex = startIndex + lastParagraph.count()
            styledDescription.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return styledDescription
    }

    /**
     * Description defaults to empty and the button to the retry label, so callers pass only what
     * differs.
     */
    private fun buildErrorState(title: String, description: String = "", @StringRes buttonTextResId: Int = R.string.ixrerex_button_retry, clickListener: View.OnClickListener) =
        LoadingView.State(LoadingView.ViewState.ERROR, title, description, buttonTextResId, clickListener)

    /**
     * Cancels the scan part, then clears the step and its data before switching to document
     * selection, so a later observer of these values receives no stale step.
     */
    private val userCancellationClickListener = View.OnClickListener { view ->
        FTAutoTrack.trackViewOnClick(view)
        ixrerexViewModel.cancelScanPart()
        ixrerexViewModel.run { // Go to Document Selection Screen
            scanStep.value = null
            scanStepData.value = null
            Log.v("SdkState: ViewModel set SELECTION_DOCUMENT")
            screenState.value = ScreenState.SELECTION_DOCUMENT
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private val retryClickListener = View.OnClickListener { onRetryClicked(it) }

    @SensorsDataInstrumented
    private fun onRetryClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // Reads the same saved reason the observer used; with none stored, the click is only
        // tracked and the loading view stays.
        val reason: IxrerexRetryReason? = ixrerexViewModel.savedStateHandle.get("currentRetryData")
        if (reason != null) {
            // With no current scan part nothing is retried, but the loading view is still hidden.
            ixrerexViewModel.currentScanPart()?.run {
                retry(reason)
            }
            callback?.hideLoading()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onContinueClicked(view: View) {
        // With no current scan part nothing is started and the loading state stays shown.
        showLoading(continueButton)
        ixrerexViewModel.currentScanPart()?.start()
    }
}
