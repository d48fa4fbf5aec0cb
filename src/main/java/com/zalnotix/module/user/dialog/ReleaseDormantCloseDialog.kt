/*
 * Shows a bottom sheet that users cannot dismiss themselves, in one of two looks picked by
 * sceneMode. getInstance puts the mode and page name into the arguments, and initData reads them
 * back and sets the title and icon. show raises AppState.isKycRequired and skips showing when a
 * fragment with the same tag exists. confirmClose may open an OpenStreamDialog when SMS is not
 * verified, then logs the close and dismisses, and the dismiss override clears isKycRequired
 * again.
 */
package com.zalnotix.module.user.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import analytics.EventTracker
import com.zalnotix.module.base.R
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.user.databinding.DialogAmlCheckCloseBinding
import app.ui.callbacks.OpenStreamDialog
import locator.ServiceLocator2
import app.util.KeyValueStore

class ReleaseDormantCloseDialog : BaseBottomDialogFragment<DialogAmlCheckCloseBinding>() {

    companion object {
        fun getInstance(
            sceneMode: Int,
            pageName: String
        ): ReleaseDormantCloseDialog {
            val dialog = ReleaseDormantCloseDialog()
            val bundle = Bundle().apply {
                putInt("scene_mode", sceneMode)
                putString("page_name", pageName)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Defaults to 2 when no argument is given, which initData and trackClose treat like any other
     * non-zero mode.
     */
    private var sceneMode = 2
    private var pageName = ""

    override fun getBackgroundResId(): Int? = R.drawable.shape_w2_top_corner10

    override fun isCancelableByUser() = false

    override fun initData() {
        arguments?.let { bundle ->
            sceneMode = bundle.getInt("scene_mode", 2)
            pageName = bundle.getString("page_name", "")
        }
        viewBinding?.let { binding ->
            val ivStatus = binding.ivStatus
            val tvTitle = binding.tvTitle
            // Mode 0 shows the welcome-back title and certificate icon; every other value shows
            // the open-a-real-account title and avatar.
            if (sceneMode == 0) {
                tvTitle.setText(R.string.welcome_back)
                ivStatus.setImageResource(R.drawable.ic_certificate)
            } else {
                tvTitle.setText(R.string.open_a_real_acount)
                ivStatus.setImageResource(R.drawable.ic_avatar)
            }
        }
    }

    override fun initView() {
        // no-op
    }

    override fun initListener() {
        dialog?.setOnKeyListener(DormantCloseKeyListener())
        viewBinding?.tvCommit?.setOnClickListener(app.dispatch.ClickDispatcher(this, 27))
        viewBinding?.ivClose?.setOnClickListener(app.click.ClickDispatcher(this, 29))
    }

    fun confirmClose() {
        // Does nothing at all, not even dismissing, when the fragment has no activity or the
        // locator returns no user provider.
        activity?.let { act ->
            (ServiceLocator2.getInstance().userProvider)?.let { userProvider ->
                if (!userProvider.isSmsVerified()) {
                    OpenStreamDialog(act, NavigationTarget.GO_TO_SWITCH_DEMO).show()
                }
                trackClose("close")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set before the duplicate check, so a second show call with a tag that is already present
        // still leaves the flag true.
        AppState.isKycRequired = true
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        AppState.isMainReady = true
        if (sceneMode == 1) {
            KeyValueStore.putLong(System.currentTimeMillis(), "dormantCloseTimeMillis", true)
        }
        trackClose("show")
        UiUtils.showDialogForced(this, manager, tag)
    }

    override fun dismissAllowingStateLoss() {
        // The flag is cleared before the dismissal, so it is reset even if dismissing throws; any
        // exception is swallowed.
        try {
            AppState.isKycRequired = false
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            // ignore
        }
    }

    fun trackClose(state: String) {
        EventTracker.trackEvent(
            if (sceneMode == 0) "closing_welcomeback" else "closing_openreal",
            state,
            "none",
            "none",
            pageName = pageName
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only sceneMode is saved here; pageName is read again from the arguments, which the
        // fragment keeps across re-creation.
        super.onSaveInstanceState(outState)
        outState.putInt("scene_mode", sceneMode)
    }

    override fun restoreViewState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            sceneMode = bundle.getInt("scene_mode", 2)
        }
    }
}
