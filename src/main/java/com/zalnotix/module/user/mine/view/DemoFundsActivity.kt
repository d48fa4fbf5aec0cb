/*
 * Shows the demo account's balance, turns it into one of five button actions and runs that action
 * when the button is tapped. initView injects the two providers, reads the balance extra, picks
 * actionType and registers a result launcher. The open-account page returns through that launcher
 * to BalanceCallback, which may ask the presenter to reset the demo balance.
 * onResetDemoBalanceSuccess then waits for the trade provider to reload the balance before it
 * updates the screen and either finishes or moves to the main page.
 */
package com.zalnotix.module.user.mine.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.action.DialogHelper
import app.action.WebUrls
import app.popup.VerifyDialogs
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.NumberFormatter
import app.util.ToastUtils
import app.io.BigDecimalUtils
import analytics.EventTracker
import df.BasePresenter
import mvp.PresenterBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils.mirrorViewIfRtl
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.SetAPPUtil
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActDemoDepositBinding
import com.zalnotix.module.user.mine.presenter.DemoFundsPresenter
import df.DemoFundsView
import event.EventMessage
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.Triple
import java.math.BigDecimal
import java.math.RoundingMode

@PresenterBinding(DemoFundsPresenter::class)
class DemoFundsActivity :
    MvpVBActivity<ActDemoDepositBinding, DemoFundsView, BasePresenter>(),
    DemoFundsView {

    /**
     * Filled by ARouter.getInstance().inject in initView. Every use applies !!, so it must be
     * injected before any click or callback reaches it.
     */
    @Autowired(name = "/user/provider")
    @JvmField
    var userProvider: IUserProvider? = null

    @Autowired(name = "/trade/provider")
    @JvmField
    var tradeProvider: ITradeProvider? = null

    // 按钮动作：1 补全资料，2 立即充值，3 开始模拟交易，4 立即入金，5 开始实盘交易
    @JvmField
    var actionType = 0
    /**
     * Read from the is_switch_silence extra and true when that extra is absent. When true, the
     * deposit dialog of action 4 is shown with reportErrors and useMainActivity turned off.
     */
    @JvmField
    var switchSilence = true
    /**
     * Set in initView. Action 1 and the open-account dialog of action 4 launch through it, and
     * only a RESULT_OK return goes on to query the login state.
     */
    @JvmField
    var launcher: ActivityResultLauncher<Intent>? = null

    /** Told when the trade side has reloaded the demo balance after a change (true on success). */
    abstract class DemoFundsListener : CallBack<Any?>()

    /**
     * Receives the login-state result after the open-account page returns. complete expects a
     * non-null Boolean, because the cast throws on null. The demo balance is reset only when the
     * result is true and isFirstLaunch holds.
     */
    class BalanceCallback(private val demoFundsActivity: DemoFundsActivity) : CallBack<Boolean?>() {
        override fun complete(obj: Boolean?) {
            if (obj as Boolean) {
                val demoFundsActivity = this.demoFundsActivity
                if (demoFundsActivity.userProvider!!.isFirstLaunch) {
                    val presenter = demoFundsActivity.presenterHelper.presenter
                    if (presenter != null) {
                        presenter.resetDemoBalance()
                    }
                }
            }
        }
    }

    /**
     * The screen is not updated here but in the listener handed to the trade provider, once the
     * balance has been reloaded.
     */
    override fun onResetDemoBalanceSuccess() {
        tradeProvider!!.setDemoFundsListener(object :
            DemoFundsListener() {
            override fun complete(obj: Any?) {
                obj as Boolean
                dismissLoading()
                // The new balance is shown only when balanceInfo and its balance are both
                // non-null. Action 1 then closes the page, and action 2 shows a toast and opens
                // main page 4. Any other action leaves the page as it is.
                tradeProvider!!.balanceInfo?.balance?.let(this@DemoFundsActivity::showBalance)
                when (actionType) {
                    1 -> finish()
                    2 -> {
                        ToastUtils.show(getString(R.string.top_up_success))
                        navigateToMain(4)
                    }
                }
            }
        })
    }

    /**
     * When MainActivity is not on the stack and a splash screen is on top, nothing happens and the
     * page event is dropped. Otherwise the app-start action runs with the current login state
     * before the delayed post. When MainActivity is present, the event is posted without delay.
     */
    fun navigateToMain(pageType: Int) {
        if (ActivityStackManager.getInstance()
                .findActivityByName("MainActivity") == null
        ) {
            if (ActivityStackManager.isSplashActivity(ActivityStackManager.getInstance()
                    .topActivity)
            ) {
                return
            }
            SetAPPUtil.loadInitAction(
                userProvider!!.isLoggedIn,
                this
            )
            // The runnable runs 1200 ms later on the calling thread's looper and posts the page
            // event, as the MainActivity branch below does at once (WebRouteUtil.checkMainActivity's form).
            Handler().postDelayed({ EventMessage.postEvent(pageType) }, 1200L)
            return
        }
        ActivityStackManager.getInstance().finishActivitiesExceptMain()
        EventMessage.postEvent(pageType)
    }

    /**
     * The balance is cut, not rounded, to two places before formatting: 123.456 becomes 123.45 and
     * -1.239 becomes -1.23, because DOWN moves toward zero.
     */
    fun showBalance(balance: BigDecimal) {
        binding?.tvExpand?.text = "%s".format(NumberFormatter.formatTwoDecimals(balance
            .setScale(2, RoundingMode.DOWN)))
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun initData() {
        intent?.let {
            // A missing extra keeps the default true, the same default that startActivity uses.
            switchSilence = it.getBooleanExtra("is_switch_silence", true)
        }
    }

    override fun initListener() {
        binding?.ivBack?.setOnClickListener(this)
        binding?.btnPositive?.setOnClickListener(this)
        binding?.tvFundsExplain?.setOnClickListener(this)
    }

    override fun initView() {
        // Must run before the first userProvider or tradeProvider access, since both are read with
        // !! below.
        ARouter.getInstance().inject(this)
        // A missing balance finishes the page before any view text or the launcher is set up.
        val balance = intent.getSerializableExtra("arg_balance") as BigDecimal?
        if (balance == null) {
            finish()
            return
        }

        binding?.run {
            mirrorViewIfRtl(ivBack)
        }

        // A negative result picks action 1 or 2, zero picks action 3 and anything else picks 4 or
        // 5. For example, a balance below 50000 with isFirstLaunch false gives action 1, and one
        // above it with isRememberMe true gives action 5.
        val compareResult = BigDecimalUtils.compare(balance, BigDecimal.valueOf(50000L))
        val (iconId: Int, titleId: Int, tipId: Int?) = if (compareResult < 0) {
            // 余额小于50000：补全账户信息，或直接恢复为50000
            if (!userProvider!!.isFirstLaunch) {
                actionType = 1
                Triple(
                    R.drawable.ic_moneybox,
                    R.string.top_up_tip1,
                    R.string.tip_funds_restore_to_completion
                )
            } else {
                actionType = 2
                Triple(R.drawable.ic_moneybox, R.string.top_up_tip1, R.string.tip_funds_restore_to_50000)
            }
        } else if (compareResult == 0) {
            actionType = 3
            Triple(R.drawable.ic_moneybox, R.string.top_up_tip2, null)
        } else {
            //用户选择记住我，切换到真实账户
            actionType = if (!userProvider!!.isRememberMe) {
                4
            } else {
                5
            }
            Triple(R.drawable.ic_salute, R.string.top_up_tip3, null)
        }

        binding?.ivState?.setImageResource(iconId)
        binding?.tvDesc?.setText(titleId)
        // Only actions 1 and 2 carry a tip, so the tip row is hidden for actions 3, 4 and 5.
        if (tipId == null) {
            binding?.tvDepositTip?.visibility = View.GONE
        } else {
            binding?.tvDepositTip?.visibility = View.VISIBLE
            binding?.tvDepositTip?.setText(tipId)
        }
        when (actionType) {
            2 -> {
                binding?.btnPositive?.setText(R.string.top_up_now)
            }
            4 -> {
                binding?.btnPositive?.setText(R.string.trade_deposit_now)
            }
            3 -> {
                binding?.btnPositive?.setText(R.string.start_demo_trading)
            }
            1 -> {
                binding?.btnPositive?.setText(R.string.title_complete_info)
            }
            5 -> {
                binding?.btnPositive?.setText(R.string.start_live_trading)
            }
        }

        showBalance(balance)

        // Registration stays in initView's setup path because AndroidX only lets result launchers
        // be registered before the activity reaches STARTED. It comes after the balance check, so
        // a page that finishes early never registers one.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == RESULT_OK) {
                userProvider!!.queryLoginState(BalanceCallback(this))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.tvFundsExplain -> {
                EventTracker.trackChangeDemoFunds("whatisasset")
                DialogHelper.showSimpleBottomTipDialog(
                    this,
                    getString(R.string.tip_funds_explain),
                    getString(R.string.text_balance_note),
                )
            }
            R.id.btnPositive -> {
                when (actionType) {
                    2 -> {
                        // Success comes back through onResetDemoBalanceSuccess, which ends the
                        // flow for action 2 with a toast and a move to main page 4.
                        presenterHelper.presenter?.resetDemoBalance()
                        EventTracker.trackChangeDemoFunds("adjustment")
                    }
                    4 -> {
                        EventTracker.trackChangeDemoFunds("depositnow")
                        if (!userProvider!!.isFirstLaunch) {
                            // This needs launcher from initView; it throws if that was skipped.
                            // "Open now" launches the open-account page as action 1 does.
                            VerifyDialogs.showOpenLiveAccountDialog(this) {
                                launcher!!.launch(WebActivity.getOpenLiveIntent(this, WebUrls.getOpenAccountUrl()))
                            }
                        } else {
                            // Both forms target the deposit destination. The third argument 3 is
                            // passed only when SMS is verified or enabled.
                            var stream: OpenStreamDialog =
                                if (userProvider!!.isSmsVerified || userProvider!!.isSmsEnabled) {
                                    OpenStreamDialog(
                                        this,
                                        NavigationTarget.GO_TO_DEPOSIT,
                                        3
                                    )
                                } else {
                                    OpenStreamDialog(this, NavigationTarget.GO_TO_DEPOSIT)
                                }

                            if (switchSilence) {
                                stream.reportErrors = false
                                stream.useMainActivity = false
                            }
                            stream.show()
                        }
                    }
                    3 -> {
                        navigateToMain(2)
                        EventTracker.trackChangeDemoFunds("demotrading")
                    }
                    1 -> {
                        val intent = WebActivity.getOpenLiveIntent(this, WebUrls.getOpenAccountUrl())
                        // While launcher is still null, this tap does nothing beyond the tracking
                        // call.
                        launcher?.launch(intent)
                        EventTracker.trackChangeDemoFunds("information")
                    }
                    5 -> {
                        EventTracker.trackChangeDemoFunds("realtrading")
                        OpenStreamDialog(
                            this, NavigationTarget.GO_TO_SWITCH_REAL, 13
                        ).apply {
                            // Unlike action 4, errors are turned off here whatever switchSilence
                            // holds.
                            this.reportErrors = false
                        }.show()
                    }
                }
            }
        }
    }

    companion object {

        @JvmOverloads
        fun startActivity(
            context: Context,
            switchSilence: Boolean = true,
            balance: BigDecimal,
        ) {
            val intent = Intent(context, DemoFundsActivity::class.java)
            intent.putExtra("is_switch_silence", switchSilence)
            intent.putExtra("arg_balance", balance)
            context.startActivity(intent)
        }
    }
}
