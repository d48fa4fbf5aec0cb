/*
 * Lets the user choose between the normal and the pro launcher icon. initView injects appProvider
 * through ARouter, then checks which splash activity is enabled to show the current icon and
 * records it in proSelected. Tapping an icon or its label changes only the preview and the label
 * selection, and the commit button is enabled only when the choice differs from proSelected.
 * Commit opens a bottom dialog that previews the chosen icon, and its negative button runs the
 * switch action.
 */
package com.zalnotix.module.user.setting

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivitySwitchIconBinding
import com.zalnotix.module.user.databinding.DialogSwitchIconBinding
import app.dialog.DialogClickListener2
import com.zalnotix.module.base.BaseApplication
import app.util.AppUtils
import app.util.ActivityStackManager
import app.util.DialogHelper
import com.alibaba.android.arouter.launcher.ARouter

class SwitchIconActivity: BaseVBActivity<ActivitySwitchIconBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SwitchIconActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by ARouter.inject in initView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/app/provider")
    lateinit var appProvider: IAppProvider

    val liteComponent = ComponentName(BaseApplication.instance, "com.zalnotix.app.splash.view.SplashActivity")
    val proComponent = ComponentName(BaseApplication.instance, "com.zalnotix.app.splash.view.SplashActivity4Pro")

    /**
     * Holds the icon that was active when the screen opened; taps never change it, so it stays the
     * reference for enabling commit.
     */
    var proSelected: Boolean = false

    override fun initData() {}

    override fun initListener() {
        binding?.apply {
            iconNormal.setOnClickListener(this@SwitchIconActivity)
            iconNormalText.setOnClickListener(this@SwitchIconActivity)
            iconPro.setOnClickListener(this@SwitchIconActivity)
            iconProText.setOnClickListener(this@SwitchIconActivity)
            commitText.setOnClickListener(this@SwitchIconActivity)
        }
    }

    override fun initView() {
        ARouter.getInstance()
        // Injection has to happen before any appProvider use in the block below.
        ARouter.getInstance().inject(this)
        binding?.apply {
            iconText.setText(appProvider.getAppNameResId())
            iconNormal.setImageResource(appProvider.getAppNormalIconResId())
            iconPro.setImageResource(appProvider.getAppProIconResId())
            ActivityStackManager.getInstance()
            // An enabled pro splash activity means the pro icon is the current one.
            if (!ActivityStackManager.isSplashActivity4ProEnabled(this@SwitchIconActivity)) {
                icon.setImageResource(appProvider.getAppNormalIconResId())
                iconNormalText.isSelected = true
                iconProText.isSelected = false
                proSelected = false
            } else {
                icon.setImageResource(appProvider.getAppProIconResId())
                iconNormalText.isSelected = false
                iconProText.isSelected = true
                proSelected = true
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null || AppUtils.isWithinInterval(300L)) return
        when (view.id) {
            R.id.ivIconNormal,R.id.tvIconNormal -> {
                binding?.apply {
                    icon.setImageResource(appProvider.getAppNormalIconResId())
                    iconNormalText.isSelected = true
                    iconProText.isSelected = false
                    // Commit is enabled only when moving away from the current icon: with
                    // proSelected true, picking normal enables it, while picking normal on an app
                    // already using the normal icon disables it.
                    commitText.isEnabled = proSelected
                }
            }
            R.id.ivIconPro,R.id.tvIconPro -> {
                binding?.apply {
                    icon.setImageResource(appProvider.getAppProIconResId())
                    iconNormalText.isSelected = false
                    iconProText.isSelected = true
                    commitText.isEnabled = !proSelected
                }
            }
            R.id.tvCommit -> {
                val binding = binding ?: return
                // The dialog's icon follows whichever label is selected, so it shows the pending
                // choice rather than the current one.
                val resIdM = if (binding.iconNormalText.isSelected) {appProvider.getAppNormalIconResId()} else {appProvider.getAppProIconResId()}
                val switchIconAction = androidx.privacysandbox.ads.adservices.java.internal.ConsumerActionDispatcher(3, this@SwitchIconActivity, binding)
                val options = Dialog(this@SwitchIconActivity, R.style.FullDialogStyle)
                val bindingDialog = DialogSwitchIconBinding.inflate(LayoutInflater.from(this@SwitchIconActivity), null, false)
                options.setContentView(bindingDialog.getRoot())
                val window = options.getWindow()
                if (window != null) {
                    DialogHelper.applyWindowLayout(window, 80, options, -1, -1)
                    window.setWindowAnimations(R.style.DialogBottomAnim)
                }
                // The dialog can be dismissed with back or by touching outside it, without running
                // the switch.
                options.setCancelable(true)
                options.setCanceledOnTouchOutside(true)
                bindingDialog.viewPlaceHolder.setOnClickListener(DialogClickListener2(options, 6))
                bindingDialog.ivIcon.setImageResource(resIdM)
                bindingDialog.btnNegative.setOnClickListener {
                    // The dialog closes, then the chosen launcher icon is applied.
                    options.dismiss()
                    switchIconAction.execute()
                }
                if (!options.isShowing()) {
                    options.show()
                }
            }
        }
    }
}
