/*
 * Runs a bottom-sheet check in which the user types a birthday, and turns the customer-service
 * phrase in the body text into a link to the online chat. initData builds that text. initView
 * creates the loading dialog, registers a keyboard listener and opens the soft keyboard, and
 * initListener enables commit only once the birthday is complete. Closing and the chat link both
 * end in resetVerification, which clears the shared AppState values, stamps dormantTimeMillis and
 * dismisses. onDestroy disposes the disposable and unregisters the keyboard listener.
 */
package com.zalnotix.module.user.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import analytics.EventTracker
import app.action.WebUrls
import app.util.AppUtils
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.base.R
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.BirthdayView
import com.zalnotix.module.user.databinding.DialogAmlCheckBinding
import app.ui.callbacks.OpenStreamDialog
import io.reactivex.disposables.Disposable
import locator.ServiceLocator2
import dialog.LoadingDialog
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.SpanTextUtils

class ReleaseDormantDialog : BaseBottomDialogFragment<DialogAmlCheckBinding>() {

    companion object {
        fun getInstance(applyTime: Int, pageName: String): ReleaseDormantDialog {
            val dialog = ReleaseDormantDialog()
            val bundle = Bundle().apply {
                putInt("apply_time", applyTime)
                putString("page_name", pageName)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    interface OnVerifiedListener {
        fun onVerified()
    }

    private var loadingDialog: LoadingDialog? = null
    private var disposable: Disposable? = null
    private var birthday: String? = null
    private var applyTime: Int = 0
    private var keyboardListener: KeyboardVisibilityListener? = null
    /** Told when the dormant verification passes. UserProviderImpl sets it as verifyListener. */
    @JvmField
    var verifyListener: OnVerifiedListener? = null

    /** MainActivity's name for the same listener. */
    var releaseDormantListener: OnVerifiedListener?
        get() = verifyListener
        set(value) {
            // Writes go to verifyListener itself, so setting either name replaces the one stored
            // listener.
            verifyListener = value
        }
    private var pageName = ""

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initData() {
        // applyTime falls back to 0 and pageName to an empty string when an argument is missing.
        arguments?.let { args ->
            applyTime = args.getInt("apply_time")
            pageName = args.getString("page_name", "")
        }

        val text = getString(R.string.dormant_verify_content)
        val csKeyword = getString(R.string.dormant_verify_content_cs)

        viewBinding?.let {
            val builder = SpannableStringBuilder(text)
            // The helper gets the whole text and the keyword; the first lambda styles the
            // keyword's paint and the second runs when it is tapped.
            SpanTextUtils.setClickSpan(builder, text, csKeyword, { ds ->
                // The keyword is marked by colour alone, with no underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_B1)
                ds.isUnderlineText = false
            }) {
                activity?.let { act ->
                    WebActivity.startActivity(act, WebUrls.getOnlineChatUrl(), false)
                    // Opening the chat also closes this check through resetVerification, with the
                    // same flag reset and timestamp as closing.
                    resetVerification()
                }
            }
            it.tvContent.setText(builder)
        }

        // LinkMovementMethod makes the click span react to taps, and the transparent highlight
        // keeps the pressed keyword from getting a coloured background.
        viewBinding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        viewBinding?.tvContent?.setHighlightColor(Color.TRANSPARENT)
    }

    override fun initView() {
        loadingDialog = LoadingDialog(context)
        activity?.let { act ->
            keyboardListener = KeyboardUtils.registerListener(act) { _, _ -> }
        }
        // Waits 500 ms and then toggles the soft keyboard for the birthday input; the context
        // check covers a fragment detached in the meantime.
        viewBinding?.let { binding ->
            binding.bvBirthDay.postDelayed({
                context?.let { ctx ->
                    (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 2)
                }
            }, 500)
        }
    }

    override fun initListener() {
        dialog?.setOnKeyListener(DormantKeyListener())
        viewBinding?.bvBirthDay?.setOnBirthDayListener(object : BirthdayView.OnBirthDayListener {
            override fun onBirthDayChanged(input: String, completed: Boolean) {
                viewBinding?.tvCommit?.isEnabled = completed
                // Holds the input even when it is incomplete; only the completed flag decides
                // whether commit is enabled.
                birthday = input
            }
        })
        // The commit handler of this version (a request that checks the typed birthday, then
        // verifyListener) exists nowhere in this tree, so commit is not wired here.
        viewBinding?.ivClose?.setOnClickListener {
            // Taps are dropped whenever AppUtils.isWithinInterval(300L) reports true.
            if (!AppUtils.isWithinInterval(300L)) {
                onConfirmClick()
            }
        }
    }

    fun onConfirmClick() {
        // Nothing happens, not even closing, when there is no host activity or no user provider.
        activity?.let { act ->
            (ServiceLocator2.getInstance().userProvider)?.let { userProvider ->
                if (!userProvider.isSmsVerified()) {
                    OpenStreamDialog(act, NavigationTarget.GO_TO_SWITCH_DEMO).show()
                }
                trackEvent("close")
                resetVerification()
            }
        }
    }

    fun resetVerification() {
        // Any exception is swallowed, and a throw at one step skips every later one: if clearing
        // the birthday field fails, no timestamp is stored and the dialog stays open.
        try {
            AppState.isKycRequired = false
            AppState.lastSymbolCode = ""
            viewBinding?.let {
                it.bvBirthDay.binding.etRealBirth.setText("")
            }
            KeyValueStore.putLong(System.currentTimeMillis(), "dormantTimeMillis", true)
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Raised before the duplicate-tag check, so it is true even when this instance is not
        // shown because another with the same tag exists.
        AppState.isKycRequired = true
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        trackEvent("show")
        UiUtils.showDialogForced(this, manager, tag)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Unregisters with the activity only while it is still reachable; the listener was
        // registered against it in initView.
        if (keyboardListener != null) {
            activity?.let { act ->
                KeyboardUtils.unregisterListener(act, keyboardListener)
            }
        }
    }

    fun trackEvent(state: String) {
        EventTracker.trackEvent("hibernation_verification", state, "none", "none", pageName = pageName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("apply_time", applyTime)
    }

    override fun restoreViewState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            applyTime = bundle.getInt("apply_time", 0)
        }
    }
}
