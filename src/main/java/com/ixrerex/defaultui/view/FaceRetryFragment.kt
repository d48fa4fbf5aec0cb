/*
 * Shows the face retry screen and restarts the current scan part when the user asks. The retry
 * reason is read from the activity-scoped view model's saved state under "currentRetryData", and
 * its code picks a title, an image and bullet tips. Pressing the button sets the screen state for
 * the scan part and then calls retry on it. The fragment observes scanStep, showing a loading
 * button on PREPARE and an analyzing progress state on IMAGE_TAKEN. View references live in
 * nullable fields, which are set in createLayout and cleared in onDestroyView.
 */
package com.ixrerex.defaultui.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.retry.IxrerexRetryReason
import java.util.Collections
import ixrerex.defaultui.AccessibilityUtils
import ixrerex.defaultui.IxrerexViewModel
import ixrerex.defaultui.RetryUiData
import ixrerex.defaultui.ScreenState

/**
 * The retry reason must already be in saved state when the view is built; otherwise the title,
 * image and tips keep whatever the layout defines.
 */
internal class FaceRetryFragment : BaseFragment() {

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val layout = inflater.inflate(R.layout.ixrerex_fragment_face_retry, container, false)

        // The title is flagged as an accessibility heading so screen readers announce it as one.
        retryTitle = layout.findViewById<AppCompatTextView>(R.id.tv_face_retry_title)?.apply {
            AccessibilityUtils.markAsHeading(this)
        }
        retryImageView = layout.findViewById(R.id.iv_face_retry_image)
        retryButton = layout.findViewById<MaterialButton>(R.id.btn_face_retry)?.apply {
            setOnClickListener { onRetryButtonClick() }
            visibility = View.VISIBLE
        }

        // This has to run after retryTitle and retryImageView are assigned, because
        // populateTipsContainer writes into them through safe calls; run earlier, those calls
        // would find null and quietly skip the title and image.
        layout.findViewById<LinearLayoutCompat>(R.id.face_retry_tips_container)?.apply {
            populateTipsContainer(this, inflater)
        }

