/*
 * Implements IUserProvider, registered with ARouter at the "/user/provider" path, by reading and
 * writing the shared UserManager state, the country config from CountryConfigManager and keys in
 * KeyValueStore. Many boolean queries read one flag or one verification status from UserManager,
 * and several methods open activities or dialogs through Companion starters and VerifyDialogs
 * helpers. Several network calls go through ServiceFactory or AccountApi and hand their replies to
 * the observers in this package, which complete the caller's CallBack. runWithFallback and
 * showDormantFailedDialog work together on the dormant-account flow, asking the server only when
 * the stored dormant status is not already decided.
 */
package account.load;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.VerificationValidity;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.DormantStatus;
import com.zalnotix.module.core.model.EIDVVerifyStatus;
import com.zalnotix.module.core.model.EmptyImplSingle;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.core.model.ProVerifyStatus;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.VerificationStatus;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.DialogTaxInfoBinding;
import com.zalnotix.module.user.dialog.ReleaseDormantCloseDialog;
import com.zalnotix.module.user.dialog.ReleaseDormantDialog;
import com.zalnotix.module.user.dialog.ReleaseDormantFailedDialog;
import com.zalnotix.module.user.funds.DemoFundsDialog;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.user.info.verify.view.EmailBindActivity;
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import com.zalnotix.module.user.login.view.ScanQrActivity;

import app.action.WebUrls;
import app.callbacks.DelegatingListener;
import app.channel.CountryConfigManager;
import app.dialog.CloseDialogClickListener;
import app.dispatch.DispatchRunnable;
import app.locale.Language;
import app.popup.DepositVerifyGate;
import app.popup.LoginFlow;
import app.popup.VerifyDialogs;
import app.popup.VerifyRouter;
import app.popup.OperationCache;
import app.util.ActivityStackManager;
import app.util.DateUtils;
import app.util.DialogHelper;
import app.util.KeyValueStore;

import api.LanguageApi;

import analytics.EventTracker;

import api.ApiService;

import io.reactivex.schedulers.Schedulers;


import kotlin.Unit;

import locator.ServiceLocator2;

import network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.Single;

import mvp.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.AccountApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Route(name = "user", path = "/user/provider")
public final class UserProviderImpl implements IUserProvider {
    /**
     * Does nothing, and no other method here depends on it having run.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * A null country code gives false, because equalsIgnoreCase is called on the literal.
     */
    @Override
    public boolean isLocked() {
        // True only when getRegisterCountryCode() equals "BR", case ignored.
        return "BR".equalsIgnoreCase(UserManager.getInstance().getRegisterCountryCode());
    }

    /**
     * True only for INVALID or REJECTED id status; isOfflineMode applies the same test to the
     * address status, and isTokenValid joins both.
     */
    @Override
    public boolean isExpired() {
        UserManager manager = UserManager.getInstance();
        return manager.getIdVerificationStatus() == VerificationValidity.INVALID || manager.getIdVerificationStatus() == VerificationValidity.REJECTED;
    }

    /**
     * Always calls showVerifyPrompt with the fixed arguments true and 0.
     */
    @Override
    public void openAccountPage(Activity activity) {
        VerifyRouter.showVerifyPrompt(activity, true, 0);
    }

    @Override
    public boolean isBanned() {
        // True when either isOpenLimited() or isIdAndAddressVerified() holds, which are the values isRememberMe and isSmsEnabled
        // return.
        return UserManager.getInstance().isOpenLimited() || UserManager.getInstance().isIdAndAddressVerified();
    }

    @Override
    public boolean isRememberMe() {
        return UserManager.getInstance().isOpenLimited();
    }

    /**
     * Returns isDemoMode(), the same value isDemoAccount returns.
     */
    @Override
    public boolean isSmsVerified() {
        return UserManager.getInstance().isDemoMode();
    }

    /**
     * Returns hasAppliedRealAccount(), the first condition UserInfoLoadObserver checks before it
     * fetches a profile.
     */
    @Override
    public boolean isTourist() {
        return UserManager.getInstance().hasAppliedRealAccount();
    }

    @Override
    public boolean isSmsEnabled() {
        return UserManager.getInstance().isIdAndAddressVerified();
    }

    /**
     * True only for a VALID address status; isAgreementSigned, isKycApproved and isOfflineMode
     * test the same status against other values.
     */
    @Override
    public boolean isDormant() {
        return UserManager.getInstance().getAddressVerificationStatus() == VerificationValidity.VALID;
    }

    /**
     * getUserInfo() is dereferenced whenever the status is not FORBIDDEN and isIdVerified() is
     * false, so user info must be loaded then.
     */
    @Override
    public boolean isEmailVerified() {
        UserManager manager = UserManager.getInstance();
        // True when getIdVerificationStatus() is FORBIDDEN, or for a "DAY30" account with expire days at or below 0
        // while isIdVerified() is false. Example: "day30", 0 days, isIdVerified() false gives true.
        boolean z = manager.getIdVerificationStatus() == VerificationValidity.FORBIDDEN || (!manager.isIdVerified() && "DAY30".equalsIgnoreCase(manager.getUserInfo().getAccountType()) && manager.getUserInfo().getExpireDays() <= 0);
        if (z) {
            return true;
        }
        return false;
    }

