/*
 * Security settings hub where each row opens its own screen: phone or email binding, password,
 * account, 2FA, devices and app lock. initView draws the rows once. They are drawn again on every
 * loadResume after AccountRepository.loadMemberInfo emits, so changes made in the opened screens
 * show on return. The device and lock rows carry a dot that stays until their KeyValueStore flags
 * are set; LockSettingsActivity sets the lock flag.
 */
package com.zalnotix.module.user.setting.security.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.user.R
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.databinding.ActSecuritySettingBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import repository.AccountRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import app.io.BigDecimalUtils
import app.util.KeyValueStore

/**
 * The route path lets ARouter open this screen by that string, as well as through startActivity.
 */
@Route(path = "/user/securitySettingActivity")
class SecuritySettingActivity : BaseVBActivity<ActSecuritySettingBinding>() {
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SecuritySettingActivity::class.java))
        }
    }

    @SensorsDataInstrumented override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(SecuritySettingActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        KeyValueStore.putBoolean("enter_security_setting", true, false)
    }

    override fun initListener() {
        binding.avVerifyPhone.setOnClickListener {
            PhoneBindActivity.startActivity(this@SecuritySettingActivity)
        }

        binding.avVerifyEmail.setOnClickListener {
            EmailBindActivity.startActivity(this@SecuritySettingActivity)
        }

        binding.mvSetPwd.setOnClickListener {
            VerifyPwdActivity.startActivity(this@SecuritySettingActivity, 0)
        }

        binding.mvAccountManager.setOnClickListener {
            AccountManagerActivity.startActivity(this@SecuritySettingActivity)
        }
        binding?.csl2FA?.setOnClickListener {
            Security2FAActivity.startActivity(this@SecuritySettingActivity)
        }
        binding?.mvDeviceManager?.setOnClickListener {
            DeviceManageActivity.startActivity(this@SecuritySettingActivity)
        }
        binding?.cslLock?.setOnClickListener {
            LockSettingsActivity.startActivity(this@SecuritySettingActivity)
        }
    }



    override fun initView() {
        binding.avVerifyEmail.setVerifyKind(true)
        UiUtils.mirrorViewIfRtl(binding.iv2faRightArrow)
        refreshItems()

        BigDecimalUtils.setViewId(binding.mvSetPwd, "setPassword")
        BigDecimalUtils.setViewId(binding.mvAccountManager, "accountManage")
        BigDecimalUtils.setViewId(binding?.csl2FA, "2FA")
    }

    /****
     * 刷新相关的开关
     */
    fun refreshItems() {
        binding.apply {
            avVerifyPhone.refresh()

            avVerifyEmail.refresh()
            // 交易密码标题动态变化
            mvSetPwd.setMenuTitle(
                getString(if (UserManager.getInstance().isPasswordSet()) R.string.modify_password_title else R.string.set_pwd))
        }
    }

    override fun loadResume() {
        super.loadResume()
        // refreshItems runs on the main thread because it touches views; until member info
        // arrives, the rows show what initView drew.
        AccountRepository.loadMemberInfo().observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
            refreshItems()
        }
        // 更新小圆点
        binding.apply {
            // The dot shows while the "enter_device_manage" flag reads false and disappears once
            // it is stored as true.
            mvDeviceManager.setRightDotVisible(
                !KeyValueStore.getBooleanFlag("enter_device_manage", false)
            )
            // LockSettingsActivity.initData writes this flag, so the lock dot goes away on the
            // first resume after that screen has been opened.
            ivLockDot.visibility = if (KeyValueStore.getBooleanFlag("enter_lock_setting", false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
