/*
 * Popup that shows the account equity and offers rows for switching between the real and demo
 * accounts. The init block sets the content and the outside-touch behaviour. onViewCreated
 * subscribes to EventBus, fetches both providers and wires the rows, and onDestroy unsubscribes.
 * updateAccountInfo fills the real or demo row from the balance and user state, and
 * pushBalanceInfo reruns it on each balance event while the popup is visible. onClick starts a
 * switch or verification flow depending on user flags, and every row click ends by dismissing the
 * popup.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import locator.ServiceLocator2
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.NumberFormatter
import app.util.StringUtils
import app.io.BigDecimalUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.CurrencySymbol
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.databinding.PopAccountInfoBinding
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.RoundingMode
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * 账户信息弹窗组件 (Account Info Popup)
 *
 * 展示当前账户的权益 (Equity)，并提供实盘/模拟账户的切换入口。
 */
class AccountInfoPop(context: Context) : BasePopupWindow(context), View.OnClickListener {
    /**
     * userProvider — 用户态服务提供者。
     * tradeProvider — 交易态服务提供者。
     */
    var userProvider: IUserProvider? = null
    /**
     * Both providers stay null until onViewCreated, so updateAccountInfo called earlier finds no
     * balance and only clears the labels.
     */
    var tradeProvider: ITradeProvider? = null
    /**
     * Initialized before the init block at the end of the class, because Kotlin runs property
     * initializers and init blocks in source order. Moving this below init would make
     * setContentView read an uninitialized binding.
     */
    val binding: PopAccountInfoBinding = PopAccountInfoBinding.bind(createPopupById(R.layout.pop_account_info))

