/*
 * Shows one third-party sign-in account: a label chosen from the account type, the username or the
 * current user's email, and a formatted registration date. The companion's startActivity stores
 * the ThirdRegisterInfo under the same extra key that initData reads. If that extra is missing or
 * has another type, no field is filled.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.model.ThirdRegisterInfo
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityThirdAccountInfoBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.DateUtils
import app.util.LanguageUtils

/**
 * 信息详情
 */
class ThirdAccountInfoActivity : BaseVBActivity<ActivityThirdAccountInfoBinding>() {
    override fun initView() {
    }

    override fun initData() {
        // The safe cast yields null for a missing or mismatched extra, and the apply block below
        // is then skipped.
        val info: ThirdRegisterInfo? = intent.getSerializableExtra("account_info_param") as? ThirdRegisterInfo?
        info?.apply {
            // The match is exact and case-sensitive. Any other type string gives an empty label.
            binding.tvAccountLeft.text = when (type) {
                "apple" -> getString(R.string.txt_AppleID_account)
                "google" -> getString(R.string.txt_google_account)
                "facebook" -> getString(R.string.txt_facebook_account)
                else -> ""
            }
            // Falls back to the signed-in user's email only when username is null, not when it is
            // empty.
            binding.tvAccountRight.text = username ?: UserManager.getInstance().getUserInfo().email
            if (!TextUtils.isEmpty(createTime)) {
                binding.tvTimeLeft.text = getString(R.string.txt_third_register_time)
                // 解析失败显示 "- -"，格式化失败显示空
                binding.tvTimeRight.text = try {
                    // Only the yyyy-MM-dd input pattern is parsed. The output pattern depends on
                    // whether the current language is Chinese.
                    val date = DateUtils.createFormat("yyyy-MM-dd").parse(createTime)
                    try {
                        DateUtils.formatDate(
                            date,
                           (if (LanguageUtils.isChineseLanguage(this@ThirdAccountInfoActivity))
                                DateUtils.DatePattern.CHINA else
                                DateUtils.DatePattern.ENGLISH
                            ).text
                        )
                    } catch (e: Exception) {
                        ""
                    }
                } catch (e: Exception) {
                    "- -"
                }
            } else {
                // A null or empty createTime hides the whole registration-time row rather than
                // showing a placeholder.
                binding.rootRegisterTimeLayout.visibility = View.GONE
            }
        }
    }

    override fun initListener() {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only records the click for the tracking libraries. No view action happens here.
        FTAutoTrack.trackViewOnClick(ThirdAccountInfoActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    companion object {
        fun startActivity(context: Context, info: ThirdRegisterInfo) {
            context.startActivity(
                Intent(context, ThirdAccountInfoActivity::class.java)
                    .putExtra("account_info_param", info)
            )
        }
    }

}
