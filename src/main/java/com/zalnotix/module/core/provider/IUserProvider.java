/*
 * Declares the user and account services for other modules, reached through an ARouter provider:
 * login and session state, many account flags read as booleans, verification and KYC status,
 * navigation to login, register, profile, security and settings pages, and dialogs for SMS,
 * deposit, withdraw and agreements. Network fetches return Observable or Single wrapping BaseInfo,
 * while several methods take Kotlin Function0 or Function1 values as callbacks.
 * CoreCallbackDispatcher reads isLoggedIn and isDemoAccount from this provider to build analytics
 * properties.
 */
package com.zalnotix.module.core.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;


import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.DormantStatus;
import com.zalnotix.module.core.model.EIDVVerifyStatus;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.core.model.ProVerifyStatus;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.VerificationStatus;
import com.zalnotix.module.core.model.WithdrawLimitInfo;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.locale.Language;

import app.util.DialogHelper;

import kotlin.Unit;

/**
 * @description: 用户相关
 */
public interface IUserProvider extends IProvider {

    void resetUser();

    void openLoginPage(Context context);

    void openRegisterPage(Context context);

    void openWithBundle(Activity activity, Bundle bundle);

    /**
     * Checked first by getDynamicSuperProperties; its result decides whether isDemoAccount is
     * asked at all.
     */
    boolean isLoggedIn();

    long getLoginTime();

    boolean isLocked();

    void saveLoginFlag(String account, boolean allowed);

    boolean isRememberMe();

    boolean isGuest();

    boolean isTourist();

    int getStatusCode();

    /**
     * Both function arguments are raw Function0 and must not be null; only the activity may be
     * null.
     */
    void submitVerify(@Nullable Activity activity, int mode, String url, @NonNull Function0 limitCheckAction, @NonNull Function0 presenterCallback);

    boolean isExpired();

    void saveAccountName(String accountName);

    void submitFeedback(String rationActivityKey, CallBack<BaseInfo<Object>> callBack);

    boolean isSmsVerified();

    boolean isEmailVerified();

    boolean isPhoneVerified();

    /**
     * A list of statuses wrapped in BaseInfo, so an empty list and a failed response are told
     * apart by the wrapper.
     */
    Observable<BaseInfo<List<VerificationStatus>>> fetchVerificationStatus();

    boolean hasCode(String code);

    void showCameraPreview(@Nullable Activity activity, @Nullable DialogHelper.PositiveCallback delegatingListener);

    /**
     * Emits one BaseInfo<Boolean> for the given account key.
     */
    Single<BaseInfo<Boolean>> checkAccountExists(String accountKey);

    /**
     * The FragmentManager must not be null; the three string keys carry no nullability mark.
     */
    void showSmsDialog(String mobileKey, String countryKey, String businessKey, @NonNull FragmentManager manager);

    boolean isDormant();

    Single<BaseInfo<DormantStatus>> fetchDormantStatus();

    void openPageWithCode(Context context, int mCode);

    boolean isSessionActive();

    void startUserService();

    boolean isKycPending();

    boolean isPinSet();

    String getDeviceToken();

    boolean isNewUser();

    boolean isLoggedOutByServer();

    void setUserInfo(UserInfo userInfo);

    boolean isPrivacyAccepted();

    boolean isProUser();

    void showVerifyPage(@Nullable AppCompatActivity activity);

    boolean isOpenedFromPush(Context context);

    boolean isAgreementSigned();

    String getUserToken2();

    /**
     * Only the second Runnable may be null; the first must always be given.
     */
    void runWithFallback(@NonNull Runnable immediateAction, @Nullable Runnable deferredAction);

    void showProVerify(Activity activity, ProVerifyStatus proVerifyStatusInfo, boolean show, DialogHelper.PositiveCallback callback);

    /**
     * The callback is a raw Function1, so its argument and result types are not checked when
     * compiling.
     */
    void showDepositDialog(@Nullable Activity activity, @NonNull DepositLimitInfo limitInfo, @NonNull Function1 callback);

    /**
     * Three non-null Function0 callbacks, of which only the last is typed to return Unit; the
     * activity and limit info may be null.
     */
    void submitWithdraw(@Nullable Activity activity, @Nullable WithdrawLimitInfo limitInfo, int status, String bankAccount, @NonNull Function0 limitCheckAction, @NonNull Function0 presenterCallback, @NonNull Function0<Unit> countryPresenterCallback);

    String getAccountName();

    /**
     * Unlike showDepositDialog, this callback is typed and receives a Boolean.
     */
    void showWithdrawDialog(@Nullable Activity activity, @NonNull WithdrawLimitInfo limitInfo, @NonNull Function1<Boolean, Unit> onListener);

    Dialog createSecurityDialog(Activity activity);

    void logout();

    String getUserId();

    void queryLoginState(CallBack<Boolean> callBack);

    String getRegion();

    /**
     * The Boolean and Integer halves are boxed and can be null.
     */
    Pair<Boolean, Integer> getVerifyPair();

    boolean isTradeAllowed();

    void clearUserData();

    void refreshUser();

    boolean isAccountActive();

    boolean isOfflineMode();

    /**
     * Read by getDynamicSuperProperties only when isLoggedIn is true, to choose between "demo" and
     * "live".
     */
    boolean isDemoAccount();

    UserInfo getUserInfo();

    void openMinePage(Activity activity);

    void openAccountPage(Activity activity);

    void openProfile(Context context);

    void stopUserService();

    Observable<BaseInfo<List<NotificationInfo>>> fetchNotifications();

    boolean isAlertEnabled();

    void openSettingsPage(Context context);

    boolean isSmsEnabled();

    boolean isDeviceTrusted();

    boolean isBiometricEnabled();

    /**
     * Returns a raw Single, so the emitted type is not checked when compiling.
     */
    Single getUserObservable();

    /**
     * Emits one BaseInfo holding the EIDV status.
     */
    Single<BaseInfo<EIDVVerifyStatus>> fetchEidvStatus();

    boolean isKycApproved();

    boolean isVerified();

    boolean isFirstLaunch();

    long getLastSyncTime();

    boolean isCookieEnabled();

    boolean isBanned();

    boolean isRealAccount();

    boolean isTokenValid();

    void openEmailBindPage(Context context);

    void startLoginFlow(Context context);

    void openSecurityPage(@Nullable AppCompatActivity activity);

    /**
     * Same mode and url parameters as submitVerify, but with no callbacks.
     */
    void openVerifyResult(@Nullable Activity activity, int mode, String url);

    /**
     * Takes the language explicitly rather than reading it from settings.
     */
    void showAgreementDialog(Activity activity, CallBack guideCallback, Language appLanguage);

    void setPrivacyFlag(Context context, boolean showAgreement);

    String getAccessToken();

    /**
     * The answer comes later through the callback as a BaseInfo<Boolean>.
     */
    void queryUserStatus(CallBack<BaseInfo<Boolean>> userCallback);
}
