/*
 * Shows the account info screen: a list of the user's third-platform sign-in entries and a menu
 * item that opens a web page. The list is set up once in initData, only when the user's
 * thirdPlatformList is non-empty. ThirdAccountAdapter labels each row by the entry's type string
 * and opens ThirdAccountInfoActivity for the tapped entry. The web page URL is the NetworkConfig
 * channel with a fixed h5 path appended.
 */
package com.zalnotix.module.user.info.verify.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.model.ThirdRegisterInfo
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityAccountInfoBinding
import com.zalnotix.module.user.setting.security.view.ThirdAccountInfoActivity
import app.config.NetworkConfig
import app.util.AppUtils

class AccountInfoActivity : BaseVBActivity<ActivityAccountInfoBinding>() {

  override fun initData() {
    // An empty list leaves the recycler view's visibility, layout manager and adapter untouched.
    if (UserManager.getInstance().getUserInfo().thirdPlatformList.size > 0) {
      binding.thirdRecyclerView.visibility = View.VISIBLE

      binding.thirdRecyclerView.layoutManager = LinearLayoutManager(this)
      binding.thirdRecyclerView.adapter =
        ThirdAccountAdapter(R.layout.layout_item_third, UserManager.getInstance().getUserInfo().thirdPlatformList)
    }
  }

  override fun initListener() {
    binding.infoMenu.setOnClickListener(this)
  }

  override fun initView() {}

  override fun onClick(view: View?) {
    // Returns early for a null view or whenever AppUtils.isWithinInterval(1000L) reports true, so
    // no tracking or navigation happens on those clicks.
    if (view == null || AppUtils.isWithinInterval(1000L)) {
      return
    }

    when (view.id) {
      R.id.mvInfo -> {
        AnalyticsTracker.trackEvent("Mine_AccInfo_PersonalInfo")
        // The URL is plain string concatenation, so the channel value must not end with a slash or
        // the path gets a double one.
        WebActivity.startActivity(
          this,
          NetworkConfig.getInstance().channel + "/h5/assist/account-info/index.html"
        )
      }
    }
  }

  /**
   * Items are typed as Any but every one is cast to ThirdRegisterInfo in convert, so any other
   * element type throws ClassCastException on bind.
   */
  class ThirdAccountAdapter(layoutResId: Int, data: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
      val info = item as ThirdRegisterInfo
      // Matching is exact and case-sensitive; a type other than "google", "facebook" or "apple"
      // sets neither text view, though the row still gets its click listener.
      when (info.type) {
        "google" -> {
          helper.setText(R.id.tvThirdKind, mContext.getString(R.string.third_google_signIn))
          helper.setText(
            R.id.tvThirdKindDesc,
            mContext.getString(R.string.txt_scan_google_info)
          )
        }
        "facebook" -> {
          // The Facebook label comes from the base module's R class, while the other two labels
          // use this module's R.
          helper.setText(
            R.id.tvThirdKind,
            mContext.getString(com.zalnotix.module.base.R.string.third_facebook_signIn)
          )
          helper.setText(
            R.id.tvThirdKindDesc,
            mContext.getString(R.string.txt_scan_facebook_info)
          )
        }
        "apple" -> {
          helper.setText(R.id.tvThirdKind, mContext.getString(R.string.third_apple_signIn))
          helper.setText(
            R.id.tvThirdKindDesc,
            mContext.getString(R.string.txt_scan_AppleID_info)
          )
        }
      }
      // The listener is set again on every bind so it captures the entry currently shown in this
      // row.
      helper.itemView.setOnClickListener { v ->
        onThirdItemClick(info,v)
      }
    }

    private fun onThirdItemClick(info: ThirdRegisterInfo, v: View) {
      // Opens the detail screen only when AppUtils.isDoubleClick(v) returns true.
      if (!AppUtils.isDoubleClick(v)) return
      ThirdAccountInfoActivity.startActivity(mContext, info)
    }
  }

  companion object {
    /**
     * Plain explicit intent with no extras.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, AccountInfoActivity::class.java))
    }
  }
}
