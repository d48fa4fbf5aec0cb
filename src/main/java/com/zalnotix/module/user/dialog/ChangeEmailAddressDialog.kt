/*
 * A bottom dialog that takes a new email address, checks it locally and then asks EmailVM for a
 * verification code. Both the editor action and the submit button run submitEmail, which checks
 * the field's own state first, then rejects the old address, and only then calls the view model.
 * The value of changeEmailResult is forwarded to onSubmit, and its load state switches the submit
 * button. A keyboard listener registered on the host activity scrolls the field into view, and it
 * is unregistered both when the dialog is closed and in onDestroyView.
 */
package com.zalnotix.module.user.dialog

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.order.listener.OrderToggleListener
import app.util.ActivityStackManager
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.ToastUtils
import analytics.EventTracker
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogChangeEmailAddressBinding
import com.zalnotix.module.user.login.vm.EmailVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The dialog works on the original email and the onSubmit callback passed in here; getInstance is
 * a thin wrapper over this constructor. The defaults give the no-argument constructor by which the
 * fragment manager re-creates the dialog after a rotation or a process restore; the re-created
 * dialog has neither, as a callback cannot be saved.
 */
class ChangeEmailAddressDialog(
    private val originalEmail: String = "",
    val onSubmit: (String) -> Unit = {},
) : BaseBottomDialogFragment<DialogChangeEmailAddressBinding>() {

    companion object {
        fun getInstance(email: String, onSubmit: (String) -> Unit): ChangeEmailAddressDialog {
            return ChangeEmailAddressDialog(email, onSubmit)
        }
    }

    // Scoped to this fragment by viewModels, so the EmailVM and its changeEmailResult live only as
    // long as the dialog.
    private val viewModel by viewModels<EmailVM>()
    private var mKeyboardVisibilityListener: KeyboardVisibilityListener? = null

    override fun initView() {
        viewBinding?.emailInputView?.setEmailHint(getString(R.string.email_verify_hint))
    }

    override fun initData() = Unit

    override fun initListener() {
        // The value and the load state of the same result are observed on their own: the value
        // decides whether onSubmit runs, and the state decides whether the button is enabled.
        viewModel.changeEmailResult.observe(this, ::onExecuteSuccess)
        viewModel.changeEmailResult.state.observe(this, ::loadStateHandle)
        viewBinding?.emailInputView?.setEditorAction {
            submitEmail()
        }
        viewBinding?.tvSubmit?.setOnClickListener {
            submitEmail()
        }
        // When the field gains focus, the last validation message below it is hidden, so a stale
        // error does not stay on screen while the user edits.
        viewBinding?.emailInputView?.setLocalFocusListener(object : OrderToggleListener {
            override fun onToggleChanged(isSelected: Boolean) {
                if (isSelected) {
                    viewBinding?.tvEmailBottomDesc?.visibility = View.GONE
                    EventTracker.trackEvent("edit_verify_email", "input", label = "")
                }
            }
        })

        // With no host activity the keyboard listener is never registered, and
        // mKeyboardVisibilityListener stays null for the later unregister calls.
        val hostActivity = activity ?: return
        mKeyboardVisibilityListener = KeyboardUtils.registerListener(hostActivity) { _, isOpen ->
            if (!isOpen) return@registerListener
            lifecycleScope.launch {
                // The wait lets the layout settle after the keyboard opens before inputView.bottom
                // is read; the coroutine runs in the fragment's lifecycleScope, so it is cancelled
                // if the fragment is destroyed first.
                delay(400)
                val inputView = viewBinding?.emailInputView ?: return@launch
                viewBinding?.root?.scrollTo(0, inputView.bottom)
            }
        }
    }

    fun submitEmail() {
        // A null result, when there is no binding, does not compare equal to false, so it is not
        // treated as invalid and the method goes on to the email checks.
        val result = viewBinding?.emailInputView?.checkState()
        if (result?.valid == false) {
            viewBinding?.tvEmailBottomDesc?.visibility = View.VISIBLE
            viewBinding?.tvEmailBottomDesc?.text = getString(result.messageRes)
            return
        }
        // 校验邮箱是否与原来邮箱相同
        val email = viewBinding?.emailInputView?.inputEmail ?: ""
        if (email == originalEmail) {
            showErrorToast(R.string.email_error_repeat)
            return
        }
        viewModel.getVerifyCode(email)
        // Logged only after the request is issued, so invalid or repeated addresses never produce
        // an email_send event.
        EventTracker.trackEvent("edit_verify_email", "email_send", label = "")
    }

    override fun dismiss() {
        try {
            activity?.let { ActivityStackManager.isActivityAlive(it) }
        } catch (e: Exception) {
        }
        // Both dismiss paths log the close event and try to drop the keyboard listener before the
        // fragment itself is dismissed.
        onCloseClicked()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        try {
            activity?.let { ActivityStackManager.isActivityAlive(it) }
        } catch (e: Exception) {
        }
        onCloseClicked()
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // This also covers dismissals that bypass the two overrides; clearing the field afterwards
        // stops a later call from unregistering the same listener again.
        KeyboardUtils.unregisterListener(activity, mKeyboardVisibilityListener)
        mKeyboardVisibilityListener = null
        super.onDestroyView()
    }

    private fun onCloseClicked() {
        EventTracker.trackEvent("edit_verify_email", "close", label = "")
        // The check is also true for a null activity, so with no activity or a destroyed one only
        // the close event is logged, and unregistering is left to onDestroyView.
        if (activity?.isDestroyed != false) return
        KeyboardUtils.unregisterListener(activity, mKeyboardVisibilityListener)
    }

    private fun onExecuteSuccess(data: Pair<Int?, String>) {
        // Passes the email from the response data, not the text in the input field; a result
        // carrying a code (20002, 10040) has no email.
        if (data.first == null) onSubmit.invoke(data.second)
    }

    // Keeps the submit button disabled while a request is running
    private fun loadStateHandle(state: StateLiveData.LoadState) {
        when (state) {
            // Only Error turns the button back on, so after a successful request it stays
            // disabled.
            StateLiveData.LoadState.Loading -> viewBinding?.tvSubmit?.isEnabled = false
            StateLiveData.LoadState.Error -> viewBinding?.tvSubmit?.isEnabled = true
            else -> Unit
        }
    }

    fun showErrorToast(@StringRes id: Int) {
        // When the top activity tracked by ActivityStackManager is not alive, the error is dropped
        // without any feedback.
        if (!ActivityStackManager.isActivityAlive(ActivityStackManager.getInstance().topActivity)) return
        ToastUtils.show(getString(id))
    }

}
