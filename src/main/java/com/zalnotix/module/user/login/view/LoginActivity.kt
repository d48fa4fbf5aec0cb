/*
 * Hosts the login screen: it places a LoginFragment in its container and acts as the presenter's
 * LoginView, turning presenter callbacks into fragment updates, toasts, dialogs and navigation.
 * Routed extras fill disableClose, isEmail and countryParam in initView, and onNewIntent fills
 * them again when the activity is reused. The two successful-login callbacks both end in
 * navigateAfterLogin, which chooses between email binding, the account-setup dialog and the routed
 * home action. The EventBus registration and the activity-result launcher are set up in initView
 * and onCreate and released in onDestroy. onDestroy also builds a Google sign-in client from the
 * library's default options.
 */
package com.zalnotix.module.user.login.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.NonNull
import app.authen.UserFlowHelper
import app.config.ClickRouter
import app.login.LoginPresenter2
import app.login.LoginView
import app.login2.FacebookLoginHelper
import app.splash.MiscUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.login.LoginManager
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import app.util.ActivityStackManager
import app.util.DialogUtils
import app.util.ToastUtils
import com.zalnotix.module.core.constants.AccountAction
import com.zalnotix.module.core.constants.AccountType2
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.ActivityActionRouter
import app.action.DialogHelper
import com.zalnotix.module.core.utils.track.EventReporter
import analytics.EventTracker
import com.zalnotix.module.core.widgets.OpenStreamDialog
import com.zalnotix.module.trade.position.view.MultiActionListener
import com.zalnotix.module.trade.trade.manager.MultiCallbackDispatcher
import com.zalnotix.module.trade.trade.view.ActionClickListener
import com.zalnotix.module.trade.trade.view.DispatchingCallback
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActLoginBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import com.zalnotix.module.user.login.presenter.LoginPresenter
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.zalnotix.module.user.widgets.NpsView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import event.FavoriteChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import home.HomeInfoLoader
import immersive.ImmersiveProvider
import mvp.PresenterBinding
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.Triple
import util.Checks

/**
 * Annotations bind LoginPresenter as the presenter and register the route path used to open this
 * screen.
 */
