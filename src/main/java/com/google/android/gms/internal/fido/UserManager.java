package com.google.android.gms.internal.fido;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.zalnotix.module.base.utils.MmkvUtils;
import com.zalnotix.module.core.constants.OnboardingStage;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.core.constants.VerificationValidity;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.VerificationStatus;

import java.util.List;

import app.util.KeyValueStore;
import app.util.NetworkUtils;
import app.util.StringUtils;

import kotlin.Triple;

/**
 * The logged-in user's state (the app's user manager; getInstance() is the instance). The
 * user is the UserInfo stored under "USER_MODEL"; the login method is the RegisterType ordinal
 * stored under "login_type". Each member's meaning is taken from its callers (see each comment).
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    /** The cached user read from or written to "USER_MODEL" (a UserInfo). */
    public Object cachedUser;
    /** Account codes (such as "CNMV1", "CNMV2") that hasCode checks. */
    public List<String> accountCodes;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** No stored user: callers send the user to login instead of an account page. */
    public static boolean isLoggedOut() {
        return !KeyValueStore.containsKey("USER_MODEL");
    }

    /** The last login method, or null when none is stored. */
    public static RegisterType getLastLoginType() {
        return RegisterType.resolve(KeyValueStore.getIntValue(-1, "login_type", false));
    }

    /** Saves a third-party login ("google", "facebook") as the last login method. */
    public static void saveThirdPartyLoginType(String platform) {
        RegisterType type = "google".equalsIgnoreCase(platform) ? RegisterType.REGISTER_GOOGLE
                : "facebook".equalsIgnoreCase(platform) ? RegisterType.REGISTER_FACEBOOK : null;
        if (type != null) {
            KeyValueStore.putInt(type.ordinal(), "login_type", false);
        }
    }

    /** Records the time of a completed login or registration (read back by getLoginTime()). */
    public static void saveLoginTime() {
        KeyValueStore.putLong(System.currentTimeMillis(), "login_time", false);
    }

    /** An email for display: the first two characters of the name, then "****@domain". */
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        return email.substring(0, Math.min(2, at)) + "****" + email.substring(at);
    }

    /** Register and password submits go on only with a network. */
    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    /** The stored user, or an empty one when none is stored. */
    public UserInfo getUserInfo() {
        if (!(cachedUser instanceof UserInfo)) {
            cachedUser = KeyValueStore.getObject("USER_MODEL", null);
        }
        return cachedUser instanceof UserInfo ? (UserInfo) cachedUser : new UserInfo();
    }

    /**
     * Stores the user and opens the per-user store, keyed by the session token (a blank token keeps
     * the previous store); the multi-process helpers of KeyValueStore and MmkvUtils read it.
     */
    public void saveUserInfo(UserInfo userInfo) {
        cachedUser = userInfo;
        KeyValueStore.putObject(userInfo, "USER_MODEL");
        String token = userInfo.getUserToken();
        if (!TextUtils.isEmpty(token) && !token.trim().isEmpty()) {
            MmkvUtils.secondaryStore = MMKV.mmkvWithID(token);
            KeyValueStore.altStore = MmkvUtils.secondaryStore;
        }
    }

    /** Logout: forgets the stored user (the last login method and account stay for quick login). */
    public void clearUserInfo() {
        cachedUser = null;
        KeyValueStore.removeKey("USER_MODEL");
    }

    /** After the account data is refreshed: the next getUserInfo() reads the stored user again. */
    public void clearCachedUser() {
        cachedUser = null;
    }

    private VerificationValidity status(String type) {
        for (VerificationStatus status : getUserInfo().getVerificationStatus()) {
            if (type.equalsIgnoreCase(status.getType())) {
                return status.getStatus();
            }
        }
        return null;
    }

    /** The ADDRESS verification's state, null when the server sent none. */
    public VerificationValidity getAddressVerificationStatus() {
        return status("ADDRESS");
    }

    /** The ID verification's state, null when the server sent none. */
    public VerificationValidity getIdVerificationStatus() {
        return status("ID");
    }

    public String getCurrencySymbol() {
        return getUserInfo().getCurrencySymbol();
    }

    public String getCurrencyCode() {
        return getUserInfo().getCurrencyCode();
    }

    /** The time of the last login (saveLoginTime()), 0 before any. */
    public long getLoginTime() {
        return KeyValueStore.getLongValue(0L, "login_time", false);
    }

    public String getEmail() {
        return getUserInfo().getEmail();
    }

    /** The bound phone for display ("+44 12****78"), "" without one. */
    public String getMaskedPhone() {
        UserInfo user = getUserInfo();
        return user.isPhoneBound() ? StringUtils.maskPhone(user.getCountryCallingCode(), user.getMobileNumber()) : "";
    }

    /**
     * (calling code, country code, number) to seed phone inputs: the user's phone, else the phone
     * of the last logout ("code-number" under "LOGOUT_PHONE").
     */
    public Triple<String, String, String> getPhoneForInput() {
        UserInfo user = getUserInfo();
        String callingCode = user.getCountryCallingCode();
        String number = user.getMobileNumber();
        if (TextUtils.isEmpty(callingCode)) {
            String[] parts = KeyValueStore.getString("LOGOUT_PHONE", "").split("-");
            if (parts.length >= 2) {
                callingCode = parts[0];
                number = parts[1];
            }
        }
        return new Triple<>(callingCode, user.getRegisterCountryCode(), number);
    }

    /** The financial license ("CySEC", "ASIC", "FSCA", ...). */
    public String getFinancialLicense() {
        return getUserInfo().getFinancialLicense();
    }

    /** The register country ("AU", "BR", ...). */
    public String getRegisterCountryCode() {
        return getUserInfo().getRegisterCountryCode();
    }

    public boolean isRegisterCountry(String countryCode) {
        return countryCode.equalsIgnoreCase(getRegisterCountryCode());
    }

    /** The license sent with requests and read by the trade rules. */
    public String getLicense() {
        return getFinancialLicense();
    }

    public OnboardingStage getOnboardingStage() {
        if (isLoggedOut()) {
            return OnboardingStage.LOGOUT;
        }
        if (!hasRealAccount()) {
            return OnboardingStage.OPENLIVE;
        }
        if (!isIdAndAddressVerified()) {
            return OnboardingStage.KYC;
        }
        return KeyValueStore.containsKey("isDeviceDeposited") ? OnboardingStage.FINISH : OnboardingStage.MONEY;
    }

    /** A live (REAL_MONEY) account is open and available. */
    public boolean hasRealAccount() {
        return getUserInfo().hasRealAccount();
    }

    /** A live account was applied for (a REAL_MONEY entry of any status). */
    public boolean hasAppliedRealAccount() {
        for (BalanceInfo account : getUserInfo().getAccountList()) {
            if ("REAL_MONEY".equalsIgnoreCase(account.getName())) {
                return true;
            }
        }
        return false;
    }

    /** An email is bound. */
    public boolean isEmailBound() {
        return getUserInfo().isEmailBound();
    }

    /** A phone is bound. */
    public boolean isPhoneBound() {
        return getUserInfo().isPhoneBound();
    }

    /** The email is verified. */
    public boolean isEmailVerified() {
        return status("EMAIL") == VerificationValidity.VALID;
    }

    /** The phone is verified. */
    public boolean isPhoneVerified() {
        return status("MOBILE_PHONE") == VerificationValidity.VALID;
    }

    /** The identity is verified. */
    public boolean isIdVerified() {
        return getIdVerificationStatus() == VerificationValidity.VALID;
    }

    /** The identity check is under review. */
    public boolean isIdPending() {
        return getIdVerificationStatus() == VerificationValidity.PENDING;
    }

    /** Identity and address are both verified. */
    public boolean isIdAndAddressVerified() {
        return isIdVerified() && getAddressVerificationStatus() == VerificationValidity.VALID;
    }

    /** The account is dormant (status 1). */
    public boolean isDormant() {
        return getUserInfo().getDormantStatus() == 1;
    }

    /** The current account mode is REAL_MONEY. */
    public boolean isRealMode() {
        return "REAL_MONEY".equalsIgnoreCase(getUserInfo().getCurrentAccountMode());
    }

    /** The demo account is in use. */
    public boolean isDemoMode() {
        return !isRealMode();
    }

    /** The account may be opened only with limits. */
    public boolean isOpenLimited() {
        return getUserInfo().getLimitStatus();
    }

    /** A member (pro) account. */
    public boolean isGrayUser() {
        return getUserInfo().isGray();
    }

    /** A password is set. */
    public boolean isPasswordSet() {
        return getUserInfo().isSetPassword();
    }

    /**
     * The user has deposited: the server's flag on the newcomer activity in use
     * (AppState.newComerActivityInfo, old activity first), false while none is loaded.
     */
    public boolean hasDeposited() {
        com.zalnotix.module.core.model.NewComerActivityDisplayInfo info = com.zalnotix.module.core.constants.AppState.newComerActivityInfo;
        if (info == null) {
            return false;
        }
        if (info.getOldActivity() != null) {
            return info.getOldActivity().isDeposited();
        }
        return info.getNewActivity() != null && info.getNewActivity().isDeposited();
    }

    /** The user may trade. */
    public boolean isTradeAllowed() {
        return getUserInfo().getTradeStatus() == 1;
    }
}
