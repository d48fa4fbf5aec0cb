/*
 * Banner that asks logged-out users to log in or register and slides away while its tab scrolls.
 * updateState chooses visibility and texts from the user provider. LoginGuideEvent messages
 * received while attached either refresh that state or start the slide animations, and the tab
 * index given to setTabIndex decides which scroll events apply. Attach and detach pair the bus
 * registration with the animator listeners.
 */
package com.zalnotix.module.core.widgets

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.LoginGuideAnimListener
import app.ui.callbacks.ViewAnimListener
import app.util.AppUtils
import app.util.ViewUtils
import app.io.BigDecimalUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.OperationImpressionCache
import com.zalnotix.module.core.databinding.WidgetLoginGuideViewBinding
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.ui.ProviderSupplier
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.ThreadMode

class LoginGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetLoginGuideViewBinding
    /**
     * The provider is resolved on first use, which is the updateState call in init, and the
     * synchronized lazy resolves it only once.
     */
    private val userProviderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderSupplier(4))
    private val mUserProvider: IUserProvider get() = userProviderLazy.value as IUserProvider

    val upAnimator = ObjectAnimator()
    val downAnimator = ObjectAnimator()
    /**
     * Guards read by onLoginGuideEvent: the up animator starts only while expanded and not
     * started, and the down animator only while not expanded and not started.
     */
    var upAnimationStarted = false
    var downAnimationStarted = false
    var expanded = true
    /**
     * Compared with each visible event's tabIndex; reset to -1 on detach until setTabIndex is
     * called again.
     */
    private var tabIndex = -1

    init {
        setBackgroundResource(R.drawable.shape_w18_corner10)
        minimumHeight = ViewUtils.dimenToPixelSize(R.dimen.base54dp)
        setPaddingRelative(ViewUtils.dimenToPixelSize(R.dimen.base12dp), ViewUtils.dimenToPixelSize(R.dimen.base9dp),
            ViewUtils.dimenToPixelSize(R.dimen.base12dp), ViewUtils.dimenToPixelSize(R.dimen.base9dp))
        isClickable = true
        binding = WidgetLoginGuideViewBinding.bind(inflate(context, R.layout.widget_login_guide_view, this))
        // Must follow the binding assignment, since updateState writes into the binding's texts.
        updateState()
        binding.actionText.setOnClickListener(::onLoginClick)

        upAnimator.apply {
            target = this@LoginGuideView
            propertyName = "translationY"
            // Moves the banner from 0 to 300 pixels of translationY, that is downward, over 200
            // ms; downAnimator reverses this after a 500 ms delay.
            setFloatValues(0f, 300f)
            startDelay = 0
            duration = 200
            addListener(LoginGuideAnimListener(this@LoginGuideView))
        }

        downAnimator.apply {
            target = this@LoginGuideView
            propertyName = "translationY"
            setFloatValues(300f, 0f)
            startDelay = 500
            duration = 200
            addListener(ViewAnimListener(this@LoginGuideView, 0))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        // Listeners are removed on detach, and Animator.getListeners returns null once none are
        // left, so they are added again here. On the first attach, the ones added in init are
        // still present and nothing is duplicated.
        if (upAnimator.listeners == null) upAnimator.addListener(LoginGuideAnimListener(this))
        if (downAnimator.listeners == null) downAnimator.addListener(ViewAnimListener(this, 0))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        tabIndex = -1
        upAnimator.removeAllListeners()
        downAnimator.removeAllListeners()
        upAnimationStarted = false
        downAnimationStarted = false
    }

    /**
     * A hidden event refreshes visibility and texts. A visible event is dropped unless it names
     * this view's tab and the view is not GONE. After that, scrolling starts the up animator and a
     * stop starts the down animator, each subject to its started flag and expanded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginGuideEvent(e: LoginGuideEvent?) {
        if (e != null) {
            if (!e.visible) {
                updateState()
            } else {
                if (e.tabIndex != tabIndex || visibility == GONE) return
                if (e.scrolling) {
                    if (!upAnimationStarted && expanded) {
                        upAnimator.start()
                    }
                } else {
                    if (!downAnimationStarted&&!expanded){
                        downAnimator.start()
                    }
                }
            }
        }
    }

    fun updateState() {
        // Logged-in users never see the banner; GONE also makes onLoginGuideEvent ignore scroll
        // events.
        if (mUserProvider.isLoggedIn()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        val isReturningUser = mUserProvider.isCookieEnabled()
        if (isReturningUser) {//老用户
            binding.contentText.setText(R.string.welcome_back)
            binding.actionText.setText(R.string.login_account)
        } else {//新用户
            // New users see the cached impression title when it has text; a null or empty title
            // falls back to register_tip.
            val title = OperationImpressionCache.impression?.title
            if (title == null || title.isEmpty()) {
                binding.contentText.setText(R.string.register_tip)
            } else {
                binding.contentText.text = title
            }
            binding.actionText.setText(R.string.register_signup)
        }
    }

    //登录
    fun onLoginClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        // Taps inside the 300 ms interval checked by AppUtils.isWithinInterval are dropped;
        // tracking still records them.
        if (AppUtils.isWithinInterval(300)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        mUserProvider.openSettingsPage((context))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setBtnViewId(viewId: String) {
        BigDecimalUtils.setViewId(binding.actionText, viewId)
    }

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    companion object {
        const val DEFAULT_VALUE = 0;
    }
}
