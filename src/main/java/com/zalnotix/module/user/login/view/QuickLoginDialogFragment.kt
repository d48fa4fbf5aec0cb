/*
 * Bottom-sheet dialog offering one-tap sign-in, either with a third-party profile passed in the
 * arguments or with the last stored account. onCreate reads the arguments and resolves the login
 * type. onCreateView turns that type into a QuickLoginInfo that fills the icon, avatar, name and
 * button. The positive button then starts Google or Facebook sign-in, or logs in directly.
 * loginWithThirdParty takes an id token and queries the account, then logs in, registers, or opens
 * 2FA verification, whose OK result also ends in onLoginComplete. The Facebook callback registered
 * under TAG is removed in onDestroy, and every dismissAllowingStateLoss clears all Facebook
 * callbacks.
 */
package com.zalnotix.module.user.login.view

import app.action.ActionCallback
import app.action.SessionLoader
import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalnotix.module.base.BaseApplication
import app.channel.CountryConfigManager
import app.clicklisteners.QuickLoginGoogleCallback
import app.clicklisteners.QuickLoginInfo
import app.clicklisteners.QuickLoginObserver
import app.security.DelegatingHandler
import com.bumptech.glide.Glide
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogQuickLoginBinding
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher
import com.zalnotix.module.user.login.model.ThirdInfo
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.config.NetworkConfig
import app.countrylist.CountryApi
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import dialog.LoadingDialog
import locator.ServiceLocator2
import login.FacebookLoginManager
import login.GoogleSignInHelper
import app.login.request.LoginApi
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.StringUtils
import app.util.ToastUtils

/**
 * 极速登录弹窗
 */
class QuickLoginDialogFragment : DialogFragment() {
    /**
     * Key under which the Facebook callback is registered and later removed.
     */
    private val TAG = "QuickLoginDialogFragment"
    private var binding: DialogQuickLoginBinding? = null
    /**
     * Only changes the title and negative-button text, and only on the stored-account path.
     */
    private var isOnBoarding = false
    /**
     * Called after the dialog starts dismissing when the negative button is tapped.
     */
    var btnClickListener: OnBtnClickListener? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Null until the Google button is used; kept so onActivityResult can pass request 9001's
     * result to the same helper and its listener.
     */
    private var googleSignInCallback: GoogleSignInHelper? = null
    /**
     * Registered in onCreate and used only for 2FA verification; an OK result runs
     * onLoginComplete.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var userProvider: IUserProvider? = null
    /**
     * Set from the arguments in onCreate, and overwritten in onCreateView with the stored last
     * login type when the argument path is not taken; drives the icon, button text and
     * positive-button branch.
     */
    private var thirdPartyType: RegisterType? = null
    private var avatarUrl = ""
    private var nickname: String = ""
    /**
     * Parameters of the last account query, held until onDestroy.
     */
    private var requestParams: HashMap<String, Any?>? = null

    interface OnBtnClickListener {
        fun onBtnClick()
    }