    /**
     * Returns isIdVerified(), the flag that separates the DAY30 clauses of isEmailVerified and
     * isAccountActive.
     */
    @Override
    public boolean isPhoneVerified() {
        return UserManager.getInstance().isIdVerified();
    }

    /**
     * Here user info is dereferenced when the address status is not FORBIDDEN and isIdVerified()
     * is true, so it must be loaded in that case.
     */
    @Override
    public boolean isAccountActive() {
        UserManager manager = UserManager.getInstance();
        // Same shape as isEmailVerified, but it reads getAddressVerificationStatus() and needs isIdVerified() to be true, so an expired
        // DAY30 account meets only one of the two second clauses.
        boolean z = manager.getAddressVerificationStatus() == VerificationValidity.FORBIDDEN || (manager.isIdVerified() && "DAY30".equalsIgnoreCase(manager.getUserInfo().getAccountType()) && manager.getUserInfo().getExpireDays() <= 0);
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isProUser() {
        return UserManager.getInstance().isPhoneBound();
    }

    /**
     * Opens the suggestion URL in WebActivity; openMinePage opens the same URL but passes an extra
     * false flag.
     */
    @Override
    public void openRegisterPage(Context activity) {
        WebActivity.Companion.startActivity(activity, WebUrls.getSuggestionUrl());
    }

    /**
     * Uses the five-argument starter with false, false, false, true; setPrivacyFlag uses the
     * one-argument form instead.
     */
    @Override
    public void openEmailBindPage(Context context) {
        EmailBindActivity.Companion.startActivity(context, false, false, false, true);
    }

    /**
     * True only for a PENDING id status; isAgreementSigned is the same test on the address status.
     */
    @Override
    public boolean isVerified() {
        return UserManager.getInstance().getIdVerificationStatus() == VerificationValidity.PENDING;
    }

    @Override
    public boolean isTradeAllowed() {
        return UserManager.getInstance().isTradeAllowed();
    }

    /**
     * Tests only whether the "login_type" key exists, not its value; isNewUser performs the
     * identical check.
     */
    @Override
    public boolean isCookieEnabled() {
        return KeyValueStore.containsKey("login_type");
    }

    /**
     * Compares the account type with "DAY30" ignoring case, the same test isEmailVerified and
     * isAccountActive use; getUserInfo() must not be null, while a null account type simply gives
     * false.
     */
    @Override
    public boolean isPinSet() {
        return "DAY30".equalsIgnoreCase(UserManager.getInstance().getUserInfo().getAccountType());
    }

    @Override
    public boolean hasCode(String code) {
        UserManager manager = UserManager.getInstance();
        // A null or empty accountCodes gives false for any code.
        ArrayList codes = (ArrayList) manager.accountCodes;
        if (codes != null && !codes.isEmpty()) {
            // Matching uses ArrayList.contains, so it relies on equals of the stored elements; a
            // null code matches only a null element.
            return ((ArrayList) manager.accountCodes).contains(code);
        }
        return false;
    }

    /**
     * Looks up the live-country entry for the registered country and returns its depositMaxiMum
     * narrowed to int by a cast; an unconfigured country gives 0.
     */
    @Override
    public int getStatusCode() {
        LiveCountryInfo findLiveCountry = CountryConfigManager.getInstance().findLiveCountry(UserManager.getInstance().getRegisterCountryCode());
        if (findLiveCountry == null) {
            return 0;
        }
        return (int) findLiveCountry.depositMaxiMum;
    }

    @Override
    public boolean isLoggedOutByServer() {
        // Both isEmailVerified() and isPhoneVerified() must hold.
        return UserManager.getInstance().isEmailVerified() && UserManager.getInstance().isPhoneVerified();
    }

    @Override
    public boolean isAgreementSigned() {
        return UserManager.getInstance().getAddressVerificationStatus() == VerificationValidity.PENDING;
    }

    @Override
    public boolean isNewUser() {
        return KeyValueStore.containsKey("login_type");
    }

    @Override
    public boolean isRealAccount() {
        return UserManager.getInstance().isRealMode();
    }

    @Override
    public boolean isDemoAccount() {
        return UserManager.getInstance().isDemoMode();
    }

    /**
     * True when the register country is "ES"; startUserService depends on it and resetUser checks
     * the same country.
     */
    @Override
    public boolean isAlertEnabled() {
        return UserManager.getInstance().isRegisterCountry("ES");
    }

    /**
     * Returns the AccountApi observable as is, with no scheduler transformer applied here, unlike
     * fetchDormantStatus.
     */
    @Override
    public Observable<BaseInfo<List<VerificationStatus>>> fetchVerificationStatus() {
        return AccountApi.getVerificationStatus();
    }

    /**
     * Login is judged only by the presence of the "USER_MODEL" key, which getAccessToken also
     * requires before returning a non-empty mode.
     */
    @Override
    public boolean isLoggedIn() {
        return KeyValueStore.containsKey("USER_MODEL");
    }

    /**
     * Falls back to the current live country when the registered one is not configured, and with
     * neither the answer is false. Otherwise the result is true only when that country needs a TIN
     * and the stored tax number is null or empty; for example needTin true with a tax number of ""
     * gives true. User info must be loaded once a country is found.
     */
    @Override
    public boolean isPrivacyAccepted() {
        UserManager manager = UserManager.getInstance();
        LiveCountryInfo findLiveCountry = CountryConfigManager.getInstance().findLiveCountry(manager.getRegisterCountryCode());
        if (findLiveCountry == null) {
            findLiveCountry = CountryConfigManager.getInstance().getCurrentLiveCountry();
        }
        if (findLiveCountry == null) {
            return false;
        }
        return findLiveCountry.needTin && TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getTaxNumber());
    }