@PresenterBinding(LoginPresenter::class)
@Route(path = "/user/loginActivity")
open class LoginActivity : MvpVBActivity<ActLoginBinding, LoginView, LoginPresenter2>(), LoginView,
    ImmersiveProvider {
    /**
     * 是否禁用返回键，为true，禁用
     */
    @JvmField
    @Autowired(name = "disableClose")
    var disableClose = false
    /**
     * Set only in initView. Callbacks that arrive before then throw, except onNewIntent, which
     * checks isInitialized first.
     */
    lateinit var loginFragment: LoginFragment

    @JvmField
    @Autowired(name = "is_email")
    var isEmail = false

    @JvmField
    @Autowired(name = "country_param")
    var countryParam: OpenLiveCountryInfo? = null
    /**
     * Kept so onThirdLoginSuccess can skip building a second dialog while one is still showing.
     */
    var notRegisteredDialog: Dialog? = null
    /**
     * Created in onCreate and nulled in onDestroy, so onCountryCodeResult launches nothing outside
     * that window.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    var isResultPending = false
    override fun initView() {
        ARouter.getInstance()
        // This fills the three @Autowired fields from intent extras before the fragment is
        // created, so the fragment can read them.
        ARouter.getInstance().inject(this)
        // Paired with the unregister call in onDestroy. Without it, FavoriteChangeEvent would
        // never be delivered.
        EventBus.getDefault().register(this)
        loginFragment = LoginFragment.instantiate(this)
        supportFragmentManager.beginTransaction().replace(R.id.flContent, loginFragment).commit()
    }

    override fun initData() {}
    override fun initListener() {}
    @NonNull
    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean?> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun FavoriteChangeEvent(event: FavoriteChangedEvent) {
        finish()
    }

    /***
     * 登录成功后跳转
     * @param isNeedBindEmail 是否需要绑定邮箱
     */
    fun navigateAfterLogin(resultNum: Int, isNeedBindEmail: Boolean) {
        // Email binding wins only if the caller asks for it and the global flag is also set.
        // Otherwise the account-setup check runs. Only the last branch clears the other activities
        // and dispatches resultNum.
        if (isNeedBindEmail && AppConstants.needBindEmail) {
            EmailBindActivity.startActivity(this, "", true)
        } else if (UserFlowHelper.needsAccountSetup()) {
            UserFlowHelper.setSavedUser(true)
            OpenStreamDialog(hostActivity, AccountAction.GO_TO_OPEN_LIVE).show()
        } else {
            UserFlowHelper.setSavedUser(false)
            ActivityStackManager.getInstance().finishActivitiesExceptMain()
            ActivityActionRouter.dispatchAction(hostActivity, resultNum)
        }
    }

    override fun onRegisterSuccess() {
        // The binding is null-checked, so nothing happens before the fragment's view exists. The
        // visible email view decides which code input starts its countdown.
        val vb = loginFragment.binding
        if (vb != null) {
            val emailInputLayout = vb.emailLayout
            if (vb.eivEmailView.visibility == View.VISIBLE) {
                emailInputLayout.codeInput.startCountdown()
            } else {
                val phoneInLayout = vb.phoneLayout
                phoneInLayout.codeInput.startCountdown()
                loginFragment.isExtraOptionVisible = true
                // Only the phone path sets the field and calls the setter, so that the extra
                // option is shown.
                loginFragment.setExtraOptionVisible(true)
            }
        }
    }

    override fun onAccountLocked() {
        // Uses the same email-versus-phone visibility test as onRegisterSuccess to choose which
        // code input shows the error.
        val vb = loginFragment.binding
        if (vb != null) {
            val emailInputLayout = vb.emailLayout
            if (vb.eivEmailView.visibility == View.VISIBLE) {
                emailInputLayout.codeInput
                    .showError(R.string.code_error_reinput, false)
            } else {
                val phoneInLayout = vb.phoneLayout
                phoneInLayout.codeInput
                    .showError(R.string.code_error_reinput, false)
            }
        }
    }

    override fun showError4(str: String) {
        ToastUtils.show(str)
    }

    override fun dismissDialog() {
        loginFragment.handleSignUpFailed()
    }

    override fun onLoginSuccess() {
        loginFragment.startCodeCountdown()
    }

    override fun onVerifyCodeSent() {
        // Clears the fragment's in-progress flag and re-enables the login button so the user can
        // submit again.
        loginFragment.isLoggingIn = false
        val vb = loginFragment.binding
        if (vb != null) {
            // 激活登录按钮
            vb.loginButton.isEnabled = true
        }
    }

    override fun onLoginFailed() {
        DialogHelper.showLoginFailedDialog(
            this,
            true,
            getString(R.string.login_account_locked),
            getString(R.string.account_locked_retry),
            getString(R.string.all_retry),
            getString(R.string.contract_online_customer_service),
            DispatchingCallback(
                this, 7
            )
        )
    }

    override fun showErrorCode(code: Int) {
        // The remaining attempts are 7 minus the reported code. For example, code 2 formats 5 into
        // login_failed_tip, and code 7 gives 0.
        val failed = 7 - code
        DialogHelper.showLoginFailedDialog(
            this,
            false,
            getString(R.string.login_failed),
            String.format(getString(R.string.login_failed_tip), failed),
            getString(R.string.all_retry),
            getString(R.string.contract_online_customer_service),
            ClickRouter(this, 4)
        )
    }

    override fun showLoading() {
        DialogHelper.showLoginFailedDialog(
            this,
            false,
            getString(R.string.login_failed),
            getString(R.string.login_failed_tip1),
            getString(R.string.all_retry),
            getString(R.string.login_failed_forget),
            MultiCallbackDispatcher(this, 5)
        )
    }

    override fun onCountryCodeResult(type: Int, address: String, password: String, sign: String) {
        // The launcher is null-safe, so the 2FA intent is skipped silently before onCreate or
        // after onDestroy. Its result goes to the MultiActionListener registered in onCreate.
        activityResultLauncher?.launch(
            Verify2FAActivity.startActivity(
                this,
                type,
                address,
                password,
                sign
            )
        )
    }

    override fun onThirdLoginSuccess(areaCode: String, phone: String, email: String) {
        // Returns early if the previous dialog is still on screen, so repeated callbacks never
        // stack dialogs.
        if (notRegisteredDialog?.isShowing == true) return
        // A non-empty email selects the email hint. Otherwise the phone hint gets "+areaCode
        // phone", for example "+82 1012345678".
        notRegisteredDialog = DialogUtils.createDialog(
            this,
            "",
            if (!TextUtils.isEmpty(email)) String.format(
                getString(R.string.email_not_register_hint),
                email
            ) else String.format(
                getString(R.string.phone_not_register_hint),
                "+$areaCode $phone"
            ),
            getString(R.string.btn_next_time),
            getString(R.string.to_register_phone_first),
            ActionClickListener(this, 19)
        )
        // The dialog cannot be cancelled, so the user must press one of its two buttons.
        notRegisteredDialog!!.setCancelable(false)
        if (notRegisteredDialog != null && !notRegisteredDialog!!.isShowing) {
            notRegisteredDialog!!.show()
        }
    }

    override fun hideLoading() {
        // Runs the same post-login steps as onLoginFinished, adds a success toast, and never
        // requests email binding.
        EventTracker.identifyUser()
        WebSocketManager.getInstance().sendLoginMsg()
        HomeInfoLoader.getInstance().loadHomeInfo()
        NpsView.loginLaunchCount()
        ToastUtils.show(getString(R.string.msg_login_success))

        // 12 is passed on only when a session token is present, and -1 otherwise. Either value
        // reaches the router only through navigateAfterLogin's last branch.
        val result = if (!TextUtils.isEmpty(AppState.sessionToken)) {
            12
        } else {
            -1
        }
        navigateAfterLogin(result, false)
    }

    override fun onLoginFinished(isExistingUser: Boolean) {
        EventTracker.identifyUser()
        WebSocketManager.getInstance().sendLoginMsg()
        HomeInfoLoader.getInstance().loadHomeInfo()
        NpsView.loginLaunchCount()
        val result = if (!TextUtils.isEmpty(AppState.sessionToken)) {
            12
        } else {
            -1
        }
        // Only new users pass through this block, and only new users can be sent to email binding
        // below.
        if (!isExistingUser) {
            EventReporter.report()
            // 仅当状态为1时不需要绑定邮箱
            AppConstants.needBindEmail = AppConstants.bindEmailState != 1
            // The state is reset after it has been read, so a later login does not reuse it. For
            // example, a state of 0 gives needBindEmail = true and then -1.
            AppConstants.bindEmailState = -1
        }
        FacebookLoginHelper.getInstance().onLoginCompleted()
        navigateAfterLogin(result, !isExistingUser)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Unlike the injector, a missing extra resets isEmail to false instead of keeping its
        // previous value.
        isEmail = intent.getBooleanExtra("is_email", false)
        countryParam = intent.getSerializableExtra("country_param") as OpenLiveCountryInfo?
        if (::loginFragment.isInitialized && loginFragment.isVisible) {
            if (countryParam != null) {
                try {
                    loginFragment.restoreLoginState()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onBackPressed() {
        // The pending route is cleared on every back press, even when disableClose blocks leaving
        // the screen.
        AppConstants.pendingRoute = ""
        if (!disableClose) {
            super.onBackPressed()
        }
    }

    /**
     * @param type      第三方类型
     */
    override fun onLoginWithToken(signToken: String, type: String, userId: String) {
        var accountType: AccountType2
        // The match ignores case, so "naver" selects NAVER. Any unrecognised type falls back to
        // REGISTER_GOOGLE.
        accountType = if (type.equals("GOOGLE", ignoreCase = true)) {
            AccountType2.REGISTER_GOOGLE
        } else if (type.equals("FACEBOOK", ignoreCase = true)) {
            AccountType2.REGISTER_FACEBOOK
        } else if (type.equals("NAVER", ignoreCase = true)) {
            AccountType2.REGISTER_NAVER
        } else {
            AccountType2.REGISTER_GOOGLE
        }
        SelectOpenLiveActivity.startActivity(this, accountType, signToken, userId)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // This override only reports the click to the two tracking libraries and performs no other
        // handling.
        FTAutoTrack.trackViewOnClick(javaClass, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // The launcher is registered here in onCreate, before the activity is started, because
        // registerForActivityResult must be called before then.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MultiActionListener(
                this, 11
            )
        )
    }

    override fun onDestroy() {
        // 退出第三方登录
        FacebookLoginHelper.getInstance()
        try {
            LoginManager.getInstance().e()
        } catch (e: Exception) {
        }
        // The fields of the library's default options are copied one by one so that a new options
        // object can be built below with a different server client id.
        val defaultOptions = GoogleSignInOptions.l
        HashSet<Any>()
        HashMap<Any, Any>()
        Checks.checkNotNull(defaultOptions)
        val scopes = HashSet(defaultOptions.b)
        val authFlag = defaultOptions.e
        val refreshFlag = defaultOptions.f
        val currentServerClientId = defaultOptions.g
        val account = defaultOptions.c
        val domain = defaultOptions.h
        val extensionMap = GoogleSignInOptions.m0(defaultOptions.i)
        val sessionId = defaultOptions.j
        // The server client id depends on whether MiscUtils reports a test server.
        val serverClientId = if (MiscUtils.isTestServer()) {
            "DEBUG_SERVER_CLIENT_ID.apps.googleusercontent.com"
        } else {
            "RELEASE_SERVER_CLIENT_ID.apps.googleusercontent.com"
        }
        Checks.checkNotEmpty(serverClientId)
        // The condition is true only if the default options carry no server client id or carry the
        // same one chosen above.
        Checks.checkArgument(
            currentServerClientId == null || currentServerClientId == serverClientId,
            "two different server client ids provided"
        )
        scopes.add(GoogleSignInOptions.m)
        // One scope is removed only when another specific scope is already in the set.
        if (scopes.contains(GoogleSignInOptions.p)) {
            val scopeToDrop = GoogleSignInOptions.o
            if (scopes.contains(scopeToDrop)) {
                scopes.remove(scopeToDrop)
            }
        }
        // Adds one more scope when there is no account or the scope set is not empty.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n)
        }
        // Creates a client for this activity from the rebuilt options and calls d() on it
        // immediately. The client is not kept.
        GoogleSignIn.getClient(
            this,
            GoogleSignInOptions(
                3,
                ArrayList(scopes),
                account,
                true,
                authFlag,
                refreshFlag,
                serverClientId,
                domain,
                extensionMap,
                sessionId
            )
        ).d()
        // Balances the register call in initView, so events are no longer delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        // Unregisters the launcher and drops the reference so that no later launch can reach this
        // destroyed activity.
        if (activityResultLauncher != null) {
            activityResultLauncher!!.unregister()
            activityResultLauncher = null
        }
        isResultPending = false
        super.onDestroy()
    }

    companion object {
        const val defaultValue = 0
    }
}