        return layout
    }

    override fun onStart() {
        super.onStart()
        // Every start puts the button back to its retry label, so a loading state left from before
        // the fragment stopped is not shown again.
        hideLoadingAndShowText(retryButton, R.string.ixrerex_button_retry)

        val currentScanPart = ixrerexViewModel.currentScanPart()
        // For jalleLor parts the title style is reapplied on every start.
        if (currentScanPart?.scanMode == IxrerexScanMode.FACE_JALLELOR) {
            retryTitle?.let(AccessibilityUtils::markAsHeading)
        }
    }

    /**
     * Phones are locked to portrait, while tablets get null.
     */
    override fun getRequestedOrientation(): Int? = if (!isTabletDevice()) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // After recreation, an IMAGE_TAKEN step is replayed into the observer at once so the
        // analyzing progress shows again. The non-null assertion rests on the value having just
        // matched IMAGE_TAKEN.
        if (savedInstanceState != null && ixrerexViewModel.scanStep.value == IxrerexScanStep.IMAGE_TAKEN) {
            scanStepObserver.onChanged(ixrerexViewModel.scanStep.value!!)
        }
    }

    private fun onRetryButtonClick() {
        // This is the same saved-state key that populateTipsContainer reads; with no stored
        // reason, a click does nothing.
        val retryData = ixrerexViewModel.savedStateHandle.get<IxrerexRetryReason>("currentRetryData")
        if (retryData != null) {
            showLoading(retryButton)
            // The current state is kept so that a failed retry can put the screen back where it
            // was.
            val previousScreenState = ixrerexViewModel.screenState.value
            try {
                // The scan state is switched before retry() is called, so the scan screen is
                // selected first; jalleLor parts get SCAN_JALLELOR, all others SCAN.
                ixrerexViewModel.currentScanPart()?.let {
                    if (it.scanMode == IxrerexScanMode.FACE_JALLELOR) {
                        ixrerexViewModel.screenState.value = ScreenState.SCAN_JALLELOR
                    } else {
                        ixrerexViewModel.screenState.value = ScreenState.SCAN
                    }
                    it.retry(retryData)
                }
            } catch (e: Exception) {
                // Any exception from the state switch or from retry lands here: it is logged, the
                // earlier screen state is restored and the button shows its retry label again.
                Log.d("Retry reason not valid: $retryData")
                previousScreenState?.let { ixrerexViewModel.screenState.value = it }
                hideLoadingAndShowText(retryButton, R.string.ixrerex_button_retry)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same observer instance that initObservers registered is removed, and the view fields
        // are cleared so the fragment holds no views after they are destroyed.
        ixrerexViewModel.scanStep.removeObserver(scanStepObserver)
        retryTitle = null
        retryImageView = null
        retryButton = null
    }

    private fun initObservers() {
        // The observer is bound to the view lifecycle, so it only receives steps while the view
        // exists.
        ixrerexViewModel.scanStep.observe(viewLifecycleOwner, scanStepObserver)
    }

    @SuppressLint("SetTextI18n")
    private fun populateTipsContainer(tipsContainer: ViewGroup, inflater: LayoutInflater) {
        val retryData = ixrerexViewModel.savedStateHandle.get<IxrerexRetryReason>("currentRetryData")
        val uiData: RetryUiData
        if (retryData != null) {
            // jalleLor parts translate their codes first; all other parts use the retry code
            // directly.
            uiData = if (ixrerexViewModel.currentScanPart()?.scanMode == IxrerexScanMode.FACE_JALLELOR) {
                getUiDataForJallelorRetryReason(retryData)
            } else {
                getUiDataForFaceRetryCode(retryData.code)
            }
        } else {
            return
        }
        // The destructuring relies on RetryUiData's component order being title, tips, image.
        val (title, tips, faceImage) = uiData

        retryTitle?.text = title
        retryImageView?.setImageResource(faceImage)
        // The title doubles as the image's content description, so the picture is announced with
        // the same wording.
        retryImageView?.contentDescription = title

        for (tip in tips) {
            // Each tip becomes its own inflated row, prefixed with a bullet character; inflating
            // with attachToRoot false followed by addView adds every row exactly once.
            val item = inflater.inflate(R.layout.ixrerex_fragment_bullet_point_item, tipsContainer, false)
            item.findViewById<AppCompatTextView>(R.id.tv_bullet_point).text = "\u2022 $tip"
            tipsContainer.addView(item)
        }
    }

    @Suppress("MagicNumber")
    private fun getUiDataForFaceRetryCode(retryCode: Int): RetryUiData =
        when (retryCode) {
            // Codes from 3001 to 3008 each get their own title and tips, and any other code falls
            // back to the same content as 3001. Images are shared: 3005, 3006 and 3008 all use the
            // sunglasses drawable. Example: 3003 gives the too-bright title, two tips (too bright,
            // lighting) and the lighting image.
            3001 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_generic),
                listOf(
                    getString(R.string.ixrerex_face_help_lighting),
                    getString(R.string.ixrerex_face_help_generic_angle),
                    getString(R.string.ixrerex_face_help_generic_center)
                ),
                R.drawable.ixrerex_ic_reject_face_general
            )
            3002 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_too_much_movement),
                listOf(
                    getString(R.string.ixrerex_face_help_too_much_movement),
                    getString(R.string.ixrerex_face_help_generic_angle),
                    getString(R.string.ixrerex_face_help_generic_center)
                ),
                R.drawable.ixrerex_ic_face_reject_movement
            )
            3003 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_too_bright),
                listOf(
                    getString(R.string.ixrerex_face_help_too_bright),
                    getString(R.string.ixrerex_face_help_lighting)
                ),
                R.drawable.ixrerex_ic_face_reject_lighting
            )
            3004 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_too_dark),
                listOf(
                    getString(R.string.ixrerex_face_help_too_dark),
                    getString(R.string.ixrerex_face_help_lighting)
                ),
                R.drawable.ixrerex_ic_face_reject_dark
            )
            3005 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_eyes_closed),
                listOf(
                    getString(R.string.ixrerex_face_help_eyes_closed),
                    getString(R.string.ixrerex_face_help_lighting)
                ),
                R.drawable.ixrerex_ic_face_reject_sunglasses
            )
            3006 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_obscured_face),
                listOf(
                    getString(R.string.ixrerex_face_help_obscured_face),
                    getString(R.string.ixrerex_face_help_generic_angle),
                    getString(R.string.ixrerex_face_help_generic_center)
                ),
                R.drawable.ixrerex_ic_face_reject_sunglasses
            )
            3008 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_sunglasses),
                listOf(
                    getString(R.string.ixrerex_face_help_sunglasses),
                    getString(R.string.ixrerex_face_help_generic_angle),
                    getString(R.string.ixrerex_face_help_generic_center)
                ),
                R.drawable.ixrerex_ic_face_reject_sunglasses
            )
            3007 -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_multiple_people),
                listOf(
                    getString(R.string.ixrerex_face_help_multiple_people),
                    getString(R.string.ixrerex_face_help_generic_angle),
                    getString(R.string.ixrerex_face_help_generic_center)
                ),
                R.drawable.ixrerex_ic_face_reject_multiple
            )
            else -> RetryUiData(
                getString(R.string.ixrerex_face_reject_title_generic),
                listOf(
                    getString(R.string.ixrerex_face_help_lighting),
                    getString(R.string.ixrerex_face_help_generic_angle),
                    getString(R.string.ixrerex_face_help_generic_center)
                ),
                R.drawable.ixrerex_ic_reject_face_general
            )
        }

    /**
     * The observer is held in a field so the same instance can be invoked directly in
     * onViewCreated and removed in onDestroyView.
     */
    private val scanStepObserver: Observer<IxrerexScanStep> =
        Observer<IxrerexScanStep> { onScanStepChanged(it) }

    private fun onScanStepChanged(event: IxrerexScanStep?) {
        Log.i("FaceRetryFragment", "Event ${event?.name} received")
        when (event) {
            IxrerexScanStep.PREPARE -> {
                // While a new capture is being prepared, the button shows loading so it cannot be
                // read as ready.
                showLoading(retryButton)
            }
            IxrerexScanStep.IMAGE_TAKEN -> {
                // The progress state goes to the callback when one is set; with no callback, this
                // step changes nothing on screen.
                callback?.updateLoadingState(LoadingView.State(LoadingView.ViewState.PROGRESS, getString(R.string.ixrerex_analyzing_biometric)))
            }
            else -> {}
        }
    }

    private fun getUiDataForJallelorRetryReason(retryReason: IxrerexRetryReason): RetryUiData {
        // Besides mapping the code, this resets the button label; it runs during createLayout for
        // jalleLor parts.
        hideLoadingAndShowText(retryButton, R.string.ixrerex_button_retry)
        // Unmapped jalleLor codes fall back to the generic title with the SDK's message as the only
        // tip. Example: 101 maps to 3002, giving the too-much-movement title, tips and image.
        val retryReasonCode = mapJallelorRetryCodeToFaceRetryReasonOrNull(retryReason.code)
        return if (retryReasonCode != null) {
            getUiDataForFaceRetryCode(retryReasonCode)
        } else {
            RetryUiData(
                getString(R.string.ixrerex_face_reject_title_generic),
                Collections.singletonList(retryReason.message),
                R.drawable.ixrerex_ic_reject_face_general
            )
        }
    }

    // Translates jalleLor retry codes into the face retry codes used for the UI data
    @Suppress("MagicNumber")
    private fun mapJallelorRetryCodeToFaceRetryReasonOrNull(jallelorRetryCode: Int): Int? =
        when (jallelorRetryCode) {
            // Both 2 and 100 map to the generic reason 3001. Codes with no entry, such as 104,
            // return null and reach the fallback that shows the SDK message. Example: 109 maps to
            // 3006, the obscured-face title.
            2, 100 -> 3001
            101 -> 3002
            102 -> 3003
            103 -> 3004
            105 -> 3005
            112 -> 3007
            108 -> 3008
            109 -> 3006
            else -> null
        }

    /**
     * These are null whenever no view exists, which is why every use goes through a safe call.
     */
    private var retryTitle: AppCompatTextView? = null
    private var retryImageView: AppCompatImageView? = null
    private var retryButton: MaterialButton? = null

    /**
     * The view model is scoped to the activity, so scan state, screen state and saved retry data
     * are shared with the other screens and outlive this fragment.
     */
    private val ixrerexViewModel: IxrerexViewModel by activityViewModels()
}
