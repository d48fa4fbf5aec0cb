/*
 * Runs the screen where a user picks a live country and a nationality before registering, either
 * directly or through Google, Facebook or Naver sign-in. It then routes the user on to the
 * open-live flow. initData reads the register type and third-party extras from the launching
 * intent and pre-fills the country from the located country code. The selector listeners then keep
 * countryCode, currency and supportsRegistration current. Presenter callbacks (onRegisterResult,
 * onRegisterSuccess, showVerify2FA) all lead into goToOpenLive. The EventBus registration made in
 * initView and the Facebook callback registered under tag are both released in onDestroy.
 */
package com.zalnotix.module.user.login.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.login.LoginManager
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import app.util.ActivityStackManager
import com.zalnotix.module.base.utils.LocalizationUtils
import com.zalnotix.module.base.utils.PermissionUtils
import app.util.ToastUtils
import com.zalnotix.module.core.config.model.LiveCountryInfo
import com.zalnotix.module.core.constants.GuideScene
import com.zalnotix.module.core.constants.LoginState
import com.zalnotix.module.core.constants.RegisterType
import analytics.EventTracker
import com.zalnotix.module.core.utils.track.TrackUtils
import com.zalnotix.module.core.widgets.GuideDialog
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActSelectOpenLiveBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import com.zalnotix.module.user.login.presenter.SelectOpenLivePresenter
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import config.ConfigManager
import contract.BasePresenter
import contract.LoginMvpView
import event.PageFinishEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import listener.OnCountrySelectListener
import mvp.PresenterBinding
import naver.NaverLoginStarter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import region.AppRegion
import route.OpenLiveRouter
import social.FacebookLoginManager
import social.GoogleLoginHelper
import social.NaverLoginHelper
import com.google.android.gms.internal.fido.UserManager

