/*
 * Hosts the account-management screen, whose only wired behaviour is a click listener on the
 * revoke-account view, handed to a ScreenClickDispatcher built from this activity and the number
 * 25. View and data setup do nothing, and onClick only reports the clicked view to two analytics
 * trackers. Callers open the screen through the companion startActivity, which passes no extras.
 */
package com.zalnotix.module.user.setting.security.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.user.databinding.ActAccountManagerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/***
 * 账号管理
 */
class AccountManagerActivity : BaseVBActivity<ActAccountManagerBinding>() {
  override fun initListener() {
    // Account revocation opens the account-cancel page; nothing on this one changes state.
    binding.mvRevokeAccount.setOnClickListener(ScreenClickDispatcher(this@AccountManagerActivity, 25))
  }

  override fun initView() {

  }

  override fun initData() {

  }

  @SensorsDataInstrumented
  override fun onClick(v: View) {
    FTAutoTrack.trackViewOnClick(AccountManagerActivity::class.java, v)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  companion object {
    fun startActivity(activity: Activity) {
      activity.startActivity(Intent(activity, AccountManagerActivity::class.java))
    }
  }
}