    companion object {
        /**
         * Has no avatar, nickname or type, so onCreateView always takes the stored-account path.
         */
        fun getInstance(isOnBoarding: Boolean): QuickLoginDialogFragment {
            return QuickLoginDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isOnBoarding", isOnBoarding)
                }
            }
        }

        /**
         * All three values must be non-empty and the type must match google or facebook; otherwise
         * the stored account is shown instead.
         */
        fun getInstance(avatar: String, nickname: String, type: String): QuickLoginDialogFragment {
            return QuickLoginDialogFragment().apply {
                arguments = bundleOf().apply {
                    putString("avatar", avatar)
                    putString("nickname", nickname)
                    putString("type", type)// google facebook
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullDialogStyle)
        arguments?.let {
            isOnBoarding = it.getBoolean("isOnBoarding", false)
            avatarUrl = it.getString("avatar", "")
            nickname = it.getString("nickname", "")
            val type = it.getString("type", "")
            // Matching ignores case, e.g. "Google" gives REGISTER_GOOGLE, while "" or any other
            // name gives null.
            thirdPartyType = when {
                "google".equals(type, ignoreCase = true) -> RegisterType.REGISTER_GOOGLE
                "facebook".equals(type, ignoreCase = true) -> RegisterType.REGISTER_FACEBOOK
                else -> null
            }
        }

        // The Activity Result API requires registration before the fragment is started, so this
        // cannot move to a click handler.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { startActivityForResult: ActivityResult ->
            if (startActivityForResult.resultCode == Activity.RESULT_OK) {
                onLoginComplete()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogQuickLoginBinding.inflate(inflater)
        userProvider = ServiceLocator2.getInstance().userProvider

        // Example: avatar and nickname set but type "twitter" leaves thirdPartyType null, so the
        // else branch runs and replaces it with the stored last login type.
        val quickLoginInfo = if (avatarUrl.isNotEmpty() && nickname.isNotEmpty() && thirdPartyType != null) {
            binding?.tvTitle?.setText(R.string.welcome_back)
            binding?.btnNegative?.setText(R.string.btn_login_other)
            buildButtonInfo(nickname, avatarUrl)
        } else {
            if (isOnBoarding) {
                binding?.tvTitle?.setText(R.string.title_last_login_account)
                binding?.btnNegative?.setText(R.string.btn_register_new)
            } else {
                binding?.tvTitle?.setText(R.string.welcome_back)
                binding?.btnNegative?.setText(R.string.btn_login_other)
            }
            UserManager.getInstance()
            // From here on the stored type, not the argument, decides the icon, the button text
            // and what the positive button does.
            thirdPartyType = UserManager.getLastLoginType()
            UserManager.getInstance()
            var thirdHead = KeyValueStore.getString("third_avatar", "")
            // The stored avatar is a path; a non-empty one is prefixed with one of two hosts,
            // picked by the demo flag, plus "/picture". An empty one stays empty, so the default
            // head is shown.
            if (!TextUtils.isEmpty(thirdHead)) {
                thirdHead = (if (NetworkConfig.getInstance().demo) "http://demo-resource.assets.example"
                else "https://resource.assets.example") + "/picture" + thirdHead
            }
            val accounts = Pair(KeyValueStore.getString("third_name", ""), thirdHead)
            // For types other than Google and Facebook, buildButtonInfo ignores this name and
            // avatar and shows the masked email or phone instead.
            buildButtonInfo(accounts.first, accounts.second)
        }

        // 第三方登录类型图标
        quickLoginInfo.loginTypeDrawableId?.let {
            // Only Google and Facebook give a drawable id; every other type hides the icon.
            binding?.ivType?.visibility = View.VISIBLE
            binding?.ivType?.setImageResource(it)
        } ?: run {
            binding?.ivType?.visibility = View.GONE
        }
        // 头像
        quickLoginInfo.url?.let { url ->
            if (url.isNotEmpty()) {
                (activity?.let {
                    // With an activity attached, the error drawable is resolved from its context;
                    // otherwise it is passed by resource id. Both loads use the application
                    // instance, so Glide ties them to the application lifecycle.
                    Glide.with(BaseApplication.instance)
                        .load(url)
                        .error(AppCompatResources.getDrawable(it, R.drawable.ic_circle_head_def))
                } ?: Glide.with(BaseApplication.instance).load(url)
                    .error(R.drawable.ic_circle_head_def))
                    .transform(CircleCrop())
                    .into(binding!!.civHead)
            } else {
                // Non-third-party types pass a null url and reach the outer run block; both cases
                // show the default head.
                binding?.civHead?.setImageResource(R.drawable.ic_circle_head_def)
            }
        } ?: run {
            binding?.civHead?.setImageResource(R.drawable.ic_circle_head_def)
        }
        // 名称
        binding?.tvContent?.text = quickLoginInfo.name
        // 登录按钮
        binding?.btnPositive?.text = quickLoginInfo.btnStr

        CountryApi.preloadCountryList()
        binding?.viewPlaceHolder?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.ivClose?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.btnPositive?.setOnClickListener {
            // Google signs in again through its sign-in screen (request 9001, handed to the helper in
            // onActivityResult), Facebook through its own (its result handed to the Facebook callback
            // manager). The other stored types complete the login directly from here.
            if (thirdPartyType == RegisterType.REGISTER_GOOGLE) {
                val helper = GoogleSignInHelper()
                helper.listener = QuickLoginGoogleCallback(this)
                // Stored so onActivityResult can reach this helper after the Google sign-in
                // activity returns.
                googleSignInCallback = helper
                startActivityForResult(helper.client.signInIntent, 9001)
            } else if (thirdPartyType == RegisterType.REGISTER_FACEBOOK) {
                // Registered under TAG so that onDestroy removes only this callback.
                FacebookLoginManager.getInstance().registerCallback(TAG, DelegatingHandler(this, 5))
                FacebookLoginManager.loginWithFacebook(this)
            } else {
                // Also covers a null type: the login runs at once and the dialog closes without
                // waiting for the callback.
                onLoginComplete()
                dismissAllowingStateLoss()
            }
        }
        binding?.btnNegative?.setOnClickListener {
            // The dialog starts dismissing before the listener runs, so the listener may open
            // other UI without the dialog on top.
            dismissAllowingStateLoss()
            btnClickListener?.onBtnClick()
        }
        return binding?.root
    }

    override fun onDestroy() {
        // The launcher and params are released first; the Facebook callback is removed after
        // super.onDestroy.
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        requestParams = null
        super.onDestroy()
        FacebookLoginManager.getInstance().removeCallback(TAG)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun setOnBtnClickListener(listener: OnBtnClickListener) {
        this.btnClickListener = listener
    }

    override fun onStart() {
        super.onStart()
        val currentActivity = activity
        // The window is styled only when the host activity is alive and a dialog exists; otherwise
        // it keeps the theme defaults.
        if (currentActivity != null && ActivityStackManager.isActivityAlive(currentActivity) && dialog != null) {
            dialog?.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setWindowAnimations(R.style.main_menu_anim_style)
                val wlp: WindowManager.LayoutParams = it.attributes
                // The window is full screen and transparent, pinned to the bottom, and does not
                // resize when the keyboard opens. Of the two animation calls, the later
                // DialogBottomAnim is the one in effect.
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                wlp.gravity = Gravity.BOTTOM
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = wlp
                it.setWindowAnimations(R.style.DialogBottomAnim)
            }
            isCancelable = true
            dialog?.setCanceledOnTouchOutside(true)
        }
    }

    override fun dismissAllowingStateLoss() {
        // Clears every Facebook callback, not only TAG's, and every dismiss in this class passes
        // through here.
        FacebookLoginManager.getInstance().clearCallbacks()
        super.dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The event is logged on each show, before the dialog is added.
        EventTracker.trackEvent(
            "lastLogin",
            "show",
            "app",
            "none"
        )
        UiUtils.showDialogForced(this, manager, tag)
    }

    private fun showLoading() {
        try {
            // Created on first use and reused afterwards; any exception while showing is swallowed
            // so the login flow goes on.
            if (loadingDialog == null) loadingDialog = LoadingDialog(activity)
            loadingDialog?.let { if (!it.isShowing()) it.show() }
        } catch (ignore: Exception) {
        }
    }

    fun dismissLoading() {
        try {
            // Counterpart of showLoading: it only dismisses a dialog that is showing, and
            // exceptions are swallowed the same way.
            loadingDialog?.let { if (it.isShowing()) it.dismiss() }
        } catch (ignore: Exception) {
        }
    }

    // --------------------  google Facebook login  ---------------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {//google oauth
            googleSignInCallback?.handleSignInResult(data)
        } else {
            // Every request code other than 9001 goes to the Facebook callback manager, which may
            // be null.
            FacebookLoginManager.getInstance().callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun loginWithThirdParty(idToken: String?, platform: String, email: String) {
        // The loading dialog shows from here on. Error and non-success paths dismiss it, but a
        // successful result leaves it showing while onLoginComplete runs.
        showLoading()
        val params = LoginApi.buildOAuthParams(platform, idToken, CountryConfigManager.getInstance().getCurrencyCode())
        requestParams = params as HashMap<String, Any?>
        // The query's parameters are kept in requestParams until onDestroy.
        LoginApi.fetchAccountInfo(params)
            .subscribe(object : io.reactivex.observers.DisposableObserver<Any>() {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    val msg = ThrowableMessages.getMessage(e)
                    ToastUtils.show(msg)
                }

                override fun onNext(result: Any) {
                    // Assumes every emitted value is a BaseInfo.
                    val accountResponse = result as BaseInfo<*>
                    if (accountResponse.isSuccessful) {

                        // save platform and email to sp
                        UserManager.getInstance()
                        // The stored-account path reads these next time; LOGOUT_EMAIL is what
                        // buildButtonInfo masks for email login types.
                        UserManager.saveThirdPartyLoginType(platform)
                        KeyValueStore.putString("LOGOUT_EMAIL", email)

                        onLoginComplete()
                        return
                    }

                    // Every non-success result hides the loading dialog before branching on its
                    // error code.
                    dismissLoading()
                    when (accountResponse.errCode) {
                        10003 -> { // un-register -> register then login
                            // request params
                            val params = ModeDispatcher.newTwoEntryMap(
                                "idToken",
                                idToken,
                                "platform",
                                platform
                            )
                            // Registration sends the token, platform, rememberMe, source and
                            // currency; QuickLoginObserver gets the token (null becomes ""), the
                            // platform and the email.
                            params["rememberMe"] = true
                            params["source"] = "app_android"
                            params["baseCurrencyCode"] = CountryConfigManager.getInstance().getCurrencyCode()
                            LoginApi.register(platform, params as Map<String, Any>)
                                .subscribe(QuickLoginObserver(this@QuickLoginDialogFragment, idToken.orEmpty(), platform, email))
                        }

                        10046 -> {
                            // A null value shows the server message and stops there.
                            val thirdInfo = accountResponse.value as ThirdInfo?

                            thirdInfo ?: run {
                                ToastUtils.show(accountResponse.message)
                                return
                            }

                            // Mobile 2FA is checked first, so with both flags set mode 1 is
                            // launched. Without an attached activity or a non-empty token, nothing
                            // happens and no message is shown.
                            if (thirdInfo.enableMobile2Fa) {
                                activity?.let {
                                    if (!thirdInfo.token.isNullOrEmpty()) {
                                        // A RESULT_OK from Verify2FAActivity comes back to the
                                        // launcher callback from onCreate, which calls
                                        // onLoginComplete.
                                        activityResultLauncher?.launch(Verify2FAActivity.startActivity(
                                            it,
                                            1,
                                            thirdInfo.verAccount,
                                            thirdInfo.token,
                                            email
                                        ))
                                    }
                                }
                            } else if (thirdInfo.enableEmail2Fa) {
                                activity?.let {
                                    if (!thirdInfo.token.isNullOrEmpty()) {
                                        activityResultLauncher?.launch(Verify2FAActivity.startActivity(
                                            it,
                                            2,
                                            thirdInfo.verAccount,
                                            thirdInfo.token,
                                            email
                                        ))
                                    }
                                }
                            } else {
                                ToastUtils.show(accountResponse.message)
                            }
                        }

                        else -> ToastUtils.show(accountResponse.message)
                    }
                }
            })
    }

    fun onLoginComplete() {
        // Reached from the direct button path, a successful account query, and an OK 2FA result;
        // it refreshes trade data before the session login.
        val tradeProvider = ServiceLocator2.getInstance().tradeProvider
        tradeProvider.refreshTradeData()
        SessionLoader.login(true, ActionCallback(this, 3) as com.zalnotix.module.core.model.CallBack<BaseInfo<Boolean>>)
    }

    /**
     * Google and Facebook keep the given nickname and avatar and put the brand name into the
     * button format. Every other type ignores both arguments and returns a null icon and url. Its
     * name is the masked email for email kinds, the phone for others, and "" for a null type.
     */
    private fun buildButtonInfo(nickname: String, avatarUrl: String): QuickLoginInfo {
        when (thirdPartyType) {
            RegisterType.REGISTER_GOOGLE -> {
                return QuickLoginInfo(
                    R.drawable.ic_circle_logo_google, nickname, avatarUrl,
                    String.format(getString(R.string.btn_third_login_continue), "Google")
                )
            }
            RegisterType.REGISTER_FACEBOOK -> {
                return QuickLoginInfo(
                    R.drawable.ic_circle_logo_facebook, nickname, avatarUrl,
                    String.format(getString(R.string.btn_third_login_continue), "Facebook")
                )
            }
            else -> {
                var accountName = ""
                thirdPartyType?.let {
                    accountName = if (it.isEmailKind()) {
                        UserManager.getInstance()
                        UserManager.maskEmail(KeyValueStore.getString("LOGOUT_EMAIL", ""))
                    } else {
                        UserManager.getInstance()
                        var phone = KeyValueStore.getString("LOGOUT_PHONE", "")
                        // The phone is stored as "prefix-number"; e.g. "44-7700900123" becomes
                        // maskPhone("44", "7700900123"). A value without "-" is shown unmasked,
                        // and parts after the second are ignored.
                        if (!TextUtils.isEmpty(phone) && phone.contains("-")) {
                            val array = phone.split("-")
                            if (array.size >= 2) {
                                phone = StringUtils.maskPhone(array[0], array[1])
                            }
                        }
                        phone
                    } ?: ""
                }
                return QuickLoginInfo(null, accountName, null, getString(R.string.btn_login_continue))
            }
        }
    }
}
