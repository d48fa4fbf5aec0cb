/*
 * Shows the guest screen on the position page. userProvider, injected by the ARouter autowired
 * class, decides through isCookieEnabled whether the page offers a login button or the two
 * open-account buttons. It also decides which page-visit event is tracked. initView sets
 * visibility, picks a Chinese or English logo and pushes the logo below the status bar, and
 * initListener wires the three buttons. Because userProvider is lateinit, each of these callbacks
 * needs the injection to have run first.
 */
package com.zalnotix.module.trade.position.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.io.BigDecimalUtils
import app.util.LanguageUtils
import app.util.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragGuideLoginBinding
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher

class GuideLoginFragment : BaseVBFragment<FragGuideLoginBinding>() {
    @Autowired(name = "/user/provider")
    lateinit var userProvider: IUserProvider

    /**
     * The event name follows the same isCookieEnabled test as initView, so the tracked page
     * matches the buttons shown.
     */
    override fun onVisible() {
        AnalyticsTracker.trackPageVisit(
            if (userProvider.isCookieEnabled()){
                "show_Guest_position_Login"
            }else{
                "show_Guest_Openaccount"
            },
            true
        )
    }

    override fun initData() {
        BigDecimalUtils.setViewId(binding?.btnLogin, "positionButtonLogin")
    }

    override fun initListener() {
        // The guest login button opens the login page.
        binding?.btnLogin?.setOnClickListener { userProvider.openLoginPage(context) }
        binding?.btnOpenReal?.setOnClickListener(ViewClickDispatcher2(this, 28))
        binding?.btnOpenDemo?.setOnClickListener(ScreenClickDispatcher(this, 20))
    }

    override fun initView() {
        binding?.let {
            val ivLogo = it.ivLogo
            when (userProvider.isCookieEnabled()) {
                true -> {
                    it.btnLogin.isVisible = true
                    it.btnOpenReal.isVisible = false
                    it.btnOpenDemo.isVisible = false
                }
                false -> {
                    it.btnLogin.isVisible = false
                    it.btnOpenReal.isVisible = true
                    it.btnOpenDemo.isVisible = true
                }
            }
            if (LanguageUtils.isChineseLanguage(context)) {
                ivLogo.setImageResource(R.drawable.img_position_logo_cn)
            } else {
                ivLogo.setImageResource(R.drawable.img_position_logo_en)
            }
            // The cast requires the logo's parent to be a ConstraintLayout. Params of any other
            // type would throw ClassCastException.
            val marginLayout: ViewGroup.MarginLayoutParams = ivLogo.layoutParams as ConstraintLayout.LayoutParams
            val statusBarHeight = ViewUtils.getStatusBarHeight(activity)
            // Example: a 72 px status bar plus a base32dp of 96 px gives a 168 px top margin. The
            // existing params object is changed in place.
            marginLayout.topMargin = statusBarHeight + ViewUtils.dimenToPixelSize(R.dimen.base32dp)
        }
    }
}
