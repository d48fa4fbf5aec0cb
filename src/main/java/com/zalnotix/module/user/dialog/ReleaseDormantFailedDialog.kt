/*
 * Shows a bottom sheet for a failed dormant check. show raises AppState.isKycRequired and skips a
 * duplicate tag, and the two buttons hand their taps to dispatcher objects. onConfirm may open an
 * OpenStreamDialog before dismissAsFailed clears the flag, stamps the time and closes the sheet.
 */
package com.zalnotix.module.user.dialog

import androidx.fragment.app.FragmentManager
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.user.databinding.DialogAmlCheckFailedBinding
import app.ui.callbacks.OpenStreamDialog
import locator.ServiceLocator2
import app.util.KeyValueStore

class ReleaseDormantFailedDialog : BaseBottomDialogFragment<DialogAmlCheckFailedBinding>() {

    companion object {
        fun getInstance(): ReleaseDormantFailedDialog {
            return ReleaseDormantFailedDialog()
        }
    }

    override fun initData() {
        // no-op
    }

    override fun initView() {
        // no-op
    }

    override fun initListener() {
        viewBinding?.tvContractService?.setOnClickListener(ViewClickDispatcher(this, 0))
        viewBinding?.ivClose?.setOnClickListener(listeners.DispatchingClickListener(this, 22))
    }

    fun onConfirm() {
        // Without a host activity or a user provider nothing happens and the sheet stays open.
        activity?.let { act ->
            (ServiceLocator2.getInstance().userProvider)?.let { userProvider ->
                if (!userProvider.isSmsVerified()) {
                    OpenStreamDialog(act, NavigationTarget.GO_TO_SWITCH_DEMO).show()
                }
                dismissAsFailed()
            }
        }
    }

    fun dismissAsFailed() {
        try {
            AppState.isKycRequired = false
            // Uses the same key as ReleaseDormantDialog.resetVerification, so both outcomes write
            // one shared timestamp.
            KeyValueStore.putLong(System.currentTimeMillis(), "dormantTimeMillis", true)
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set even when the duplicate-tag check below returns early.
        AppState.isKycRequired = true
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        UiUtils.showDialogForced(this, manager, tag)
    }
}