    /**
     * updateAccountInfo — 根据 [tradeProvider] 的余额信息和 [userProvider] 的用户状态刷新权益展示。
     */
    fun updateAccountInfo() {
        // Any exception, for example from CurrencySymbol.valueOf with an unknown currency code, is
        // swallowed, leaving the labels as far as they were set.
        try {
            val info = tradeProvider?.getBalanceInfo()
            val value = userProvider?.isLoggedIn()
            if (value == true && info != null) {
                // The equity is truncated toward zero before formatting, not rounded: 1234.567
                // becomes 1234.56 and -1.239 becomes -1.23.
                var equity = String.format(
                    "%s%s",
                    CurrencySymbol.valueOf(info.currencyCode).symbol,
                    NumberFormatter.formatTwoDecimals(info.getEquityValue().setScale(2, RoundingMode.DOWN))
                )
                var balanceEquity = StringUtils.appendColon(context, context.getString(R.string.fund_equity))
                val isUserExist = userProvider?.isSmsVerified()
                // Only an explicit false takes this branch: the equity goes on the real row and
                // the demo row is blanked. Any other result shows the equity on the demo row
                // below.
                if (isUserExist == false) {
                    binding.tvRealEquity.text = balanceEquity
                    binding.tvRealEquityValue.text = equity
                    binding.tvDemoEquity.text = ""
                    binding.tvDemoEquityValue.text = ""
                    return
                } else if (userProvider != null) {
                    // On this path the real-row label becomes either the open-account prompt or
                    // blank, and the real value text is left as it was. Tourists are decided by
                    // isFirstLaunch, and other users by isSmsEnabled.
                    if (userProvider?.isTourist() == true) {
                        if (userProvider?.isFirstLaunch() == false) {
                            binding.tvRealEquity.text = context.getString(R.string.deposit_open_account)
                        } else {
                            binding.tvRealEquity.text = ""
                        }
                    } else {
                        if (userProvider?.isSmsEnabled() == false) {
                            binding.tvRealEquity.text = context.getString(R.string.deposit_open_account)
                        } else {
                            binding.tvRealEquity.text = ""
                        }
                    }
                } else {
                    binding.tvRealEquity.text = ""
                    binding.tvRealEquityValue.text = ""
                }
                binding.tvDemoEquity.text = balanceEquity
                binding.tvDemoEquityValue.text = equity
            } else {
                // With no login or no balance, only the two labels are cleared. The value views
                // keep their previous text.
                binding.tvRealEquity.text = ""
                binding.tvDemoEquity.text = ""
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * 视图创建后注册事件总线、获取服务提供者，并设置点击监听与文字方向（RTL 环境下从右向左）。
     *
     * @param contentView 弹窗内容 View。
     */
    override fun onViewCreated(contentView: View) {
        FTAutoTrack.trackViewOnClick(javaClass, contentView)
        super.onViewCreated(contentView)
        // Pairs with the unregister call in onDestroy. EventBus needs the @Subscribe method
        // pushBalanceInfo on this class to accept the registration.
        EventBus.getDefault().register(this)
        userProvider = ServiceLocator2.getInstance().userProvider
        tradeProvider = ServiceLocator2.getInstance().tradeProvider
        binding.rlReal.setOnClickListener(this)
        binding.rlDemo.setOnClickListener(this)
        // The text direction is fixed once at creation from the context's RTL state and is not
        // updated afterwards.
        binding.tvDemoEquity.textDirection = if (UiUtils.isRtlContext(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        binding.tvRealEquity.textDirection = if (UiUtils.isRtlContext(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        BigDecimalUtils.setViewId(binding.rlReal, "positionPopAccountReal")
        BigDecimalUtils.setViewId(binding.rlDemo, "positionPopAccountDemo")
    }

    /**
     * 通过背景 Drawable 的 level 切换实盘/模拟按钮的样式。
     *
     * @param isReal 为 true 时实盘背景 level 设为 0、模拟设为 1，否则相反。
     */
    fun setSwitchLevels(isReal: Boolean) {
        // Exactly one of the two row backgrounds is at level 0 and the other is at level 1. What
        // each level looks like depends on the drawables used as the row backgrounds.
        if (isReal) {
            binding.rlReal.background.level = 0
            binding.rlDemo.background.level = 1
        } else {
            binding.rlReal.background.level = 1
            binding.rlDemo.background.level = 0
        }
    }

    /**
     * 处理实盘/模拟切换的点击，处理完后关闭弹窗。
     *
     * @param view 被点击的 View。
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        FTAutoTrack.trackViewOnClick(view)
        // A null view matches no branch, so the click is only tracked and the popup stays open.
        when (view?.id) {
            R.id.rlReal -> {
                // The real row acts only for users whose isSmsVerified is true. Other users just
                // get the dismiss below.
                if (userProvider?.isSmsVerified()==true) {
                    AnalyticsTracker.trackEvent("Position_DemoToLive")
                    // When isFirstLaunch is true, a pending KYC records "position_real" in
                    // AppState. The switch dialog then opens only if the context's activity is
                    // still alive, and the rows are set with setSwitchLevels(false).
                    if (userProvider?.isFirstLaunch()==true) {
                        if (userProvider?.isKycPending()==true) {
                            AppState.lastSymbolCode = "position_real"
                        }
                        if (ActivityStackManager.isActivityAlive(context)) {
                            OpenStreamDialog(context, NavigationTarget.GO_TO_SWITCH_ACCOUNT, -1).apply {
                                consumed = true
                            }.show()
                            setSwitchLevels(false)
                        }
                    } else {
                        // Users who are not on first launch go to verification: openVerifyResult
                        // when biometrics are enabled, otherwise the camera preview. Both routes
                        // log the same event.
                        if (userProvider?.isBiometricEnabled()==true) {
                            (ServiceLocator2.getInstance().userProvider).openVerifyResult(context, 2, "position_real")
                        } else {
                            userProvider?.showCameraPreview(context) { }
                        }
                        EventTracker.trackEvent(
                            "accountSwichAuthen",
                            "show",
                            "link",
                            "openAccount"
                        )
                    }
                }

                // Runs on every real-row click, whether or not a flow was started.
                dismiss()
            }
            R.id.rlDemo -> {
                val smsVerified = userProvider?.isSmsVerified()
                // A null result, with no provider, does not match false, so nothing opens and the
                // popup is only dismissed.
                if (smsVerified == false) {
                    AnalyticsTracker.trackEvent("Position_LiveToDemo")
                    if (ActivityStackManager.isActivityAlive(context)) {
                        OpenStreamDialog(context, NavigationTarget.GO_TO_SWITCH_ACCOUNT, -1).apply {
                            consumed = true
                        }.show()
                        setSwitchLevels(true)
                    }
                }
                dismiss()
            }
        }
        // Sensors tracking runs after any dismiss, for every click including null views.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Slides in from the top over 200 ms, and the dismiss animation below reverses it.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.TOP).duration(200))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().to(Direction.TOP).duration(200))
            .toDismiss()
    }

    /**
     * 弹窗显示时，收到余额推送后在主线程刷新权益。
     *
     * @param event 余额变更事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(event: UserBalanceEvent) {
        // Balance events that arrive while the popup is hidden are dropped. The figures catch up
        // only on a later event or on a direct updateAccountInfo call.
        if (!isShowing) return
        updateAccountInfo()
    }

    override fun onOutSideTouch(event: MotionEvent, touchFlag: Boolean, input: Boolean): Boolean {
        // setOutSideDismiss(false) in init turns off the library's own outside dismissal, so this
        // handler dismisses when an outside touch is released. Returning touchFlag keeps the
        // library's touch handling as it was.
        if (isShowing && event.action == MotionEvent.ACTION_UP) {
            dismiss()
        }
        return touchFlag
    }

    companion object {
        /**
         * defaultFlag — Compile time flag.
         */
        const val defaultFlag: Int = 0

    }

    init {
        setContentView(binding.root)
        setAlignBackground(true)
        setAlignBackgroundGravity(Gravity.NO_GRAVITY)
        setBackgroundColor(context.getColor(R.color.color_W11))
        setOutSideTouchable(true)
        setOutSideDismiss(false)
    }


    /**
     * Unregisters after super.onDestroy so that no further balance events reach a destroyed popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
