/*
 * Shows a dormant-account dialog with a birthday input, a content text and a log-out action. The
 * input's validity enables the commit button, and a highlighted phrase in the content opens the
 * online chat web page. initViews binds the views and schedules delayed work, initData reads the
 * apply time and builds the spanned text, and initListener wires the listeners. show sets the
 * shared AppConstants.isDormantDialogShowing flag and resetAndDismiss clears it. onDestroy
 * disposes the subscription and unregisters the keyboard listener that initListener registered.
 */
package com.zalnotix.module.trade.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.ft.sdk.FTAutoTrack
import app.util.ActivityStackManager
import app.util.KeyboardVisibilityListener
import ui.keyboard.KeyboardUtils
import app.click.BackKeyListener
import com.zalnotix.module.core.constants.AppConstants
import app.action.WebUrls
import analytics.EventTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.BirthdayView
import com.zalnotix.module.trade.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dialog.LoadingDialog

open class ReleaseDormantDialog : BasePositionDialog() {
    /**
     * Like the other lateinit views, this is set in initViews, so initListener and resetAndDismiss
     * need initViews to have run first.
     */
    private lateinit var binding: BirthdayView
    private var loadingDialog: LoadingDialog? = null
    private var disposable: io.reactivex.disposables.Disposable? = null
    open var callback: Callback? = null
    private lateinit var logOutText: TextView
    private lateinit var bottomHolderText: TextView
    private lateinit var commitText: TextView
    private lateinit var contentText: TextView
    private var title: String? = null
    /**
     * Read from the arguments in initData, written in onSaveInstanceState and read back in
     * restoreViewState, all under the same key.
     */
    private var applyTime: Int = 0
    private var pendingCount: Int = 0
    private var keyboardListener: KeyboardVisibilityListener? = null

    override fun getLayoutResId(): Int = R.layout.dialog_aml_check

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    interface Callback {}

    override fun initViews(view: View) {
        FTAutoTrack.trackViewOnClick(this::class.java, view)
        loadingDialog = LoadingDialog(context)
        logOutText = view.findViewById(R.id.tvLogOut)
        commitText = view.findViewById(R.id.tvCommit)
        contentText = view.findViewById(R.id.tvContent)
        binding = view.findViewById(R.id.bvBirthDay)
        bottomHolderText = view.findViewById(R.id.bottomHolder)
        // The 50 ms delay runs the focus request after this setup pass instead of during it.
        binding.postDelayed({ binding.requestFocus() }, 50)
        // After 360 ms this closes only the loading dialog, not this dialog.
        logOutText.postDelayed({ dismissIfAttached(this) }, 360)
    }

    override fun initData() {
        arguments?.let { val bundle = it
            // Bundle.getInt returns 0 when the key is absent.
            applyTime = bundle.getInt(arg_int_apply_time)
        }
        val orgStr = getString(R.string.dormant_verify_content)
        val contextStr = getString(R.string.dormant_verify_content_cs)
        val sbSpan = SpannableString(orgStr)
        // indexOf gives -1 when the phrase is missing, and then no span is set and contentText
        // keeps its layout text. For example, phrase "CS" in "Ask CS now" gives start 4 and end 6.
        val startIndex = orgStr.indexOf(contextStr)
        if (startIndex >= 0) {
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the color and text
            // inserted at the end does not.
            sbSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_B1)),
                startIndex,startIndex + contextStr.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sbSpan.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    FTAutoTrack.trackViewOnClick(this::class.java, widget)
                    val activity = activity
                    if (activity != null) {
                        WebActivity.startActivity(activity, WebUrls.getOnlineChatUrl(), false)
                        // This runs only when the fragment still has an activity, so a detached
                        // dialog keeps its flag and stays open.
                        resetAndDismiss()
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Turning off the default link underline leaves the color as the only mark of
                    // the link.
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + contextStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The ClickableSpan gets taps only through LinkMovementMethod, and a highlight color
            // of 0 removes the tap background.
            contentText.movementMethod = LinkMovementMethod.getInstance()
            contentText.highlightColor = 0
            contentText.text = sbSpan
        }
    }

    override fun initListener() {
        activity?.let {
            keyboardListener = KeyboardUtils.registerListener(it) { height, isKeyboardShow ->
            }
        }
        dialog?.setOnKeyListener(BackKeyListener())
        binding.setOnBirthDayListener(object : BirthdayView.OnBirthDayListener {
            override fun onBirthDayChanged(birthday: String, isValid: Boolean) {
                // Commit stays enabled only while the view reports the current input as valid.
                commitText.isEnabled = isValid
            }
        })
        commitText.setOnClickListener {
            loadingDialog?.show()
        }

        logOutText.setOnClickListener {
            resetAndDismiss()
        }
    }

    /**
     * Clears the shared flag and the input, then dismisses while allowing state loss, so it also
     * works after the state has been saved. Any exception is swallowed, so the flag can be false
     * even when the dismiss did not happen.
     */
    fun resetAndDismiss() {
        try {
            AppConstants.isDormantDialogShowing = false
            binding.getEditText().setText("")
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.takeIf { !it.isDisposed }?.dispose()
        val listener = keyboardListener
        val activity = activity
        // Unregistering needs the activity, so when the fragment is already detached this step is
        // skipped.
        if (listener != null && activity != null) {
            KeyboardUtils.unregisterListener(activity, listener)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val arg_int_apply_time = "apply_time"

        fun dismissIfAttached(dialog: ReleaseDormantDialog) {
            try {
                val activity = dialog.activity
                // The loading dialog is closed only while the host activity is alive.
                if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                    val loadingDialog = dialog.loadingDialog
                    loadingDialog?.dismiss()
                }
            } catch (_: Exception) {
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores applyTime under the argument key so restoreViewState can read it back, defaulting
        // to 0.
        outState.putInt(arg_int_apply_time, applyTime)
    }
    override fun restoreViewState(state: Bundle?) {
        state?.let {
            applyTime = it.getInt(arg_int_apply_time, 0)
        }
    }
    override fun show(fm: FragmentManager, tag: String?) {
        // The flag is set before the duplicate check, so it is true even when a fragment with this
        // tag already exists and show returns early.
        AppConstants.isDormantDialogShowing = true
        if (null != fm) {
            val oldDialog = fm.findFragmentByTag(tag)
            if (null != oldDialog) {
                return
            }
        }
        // Tracking runs only when the dialog is actually about to be added.
        EventTracker.trackOpenAccountModalBasic("dormantAccount", "show",  "none", "none")
        super.show(fm, tag)
    }

}