@PresenterBinding(SelectOpenLivePresenter::class)
class SelectOpenLiveActivity :
    MvpVBActivity<ActSelectOpenLiveBinding?, LoginMvpView?, BasePresenter?>(), LoginMvpView {
    /**
     * Defaults to REGISTER_EMAIL, but initData overwrites it with the intent extra, which is null
     * when the no-argument startActivity was used; goToOpenLive persists its ordinal only when it
     * is non-null.
     */
    var registerMethod: RegisterType? = RegisterType.REGISTER_EMAIL
    var thirdIdToken = ""
    var thirdEmail = ""
    /**
     * Set from the pre-filled country in initData and from every live-country selection;
     * updateCurrencyText shows the currency only when this is true and currency is non-empty.
     */
    var supportsRegistration = false
    /**
     * For the pre-filled country this holds only the first entry of the comma-separated list,
     * while the selection listener stores the currencies string exactly as the selector passes it.
     */
    var currency: String = ""
    /**
     * True only when the intent carried a register type whose isThird is set; it picks the next
     * button's background and is the first condition for showing the invitation view.
     */
    var thirdPartyRegister = false
    /**
     * The live country chosen in csSelectCountry; empty until a supported, region-allowed country
     * is pre-filled or selected, and reported as "none" in tracking while empty.
     */
    var countryCode: String = ""
    /**
     * Nationality chosen in csSelectNationality, kept separate from the live country.
     */
    var realCountryCode: String = ""
    /**
     * Set to true by onAgreed and never cleared within this class.
     */
    var agreed: Boolean = false
    /**
     * Key under which the Facebook callback is added in loginWithPlatform and removed in
     * onDestroy, so both calls must use this same value.
     */
    val tag = "SelectOpenLiveActivity"
    /**
     * Constant true, so every PageFinishEvent closes this screen.
     */
    val finishOnPageEvent = true

    var googleSignIn: GoogleLoginHelper? = null // google 第三方登录
    var naverLogin: NaverLoginHelper? = null // naver 第三方登录

    /**
     * Sends the onboarding_register event with "no_token" when noToken is true and "none"
     * otherwise, plus the given platform string and "none" for the remaining fields.
     */
    fun trackRegister(platform: String, noToken: Boolean) {
        TrackUtils.trackOnboarding(
            "onboarding_register", if (noToken) "no_token" else "none", platform, "none", "none"
        )
    }

    override fun onAgreed() {
        agreed = true
    }

    /**
     * With next true, both location permissions are requested: requestEach emits one result per
     * permission, and toList waits for both before deciding. If any permission is granted, the
     * location is fetched on the io scheduler and delivered to GpsConsumer on the main thread. If
     * none is granted and at least one can no longer show a rationale, the settings dialog opens
     * instead. Plain denials that still allow a rationale do nothing.
     */
    @SuppressLint("MissingPermission", "CheckResult")
    fun requestLocation(next: Boolean) {
        if (next) {
            RxPermissions(this).requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )?.toList()?.subscribe { permissions: List<Permission> ->
                if (permissions.any { it.granted }) {
                    Single.create(BaiduLocationSource1(this))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GpsConsumer(this))
                } else if (permissions.any { !it.shouldShowRequestPermissionRationale }) {
                    PermissionUtils.showPermissionSettingDialog(this)
                }
            }
        } else {
            // Silent path used on resume: it neither prompts nor shows a dialog, and it fetches
            // the location only if either permission is already granted.
            val rxPermission = RxPermissions(this)
            val coarse = rxPermission.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            val fine = rxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            if (coarse || fine) {
                Single.create(BaiduLocationSource1(this))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GpsConsumer(this))
            }
        }
    }

    /**
     * Created lazily on the first click and then reused, so its initial country code is whatever
     * countryCode held when the picker was first opened.
     */
    var countryPickerDialog: CountryPickerDialog? = null
    /**
     * True after onCreate so that the first loadResume skips the silent location refresh; every
     * later resume, such as returning from the settings screen, re-checks permissions.
     */
    var pendingResume: Boolean = false
    var verifyLauncher: ActivityResultLauncher<Intent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingResume = true
        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires. A successful 2FA result is routed as an existing-account login,
        // goToOpenLive(false).
        verifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                goToOpenLive(false)
            }
        }
    }

    /**
     * Disables the submit button before starting a sign-in. Each platform branch hands countryInfo
     * to its callback so that the chosen country stays with the sign-in result. The Google and
     * Facebook results arrive through onActivityResult, and any other register type re-enables the
     * button because nothing was started.
     */
    fun loginWithPlatform(eRegister: RegisterType?, countryInfo: OpenLiveCountryInfo) {
        setSubmitEnabled(false)
        when (eRegister) {
            RegisterType.REGISTER_GOOGLE -> {
                googleSignIn = GoogleLoginHelper()
                googleSignIn!!.callback = GoogleLoginCallback(this, countryInfo)
                // 9001: Google sign-in request code, handled in onActivityResult
                startActivityForResult(googleSignIn!!.client.signInIntent, 9001)
            }

            RegisterType.REGISTER_FACEBOOK -> {
                // Registered under tag so onDestroy can remove this exact callback; the login call
                // below must come after it so the callback is in place when the result arrives.
                FacebookLoginManager.getInstance().addCallback(
                    tag,
                    FacebookLoginCallback(this, countryInfo)
                )
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
            }

            RegisterType.REGISTER_NAVER -> {
                naverLogin = NaverLoginHelper()
                // prepare receives the callback first; the Naver login starts only if prepare left
                // an oauthLogin on the helper.
                naverLogin!!.prepare(
                    this, NaverLoginCallback(
                        this, countryInfo
                    )
                )
                val oauthLogin = naverLogin?.oauthLogin
                if (oauthLogin != null) {
                    NaverLoginStarter.start(
                        this, oauthLogin
                    )
                }
            }

            else -> {
                setSubmitEnabled(true)
            }
        }
    }

    /**
     * Shows the localized label followed by the currency, for example the formatted label plus
     * "USD"; the view is hidden when the country does not support registration or no currency is
     * known.
     */
    fun updateCurrencyText() {
        val visible: Boolean = supportsRegistration && currency.isNotEmpty()
        binding?.tvCurrency?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding?.tvCurrency?.text =
                LocalizationUtils.formatLabel(
                    this, getString(R.string.account_base_currency)
                ) + currency
        }
    }

    /**
     * Persists the login type ordinal to Hawk under "login_type". The openLiveAfterLogin flag is
     * captured before OpenLiveRouter.clear(), so the branch below uses the value from before the
     * clear. New registrations go through the guide dialog, email binding or open live. Existing
     * logins go to the guide dialog only if that flag was set, and otherwise return to the main
     * screen.
     */
    fun goToOpenLive(isNewRegister: Boolean) {
        val method = registerMethod
        if (method != null) {
            Hawk.put("login_type", method.ordinal)
        }
        val openLiveAfterLogin = OpenLiveRouter.isOpenLiveAfterLogin()
        OpenLiveRouter.clear()
        FacebookLoginManager.getInstance().reset()
        if (isNewRegister) {
            TrackUtils.trackSignUp()
            EventTracker.logSignUp()
            if (UserManager.getInstance().isEmailBound()) {
                LoginState.openLivePending = true
                OpenLiveRouter.setOpenLiveAfterLogin(true)
                GuideDialog(this, GuideScene.GO_TO_OPEN_LIVE).show()
            } else {
                val email: String? = UserManager.getInstance().getEmail()
                val emailEmpty = email.isNullOrEmpty()
                // Email binding is offered only outside EU builds and when the register country is
                // not AU, compared case-insensitively; for example, "au" skips binding and goes
                // straight to open live, while "US" opens EmailBindActivity.
                if (!AppRegion.isEu() && !"AU".equals(UserManager.getInstance().getRegisterCountryCode(), ignoreCase = true)) {
                    EmailBindActivity.startActivity(this, fromRegister = true, isEmailEmpty = emailEmpty)
                } else {
                    LoginState.openLivePending = true
                    OpenLiveRouter.setOpenLiveAfterLogin(true)
                    OpenLiveRouter.toOpenLive(this)
                }
            }
        } else if (openLiveAfterLogin) {
            OpenLiveRouter.setOpenLiveAfterLogin(true)
            GuideDialog(this, GuideScene.GO_TO_OPEN_LIVE).show()
        } else {
            OpenLiveRouter.setOpenLiveAfterLogin(false)
            ActivityStackManager.getInstance().backToMain()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding?.tvNext?.isEnabled = enabled
    }

    override fun onThirdPartyLoginReady(
        idToken: String,
        platform: String,
        email: String,
        countryInfo: OpenLiveCountryInfo
    ) {
        // If the presenter is null, the third-party registration request is silently dropped.
        presenterHelper.presenter?.thirdRegister(idToken, platform, email, countryInfo)
    }

    override fun showMessage(message: String?) {
        ToastUtils.show(message)
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun initData() {
        // Missing string extras become empty strings, so the third-party fields are never null.
        registerMethod = intent.getSerializableExtra("register_method") as RegisterType?
        thirdIdToken = intent.getStringExtra("third_id_token") ?: ""
        thirdEmail = intent.getStringExtra("third_email") ?: ""
        thirdPartyRegister = registerMethod != null && registerMethod!!.isThird
        binding?.tvNext?.setBackgroundResource(
            if (thirdPartyRegister) R.drawable.btn_selector_blue_corner10 else R.drawable.shape_b1_corner10
        )
        val defaultCountry: String? = ConfigManager.getInstance().locatedCountryCode
        updateCountryVisibility(defaultCountry)
        // Uses the located country when it is non-empty, otherwise the config's default live
        // country.
        val code: LiveCountryInfo? =
            if (defaultCountry != null && defaultCountry.isNotEmpty()) ConfigManager.getInstance()
                .getLiveCountry(defaultCountry) else ConfigManager.getInstance().getDefaultLiveCountry()
        if (code != null) {
            // Assigned even when the country is rejected below, so supportsRegistration can be
            // true while countryCode stays empty.
            supportsRegistration = code.supportRegistration
            // EU builds only offer EU countries, other builds exclude them
            val countryAllowed: Boolean =
                if (AppRegion.isEu()) ConfigManager.getInstance().isEuCountry(code.countryCode)
                else !ConfigManager.getInstance().isEuCountry(code.countryCode)
            if (supportsRegistration && countryAllowed) {
                countryCode = code.countryCode
                val realCountry = ConfigManager.getInstance().getRealCountry(code.countryCode)
                // Prefers the name from getRealCountry and falls back to the live country's own
                // name when that lookup returns no name.
                binding?.csSelectCountry?.setCountry(
                    code.countryCode, if (realCountry?.countryName != null) realCountry.countryName
                    else code.countryName
                )
                val currencies: String? = code.supportedCurrencies
                // For example, "USD,EUR" gives "USD", and a null or empty list gives an empty
                // currency, which hides tvCurrency.
                currency =
                    if (currencies != null && currencies.isNotEmpty()) currencies.split(",")[0] else ""
                updateCurrencyText()
            }
        }
    }

    /**
     * Shows the invitation view only for third-party registration. With a non-empty hint code, the
     * config decides for that code. Without one, EU builds hide the view and other builds check
     * the IP country stored in Hawk under "ipCountryCode", with an empty default when none is
     * stored.
     */
    fun updateCountryVisibility(hintCountryCode: String?) {
        val invitationView = binding?.icvInvitation
        if (invitationView != null) {
            val visible: Boolean =
                if (thirdPartyRegister) (if (!hintCountryCode.isNullOrEmpty()) ConfigManager.getInstance()
                    .supportsInvitation(
                        hintCountryCode
                    ) else (if (AppRegion.isEu()) false else ConfigManager.getInstance()
                    .supportsInvitation(Hawk.get("ipCountryCode", "")))) else false
            invitationView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
        binding?.tvTitle?.setOnLeftIconClickListener { this.finish() }
        binding?.gpsView?.setOnGetLocationListener { this.requestLocation(true) }
        binding?.csSelectCountry?.setClickCallback {
            // The click is tracked as "click_" plus the current code, or "click_none" before any
            // country is set.
            val track: String = if (countryCode.isEmpty()) "none" else countryCode
            TrackUtils.trackCountrySelect("click_$track")
            if (countryPickerDialog == null) countryPickerDialog = CountryPickerDialog(
                this, countryCode, true, BaiduLocationSource1(this), View.OnClickListener {
                    requestLocation(true)
                }
            )
            countryPickerDialog?.show()
        }
        binding?.csSelectCountry?.setOnSelectListener(object : OnCountrySelectListener {
            // The parameters shadow the activity's properties, so the activity fields are written
            // through this@SelectOpenLiveActivity.
            override fun onSelect(
                countryCode: String,
                countryName: String,
                currencies: String,
                supportsRegistration: Boolean
            ) {
                var track: String = this@SelectOpenLiveActivity.countryCode
                track = if (track.isEmpty()) "none" else track
                // Tracks the old and new codes, for example "change_none_US" on the first
                // selection, before the old value is overwritten below.
                TrackUtils.trackCountrySelect("change_" + track + "_" + countryCode)
                this@SelectOpenLiveActivity.countryCode = countryCode
                currency = currencies
                this@SelectOpenLiveActivity.supportsRegistration = supportsRegistration
                updateCurrencyText()
            }
        })
        // onClick only reports the click to both analytics helpers; it does not branch on the
        // view.
        binding?.tvCurrency?.setOnClickListener { v: View -> this.onClick(v) }
        binding?.csSelectNationality?.setOnSelectListener(object : OnCountrySelectListener {
            override fun onSelect(
                countryCode: String,
                countryName: String,
                currencies: String,
                supportsRegistration: Boolean
            ) {
                realCountryCode = countryCode
            }
        })
        binding?.tvSameCountry?.setOnClickListener { v: View -> this.onClick(v) }
        binding?.tvNotUs?.setOnClickListener { v: View -> this.onClick(v) }
        binding?.tvAgree?.setOnClickListener { v: View -> this.onClick(v) }
        // Checkbox changes are reported through the same onClick, with the checkbox passed as the
        // view.
        binding?.chbSameCountry?.setOnCheckedChangeListener { buttonView: CompoundButton, _: Boolean ->
            this.onClick(buttonView)
        }
        binding?.chbNotUs?.setOnCheckedChangeListener { buttonView: CompoundButton, _: Boolean ->
            this.onClick(buttonView)
        }
        binding?.tvNext?.setOnClickListener { v: View -> this.onClick(v) }
    }

    override fun initView() {
        // Paired with the unregister in onDestroy; the activity must stay registered for
        // onPageFinishEvent to be delivered.
        EventBus.getDefault().register(this)
        val selectCountry = binding?.csSelectCountry
        if (selectCountry != null) {
            selectCountry.setTitle(getString(R.string.live_country_region))
            selectCountry.isLiveCountry = true
        }
        val selectNationality = binding?.csSelectNationality
        if (selectNationality != null) {
            selectNationality.setTitle(getString(R.string.real_country_nationality))
            selectNationality.isLiveCountry = false
        }
        val text = getString(R.string.agree_receive_info)
        val spannable = SpannableString(text)
        val highlight = getString(R.string.agree_receive_info_highlight)
        // A span is set only if the highlight text occurs in the full text; for example, a
        // five-character highlight at index 10 covers characters 10 to 14.
        val start = text.indexOf(highlight)
        if (start >= 0) {
            spannable.setSpan(ReceiveInfoSpan(this), start, highlight.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // EU builds add a second clickable range, located the same way.
        if (AppRegion.isEu()) {
            val highlightEu = getString(R.string.agree_receive_info_highlight_eu)
            val startEu = text.indexOf(highlightEu)
            if (startEu >= 0) {
                spannable.setSpan(EuReceiveInfoSpan(this), startEu, highlightEu.length + startEu, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding!!.tvReceiveInfo.text = spannable
        // LinkMovementMethod lets the spans receive taps, and a highlight colour of 0 keeps the
        // text from being tinted when it is tapped.
        binding!!.tvReceiveInfo.movementMethod = LinkMovementMethod.getInstance()
        binding!!.tvReceiveInfo.highlightColor = 0
    }

    override fun showVerify2FA(type: Int, account: String?, token: String?, secret: String?) {
        // Verification starts only when both token and secret are non-empty; otherwise the call
        // does nothing.
        if (token != null && token.isNotEmpty() && secret != null && secret.isNotEmpty()) {
            verifyLauncher?.launch(Verify2FAActivity.startActivity(this, type, account, token, secret))
        }
    }

    override fun loadResume() {
        super.loadResume()
        // Skipped on the first resume. Later resumes refresh both the page's GPS view and the
        // picker dialog's, if the dialog has been created.
        if (!pendingResume) {
            requestLocation(false)
            binding?.gpsView?.refreshLocationState()
            countryPickerDialog?.gpsView?.refreshLocationState()
        }
        pendingResume = false
        val gpsView = binding?.gpsView
        // The VpnCheckShow event is sent on each resume while the GPS view is visible, and
        // tracking exceptions are swallowed.
        if (gpsView != null && gpsView.visibility == View.VISIBLE) {
            try {
                TrackUtils.track("VpnCheckShow", JSONObject())
            } catch (e: Exception) {
            }
        }
    }

    override fun onRegisterSuccess() {
        goToOpenLive(true)
    }

    /**
     * For a new registration with the receive-info box present but unchecked, this asks the
     * presenter to close notifications and returns without hiding loading or navigating.
     * onRegisterSuccess is the other route into goToOpenLive(true).
     */
    override fun onRegisterResult(isNewRegister: Boolean) {
        if (isNewRegister) {
            val receiveInfo = binding?.chbReceiveInfo
            if (receiveInfo != null && !receiveInfo.isChecked) {
                presenterHelper.presenter?.closeNotification()
                return
            }
        }
        hideLoading()
        goToOpenLive(isNewRegister)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9001 goes to the Google helper, and every other code is forwarded to the
        // Facebook callback manager if one exists.
        if (requestCode == 9001) {
            googleSignIn?.handleSignInResult(data)
        } else {
            FacebookLoginManager.getInstance().callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        FTAutoTrack.trackViewOnClick(SelectOpenLiveActivity::class.java, view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Releases the result launcher, the EventBus subscription and the Facebook callback, then logs
     * out of Facebook and signs out of Google. The Google client is built with the region's server
     * client id.
     */
    override fun onDestroy() {
        verifyLauncher?.unregister()
        verifyLauncher = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FacebookLoginManager.getInstance().removeCallback(tag)
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            // logout failures are ignored
        }
        val serverClientId = if (AppRegion.isEu()) "YOUR_EU_GOOGLE_SERVER_CLIENT_ID"
        else "YOUR_GOOGLE_SERVER_CLIENT_ID"
        GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build()
        ).signOut()
    }

    /**
     * Delivered on the main thread, so finish() is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinishEvent(event: PageFinishEvent) {
        if (finishOnPageEvent) {
            finish()
        }
    }

    companion object {
        @JvmOverloads
        fun startActivity(
            context: Context,
            eRegister: RegisterType,
            thirdIdToken: String = "",
            thirdEmail: String = ""
        ) {
            context.startActivity(
                Intent(context, SelectOpenLiveActivity::class.java)
                    .putExtra("register_method", eRegister).putExtra("third_id_token", thirdIdToken)
                    .putExtra("third_email", thirdEmail)
            )
        }

        /**
         * Sends no extras, so initData sees a null register type and treats the flow as
         * non-third-party.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SelectOpenLiveActivity::class.java))
        }
    }
}