    /**
     * Fires the session-clearing request without consuming its result; startUserService calls it
     * for ES users with unanswered quiz items.
     */
    @Override
    public void clearUserData() {
        AccountApi.clearSession().subscribe();
    }

    /**
     * Example: an id status of VALID with an address status of REJECTED gives true.
     */
    @Override
    public boolean isTokenValid() {
        UserManager manager = UserManager.getInstance();
        // False only when neither getIdVerificationStatus() nor getAddressVerificationStatus() is INVALID or REJECTED.
        if (manager.getIdVerificationStatus() != VerificationValidity.INVALID) {
            VerificationValidity verificationValidity = VerificationValidity.REJECTED;
            if (manager.getIdVerificationStatus() != verificationValidity && manager.getAddressVerificationStatus() != VerificationValidity.INVALID && manager.getAddressVerificationStatus() != verificationValidity) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void openProfile(Context activity) {
        ScanQrActivity.Companion.startActivity(activity);
    }

    @Override
    public void openMinePage(Activity activity) {
        WebActivity.Companion.startActivity(activity, WebUrls.getSuggestionUrl(), false);
    }

    /**
     * Returns the stored user info object itself; runWithFallback and stopUserService dereference
     * what this returns.
     */
    @Override
    public UserInfo getUserInfo() {
        return UserManager.getInstance().getUserInfo();
    }

    /**
     * Returns hasRealAccount(), the same flag that separates "DEMO" from the real modes in
     * getAccessToken.
     */
    @Override
    public boolean isFirstLaunch() {
        return UserManager.getInstance().hasRealAccount();
    }

    /**
     * Tells whether a demo user's trial reminder applies and how many days remain. Once the trial
     * window has passed the result is (true, -1). Inside the window the days between today's
     * midnight and the midnight of registration plus trialDays are counted, and only 30, 7, 3 or 1
     * give (true, days); any other count gives (false, -1).
     */
    @Override
    public Pair<Boolean, Integer> getVerifyPair() {
        UserManager manager = UserManager.getInstance();
        int days = -1;
        Integer valueOf = -1;
        // (false, -1) when there is no user info, isDemoMode() is false or isIdAndAddressVerified() is true.
        if (manager.getUserInfo() == null || !manager.isDemoMode() || manager.isIdAndAddressVerified()) {
            return new Pair<>(Boolean.FALSE, valueOf);
        }
        String createTime = manager.getUserInfo().getRegisterTime();
        if (TextUtils.isEmpty(createTime)) {
            return new Pair<>(Boolean.FALSE, valueOf);
        }
        int trialDays = manager.getUserInfo().getTrialDays();
        long removeZ = DateUtils.parseIsoToMillis(createTime);
        long serverTime = CountryConfigManager.getInstance().getServerTimeMillis();
        boolean z = true;
        // trialDays is promoted to long by the L literal, so the product cannot overflow int.
        // Example: trialDays 30 and 10 days elapsed stays under the limit, so the calendar branch
        // runs.
        if (serverTime - removeZ <= trialDays * 86400000L) {
            Calendar instance = Calendar.getInstance(Locale.US);
            // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so today is moved
            // to the start of its day.
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(removeZ);
            // Field 5 is Calendar.DATE, so this instant becomes the trial end date, then is moved
            // to the start of that day the same way.
            instance2.add(5, trialDays);
            instance2.set(11, 0);
            instance2.set(12, 0);
            instance2.set(13, 0);
            // Whole days left, truncated by integer division. Example: a gap of 604800000 ms gives
            // 7 and the pair (true, 7); a gap of 5 days gives (false, -1).
            long timeInMillis = (instance2.getTimeInMillis() - instance.getTimeInMillis()) / 86400000L;
            if (timeInMillis == 30 || timeInMillis == 7 || timeInMillis == 3 || timeInMillis == 1) {
                days = (int) timeInMillis;
            } else {
                z = false;
            }
        }
        return new Pair<>(Boolean.valueOf(z), Integer.valueOf(days));
    }

    /**
     * Returns getLicense(); getDeviceToken returns the separate getFinancialLicense() value, which
     * setUserInfo can fill from the country config.
     */
    @Override
    public String getAccountName() {
        return UserManager.getInstance().getLicense();
    }

    @Override
    public boolean isOfflineMode() {
        UserManager manager = UserManager.getInstance();
        return manager.getAddressVerificationStatus() == VerificationValidity.INVALID || manager.getAddressVerificationStatus() == VerificationValidity.REJECTED;
    }

    @Override
    public String getAccessToken() {
        UserManager manager = UserManager.getInstance();
        // Returns "" without a stored USER_MODEL and "DEMO" when hasRealAccount() is false. isIdAndAddressVerified() is tested
        // before isOpenLimited(), so when both hold the result is "NORMAL".
        if (KeyValueStore.containsKey("USER_MODEL")) {
            if (manager.hasRealAccount()) {
                if (manager.isIdAndAddressVerified()) {
                    return "NORMAL";
                }
                if (manager.isOpenLimited()) {
                    return "LIMIT";
                }
                return "REAL";
            }
            return "DEMO";
        }
        return "";
    }

    /**
     * Returns the register country code, the same value isLocked, getStatusCode and
     * isPrivacyAccepted look up.
     */
    @Override
    public String getUserToken2() {
        return UserManager.getInstance().getRegisterCountryCode();
    }

    /**
     * Reads getUserToken() from the stored user info, which must be non-null.
     */
    @Override
    public String getUserId() {
        return UserManager.getInstance().getUserInfo().getUserToken();
    }

    @Override
    public String getRegion() {
        return UserManager.getInstance().getCurrencyCode();
    }

    @Override
    public long getLoginTime() {
        return UserManager.getInstance().getLoginTime();
    }

    @Override
    public String getDeviceToken() {
        return UserManager.getInstance().getFinancialLicense();
    }

    @Override
    public boolean isDeviceTrusted() {
        return UserManager.getInstance().isGrayUser();
    }

    /**
     * Hands both the action and the boolean result to DepositVerifyGate.startDepositBindIfNeeded.
     */
    @Override
    public boolean isOpenedFromPush(Context activity) {
        return DepositVerifyGate.startDepositBindIfNeeded(activity);
    }

    /**
     * Returns UserManager.isDormant(), which differs from this class's isDormant, an
     * address-status test.
     */
    @Override
    public boolean isKycPending() {
        return UserManager.getInstance().isDormant();
    }

    /**
     * startLoginFlow, openSettingsPage and openLoginPage all end in LoginFlow.navigateToLogin.
     */
    @Override
    public void startLoginFlow(Context context) {
        LoginFlow.navigateToLogin(context);
    }

    /** Every caller reaches this only when the user is not logged in, so it opens the login entry. */
    @Override
    public void openSettingsPage(Context context) {
        openLoginPage(context);
    }

    @Override
    public void openLoginPage(Context context) {
        LoginFlow.navigateToLogin(context);
    }

    /**
     * True only for an UNVERIFIED address status; isSessionActive is the same test on the id
     * status.
     */
    @Override
    public boolean isKycApproved() {
        return UserManager.getInstance().getAddressVerificationStatus() == VerificationValidity.UNVERIFIED;
    }

    /**
     * No range check is applied to tabIndex; any int is stored in AppState.selectedTabIndex as
     * given, before initSensorsData is called.
     */
    @Override
    public void openPageWithCode(Context activity, int tabIndex) {
        AppState.selectedTabIndex = tabIndex;
        (ServiceLocator2.getInstance().appProvider).initSensorsData(activity);
    }

    @Override
    public void saveAccountName(String str) {
        // An empty or null str is ignored. The value goes to setAvatar, and saveUserInfo() is not called
        // here, unlike in setUserInfo.
        UserManager manager = UserManager.getInstance();
        if (!TextUtils.isEmpty(str)) {
            manager.getUserInfo().setAvatar(str);
        }
    }

    @Override
    public void saveLoginFlag(String str, boolean z) {
        int i;
        if (z) {
            i = 4;
        } else {
            i = 5;
        }
    }

    /**
     * bindEmail picks the target: true opens EmailBindActivity and false opens PhoneBindActivity,
     * each through its one-argument starter.
     */
    @Override
    public void setPrivacyFlag(Context context, boolean bindEmail) {
        if (bindEmail) {
            EmailBindActivity.Companion.startActivity(context);
        } else {
            PhoneBindActivity.Companion.startActivity(context);
        }
    }

    /**
     * Passes the trade error code, message and both actions to VerifyDialogs unchanged; this
     * method itself puts no check on a null activity.
     */
    @Override
    public void submitVerify(@Nullable Activity activity, int code, String message, @NonNull Function0 limitCheckAction, @NonNull Function0 deferredAction) {
        VerifyDialogs.handleTradeErrorCode(activity, code, message, limitCheckAction, deferredAction);
    }

    /**
     * The same hand-off as submitVerify for withdrawals, adding the limit info and a completion
     * callback.
     */
    @Override
    public void submitWithdraw(@Nullable Activity activity, @Nullable WithdrawLimitInfo withdrawLimitInfo, int code, String message, @NonNull Function0 limitCheckAction, @NonNull Function0 deferredAction, @NonNull Function0<Unit> callback) {
        VerifyDialogs.handleWithdrawErrorCode(activity, withdrawLimitInfo, code, message, limitCheckAction, deferredAction, callback);
    }

    @Override
    public void submitFeedback(String mode, CallBack<BaseInfo<Object>> callBack) {
        // When the current login type already matches mode (case ignored), the callback gets mode in
        // lowercase at once. No request is made, and guideShown and trade visibility stay
        // unchanged.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginType().name().equalsIgnoreCase(mode)) {
            BaseInfo<Object> baseInfo = new BaseInfo<>();
            baseInfo.setValue(mode.toLowerCase());
            baseInfo.setSuccessful(true);
            callBack.complete(baseInfo);
            return;
        }
        // LoginResultObserver undoes these two settings on every failure path; on success they
        // stay as set here.
        AppState.isGuideShown = true;
        (ServiceLocator2.getInstance().tradeProvider).setTradeVisible(false);
        Observable observable;
        UserInfo userInfo2 = UserManager.getInstance().getUserInfo();
        // The login type is read again; only a fresh match skips the request, and a null user info
        // always asks the server.
        if (userInfo2 == null || !userInfo2.getLoginType().name().equalsIgnoreCase(mode)) {
            observable = ServiceFactory.INSTANCE.create(ApiService.class).fetchLoginMode(mode).compose(RxSchedulers.rxSchedulerHelper());
        } else {
            // Builds the same {"mode": mode} shape a server reply has, so LoginResultObserver
            // handles both paths alike.
            BaseInfo<JsonObject> baseInfo2 = new BaseInfo<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mode", mode);
            baseInfo2.setValue(jsonObject);
            baseInfo2.setSuccessful(true);
            observable = Observable.just(baseInfo2);
        }
        observable.subscribe(new LoginResultObserver(callBack));
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        UserManager manager = UserManager.getInstance();
        // A null userInfo is a no-op. Fields are merged into the stored UserInfo and written back
        // once through saveUserInfo().
        if (userInfo != null) {
            // The stored UserInfo is changed in place and must exist.
            UserInfo userInfo2 = manager.getUserInfo();
            String firstName = userInfo.getFirstName();
            String middle = userInfo.getMiddleName();
            String lastName = userInfo.getFamilyName();
            String full = userInfo.getFullName();
            String countryCode = userInfo.getNationalityCode();
            String dob = userInfo.getDateOfBirth();
            String city = userInfo.getCity();
            String district = userInfo.getDistrict();
            String address = userInfo.getFloor();
            String postCode = userInfo.getPostcode();
            String state = userInfo.getState();
            String address2 = userInfo.getStreetName();
            String address1 = userInfo.getAddress();
            if (!TextUtils.isEmpty(firstName)) {
                userInfo2.setFirstName(firstName);
            }
            // The middle name is copied even when null or empty, so it can be cleared; every other
            // field keeps its stored value when the incoming one is empty.
            userInfo2.setMiddleName(middle);
            if (!TextUtils.isEmpty(lastName)) {
                userInfo2.setFamilyName(lastName);
            }
            if (!TextUtils.isEmpty(full)) {
                userInfo2.setFullName(full);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                userInfo2.setNationalityCode(countryCode);
                // A new nationality also pulls the financial license and agreements from that
                // country's live config, skipped when the country is not configured or those
                // values are empty or null.
                LiveCountryInfo findLiveCountry = CountryConfigManager.getInstance().findLiveCountry(countryCode);
                if (findLiveCountry != null) {
                    if (!TextUtils.isEmpty(findLiveCountry.financialLicense)) {
                        userInfo2.setFinancialLicense(findLiveCountry.financialLicense);
                    }
                    if (findLiveCountry.agreement != null) {
                        userInfo2.setAgreements(findLiveCountry.agreement);
                    }
                }
            }
            if (!TextUtils.isEmpty(dob)) {
                userInfo2.setDateOfBirth(dob);
            }
            if (!TextUtils.isEmpty(city)) {
                userInfo2.setCity(city);
            }
            if (!TextUtils.isEmpty(district)) {
                userInfo2.setDistrict(district);
            }
            if (!TextUtils.isEmpty(address)) {
                userInfo2.setFloor(address);
            }
            if (!TextUtils.isEmpty(postCode)) {
                userInfo2.setPostcode(postCode);
            }
            if (!TextUtils.isEmpty(state)) {
                userInfo2.setState(state);
            }
            if (!TextUtils.isEmpty(address2)) {
                userInfo2.setStreetName(address2);
            }
            if (!TextUtils.isEmpty(address1)) {
                userInfo2.setAddress(address1);
            }
            manager.saveUserInfo(userInfo2);
        }
    }

    /**
     * A null activity does nothing; otherwise the demo balance dialog opens with the
     * "margin_level" argument.
     */
    @Override
    public void showVerifyPage(@Nullable AppCompatActivity activity) {
        if (activity != null) {
            VerifyDialogs.showDemoBalanceAdjustDialog(activity, "margin_level");
        }
    }

    /**
     * Shows DemoFundsDialog only when a trade provider, an activity and a non-null balance all
     * exist, and a missing piece skips it without notice. The dialog gets 0, the balance and
     * "insufficient_funds".
     */
    @Override
    public void openSecurityPage(@Nullable AppCompatActivity activity) {
        ITradeProvider iTradeProvider = ServiceLocator2.getInstance().tradeProvider;
        if (iTradeProvider != null) {
            BalanceInfo balanceInfo = iTradeProvider.getBalanceInfo();
            if (activity != null && balanceInfo != null && balanceInfo.getBalance() != null) {
                BigDecimal balance = balanceInfo.getBalance();
                DemoFundsDialog dialog = DemoFundsDialog.Companion.getInstance(0, balance, "insufficient_funds");
                dialog.show(activity.getSupportFragmentManager(), "DemoFundsDialog");
            }
        }
    }

    @Override
    public boolean isSessionActive() {
        return UserManager.getInstance().getIdVerificationStatus() == VerificationValidity.UNVERIFIED;
    }

    @Override
    public boolean isBiometricEnabled() {
        return UserManager.getInstance().isEmailBound();
    }

    /**
     * The caller's bundle travels as one extra under the "bundle" key, so LoginActivity must read
     * it from there.
     */
    @Override
    public void openWithBundle(Activity activity, Bundle bundle) {
        int i = LoginActivity.UNSET_VALUE;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    public void resetUser() {
        if (UserManager.getInstance().isRegisterCountry("ES")) {
        }
    }

    @Override
    public void logout() {
        // clearUserInfo() runs first, then the cached limits are cleared; a null map is skipped.
        UserManager.getInstance().clearUserInfo();
        HashMap map = OperationCache.getInstance().popupMap;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Unlike queryLoginState there is no early answer and no try block: the reply goes to
     * UserInfoLoadObserver, which may add a profile request before completing.
     */
    @Override
    public void queryUserStatus(CallBack<BaseInfo<Boolean>> callBack) {
        AccountApi.refreshAccountInfo().subscribe(new UserInfoLoadObserver(callBack));
    }

    @Override
    public long getLastSyncTime() {
        UserManager manager = UserManager.getInstance();
        UserInfo userInfo = manager.getUserInfo();
        // Side effect: getUserInfo() is stored into cachedUser before the loop. The first account named
        // "REAL_MONEY" (case ignored) gives the id; otherwise the result is 0.
        manager.cachedUser = userInfo;
        if (userInfo != null && userInfo.getAccountList() != null) {
            for (BalanceInfo balanceInfo : ((UserInfo) manager.cachedUser).getAccountList()) {
                if (balanceInfo.getName().equalsIgnoreCase("REAL_MONEY")) {
                    // Example: an account list holding "real_money" with id 42 returns 42; a list
                    // with only other names returns 0.
                    return balanceInfo.getAccountId();
                }
            }
        }
        return 0L;
    }

    @Override
    public void refreshUser() {
        Single single = ServiceFactory.INSTANCE.create(ApiService.class).getProVerifyStatus();
        // The dispatcher keeps the fetched pro-verification status before scheduling; the result
        // is not observed here.
        ModeDispatcher dispatcher = new ModeDispatcher(11);
        // subscribeIoObserveMain wraps the call, and subscribe() with no arguments starts it
        // without keeping the Disposable.
        UiUtils.subscribeIoObserveMain(single.doOnSuccess(dispatcher)).subscribe();
    }

    /**
     * Decides from the stored dormant status whether to go on or show a dormant dialog. Status 0
     * or 2 runs runnable2 at once, and -1 shows the failed dialog; stopUserService is what stores
     * 2. runnable runs only right after a dormant dialog is shown, and runnable2 is also handed to
     * the release dialog's DispatchRunnable. getUserInfo() must not be null.
     */
    @Override
    public void runWithFallback(@NonNull final Runnable runnable, @Nullable final Runnable runnable2) {
        final int dormantStatus = getUserInfo().getDormantStatus();
        if (dormantStatus == 0 || dormantStatus == 2) {
            if (runnable2 != null) {
                runnable2.run();
            }
        } else if (dormantStatus == -1) {
            showDormantFailedDialog(runnable);
        } else {
            // Any other stored status, such as 1, is checked with the server; the reply arrives
            // through EmptyImplSingle with only onSuccess and onError overridden.
            fetchDormantStatus().subscribe(new EmptyImplSingle() {
                @Override
                public void onSuccess(@NonNull Object result) {
                    BaseInfo baseInfo = (BaseInfo) result;
                    DormantStatus value = (DormantStatus) baseInfo.getValue();
                    if (baseInfo.isSuccessful() && value != null) {
                        // The last symbol code from the shared AppState goes to the release dialog
                        // together with the apply count.
                        String symbolCode = AppState.lastSymbolCode;
                        if (value.canReleaseDormant()) {
                            int applyTimes = value.getApplyTimes();
                            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                            // Without a FragmentActivity on top, the release branch returns
                            // without showing anything and without running either runnable.
                            if (topActivity != null && (topActivity instanceof FragmentActivity)) {
                                FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
                                DispatchRunnable dispatchRunnable = new DispatchRunnable(20, UserProviderImpl.this, runnable2);
                                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                                ReleaseDormantDialog instance = ReleaseDormantDialog.Companion.getInstance(applyTimes, symbolCode);
                                instance.verifyListener = new DelegatingListener(dispatchRunnable, 28);
                                instance.show(supportFragmentManager, "ReleaseDormant");
                                // runnable runs right after show() is called, not when the dialog
                                // is dismissed.
                                runnable.run();
                            }
                            return;
                        } else if (value.releaseDormantFailed()) {
                            UserProviderImpl.showDormantFailedDialog(runnable);
                            return;
                        }
                    }
                    // Reached for a failed reply, a null value, or a status that neither allows a
                    // release nor reports a failed one.
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }

                @Override
                public void onError(@NonNull Throwable error) {
                    // A failed status request is handled like a failed release.
                    UserProviderImpl.showDormantFailedDialog(runnable);
                }
            });
        }
    }

    /**
     * Shows the failed-release dialog on the top activity, then runs runnable; when the top
     * activity is missing or is not a FragmentActivity, neither happens.
     */
    public static void showDormantFailedDialog(@NonNull Runnable runnable) {
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (topActivity != null && (topActivity instanceof FragmentActivity)) {
            FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
            ReleaseDormantFailedDialog.Companion.getInstance().show(fragmentActivity.getSupportFragmentManager(), "DormantFailed");
            runnable.run();
        }
    }

    @Override
    public void queryLoginState(CallBack<Boolean> callBack) {
        // A non-null callback with isLoggedOut() true is answered without a request. With a null callback
        // the request still goes out.
        if (callBack != null && UserManager.isLoggedOut()) {
            callBack.complete(true);
            return;
        }
        // A synchronous exception while building or subscribing becomes a false answer;
        // asynchronous errors reach UserCompleteObserver.onError, which also answers false.
        try {
            AccountApi.refreshAccountInfo().subscribe(new UserCompleteObserver(callBack));
        } catch (Exception unused) {
            if (callBack != null) {
                callBack.complete(false);
            }
        }
    }

    /**
     * Runs clearUserData only for an ES register country with a non-empty unanswered list in
     * AppState.quizStatus; otherwise nothing happens.
     */
    @Override
    public void startUserService() {
        if (isAlertEnabled() && AppState.quizStatus != null && AppState.quizStatus.getUnanswered() != null && !AppState.quizStatus.getUnanswered().isEmpty()) {
            clearUserData();
        }
    }

    /**
     * The three strings go to QuickLoginDialogFragment as given, and the fragment manager must be
     * non-null.
     */
    @Override
    public void showSmsDialog(String avatar, String nickname, String type, @NonNull FragmentManager fragmentManager) {
        QuickLoginDialogFragment.Companion.getInstance(avatar, nickname, type).show(fragmentManager, "QuickLoginDialogFragment");
    }

    @Override
    public boolean isGuest() {
        return UserManager.getInstance().isIdPending();
    }

    /**
     * The language type is sent to the server on the io scheduler; LanguageObserver gets the reply
     * on the main thread along with the activity, callback and language.
     */
    @Override
    public void showAgreementDialog(Activity activity, CallBack guideLoginCallback, Language language) {
        ServiceFactory.INSTANCE.create(LanguageApi.class).setLanguage(language.getType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LanguageObserver(activity, guideLoginCallback, language));
    }

    @Override
    public void showCameraPreview(@Nullable Activity activity, @Nullable DialogHelper.PositiveCallback extensionsCallback) {
        VerifyDialogs.showOpenLiveAccountDialog(activity, extensionsCallback);
    }

    /**
     * Passes null as the third VerifyDialogs argument; showDepositDialog does the same.
     */
    @Override
    public void showWithdrawDialog(@Nullable Activity activity, @NonNull WithdrawLimitInfo withdrawLimitInfo, @NonNull Function1<Boolean, Unit> function1) {
        VerifyDialogs.showWithdrawVerifyPrompt(activity, withdrawLimitInfo, null, (Function1) function1);
    }

    @Override
    public void showDepositDialog(@Nullable Activity activity, @NonNull DepositLimitInfo depositLimitInfo, @NonNull Function1 presenterCallback) {
        VerifyDialogs.showDepositVerifyPrompt(activity, depositLimitInfo, null, presenterCallback);
    }

    /**
     * A null activity, or one that is not a FragmentActivity, shows nothing.
     */
    @Override
    public void openVerifyResult(@Nullable Activity activity, int sceneMode, String pageName) {
        if (activity != null && (activity instanceof FragmentActivity)) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            ReleaseDormantCloseDialog.Companion.getInstance(sceneMode, pageName).show(fragmentActivity.getSupportFragmentManager(), "DormantClose");
        }
    }

    /**
     * Applies the shared rxSingleSchedulerHelper transformer to the Single; runWithFallback is the
     * caller in this class.
     */
    @Override
    public Single<BaseInfo<DormantStatus>> fetchDormantStatus() {
        return ServiceFactory.INSTANCE.create(ApiService.class).getDormantStatus().compose(RxSchedulers.rxSingleSchedulerHelper());
    }

    @Override
    public Single<BaseInfo<EIDVVerifyStatus>> fetchEidvStatus() {
        return api.AccountApi.getEIDVVerifyStatus();
    }

    @Override
    public Observable<BaseInfo<List<NotificationInfo>>> fetchNotifications() {
        return ServiceFactory.INSTANCE.create(api.NotificationApi.class).getNotificationOptions();
    }

    /**
     * Uses the same scheduler transformer as fetchDormantStatus, and the account string is passed
     * unchanged.
     */
    @Override
    public Single<BaseInfo<Boolean>> checkAccountExists(String account) {
        return ServiceFactory.INSTANCE.create(ApiService.class).checkAccountExists(account).compose(RxSchedulers.rxSingleSchedulerHelper());
    }

    /**
     * Passes this provider itself as an argument to VerifyDialogs.showProVerifyPrompt.
     */
    @Override
    public void showProVerify(Activity activity, ProVerifyStatus proVerifyStatus, boolean isDeposit, DialogHelper.PositiveCallback positiveCallback) {
        VerifyDialogs.showProVerifyPrompt(activity, proVerifyStatus, isDeposit, this, positiveCallback);
    }

    /**
     * Sends one switch update with "alert", "app" and true; singleOrError turns the observable
     * into a Single that fails unless exactly one item is emitted.
     */
    @Override
    public Single getUserObservable() {
        return ServiceFactory.INSTANCE.create(api.NotificationApi.class).updateSwitch("alert", "app", true).singleOrError();
    }

    @Override
    public void stopUserService() {
        UserManager manager = UserManager.getInstance();
        UserInfo userInfo = manager.getUserInfo();
        // Status 2 is one of the two values runWithFallback accepts without asking the server. getUserInfo()
        // must not be null.
        userInfo.setDormantStatus(2);
        manager.saveUserInfo(userInfo);
    }

    /**
     * Builds a full-width dialog anchored at the bottom from DialogTaxInfoBinding, tags it with a
     * page name taken from the activity's class name, then shows and returns it; a null activity
     * returns null and builds nothing.
     */
    @Override
    @Nullable
    public Dialog createSecurityDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.FullDialogStyle);
        final DialogTaxInfoBinding inflate = DialogTaxInfoBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(inflate.getRoot());
        // Layout and animation are applied only when the dialog has a window.
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The simple class name is matched by comparing its hashCode first and then equals, so a
        // hash collision cannot pick the wrong page; c starts outside 0 to 2, which leaves
        // pageName empty for any other activity.
        final String simpleName = activity.getClass().getSimpleName();
        String pageName = "";
        char c = 65535;
        int hashCode = simpleName.hashCode();
        if (hashCode != -441047821) {
            if (hashCode != -397644403) {
                if (hashCode == 1136912392 && simpleName.equals("MainActivity")) {
                    c = 0;
                }
            } else if (simpleName.equals("TradeDetailsActivity")) {
                c = 1;
            }
        } else if (simpleName.equals("StrategyDetailActivity")) {
            c = 2;
        }
        // Example: an activity named TradeDetailsActivity sets c to 1 and pageName to
        // "symbol_detail".
        if (c == 0) {
            pageName = "trade_list_page";
        } else if (c == 1) {
            pageName = "symbol_detail";
        } else if (c == 2) {
            pageName = "strategy_page";
        }
        inflate.ivClose.setOnClickListener(new CloseDialogClickListener(dialog, 9));
        inflate.btnPositive.setOnClickListener(new com.ixrevan.sns.internal.features.presentation.videoident.presentation.DispatchingClickListener(14, pageName, activity));
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The show event is tracked only for the three known activities, since any other name
        // leaves pageName empty.
        if (pageName.length() > 0) {
            EventTracker.trackEvent("complete_tax_info", "show", "", "complete_tax_info", pageName);
        }
        return dialog;
    }
}
