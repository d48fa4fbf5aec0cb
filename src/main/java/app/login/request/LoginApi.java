/*
 * Builds request maps for login-related calls and starts them on a UserInfoApi service from
 * ServiceFactory.INSTANCE. The SMS and WhatsApp code senders return Singles. login, submitLogin,
 * fetchAccountInfo, verify2Fa and register return Observables that run the call on the io
 * scheduler and pass each response through a flatMap mapper. Several methods write keys into the
 * caller's own map first, and the mapper then sees that same mutated map.
 */
package app.login.request;

import android.text.TextUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.user.login.model.LoginResultInfo;

import app.action.HostInfoMapper;

import callback.dispatch.CallbackDispatcher;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ServiceFactory;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import api.UserInfoApi;

public final class LoginApi {
    /**
     * Only builds the OAuth parameters and sends nothing; rememberMe is always Boolean.TRUE and
     * source is always app_android, so only platform, idToken and baseCurrencyCode vary per call.
     */
    public static HashMap buildOAuthParams(String platform, String idToken, String baseCurrencyCode) {
        HashMap hashMap = new HashMap();
        hashMap.put("platform", platform);
        hashMap.put("rememberMe", Boolean.TRUE);
        hashMap.put("idToken", idToken);
        hashMap.put("source", "app_android");
        hashMap.put("baseCurrencyCode", baseCurrencyCode);
        return hashMap;
    }

    public static Single<BaseInfo<JsonObject>> sendSmsCode(String countryCallingCode, String phoneNumber, String reCaptchaToken, String purpose, String reCaptchaPlatform) {
        // The body matches sendWhatsAppCode key for key and only the service method differs, so a
        // new field must be added to both.
        HashMap newTwoEntryMap = ModeDispatcher.newTwoEntryMap("countryCallingCode", countryCallingCode, "phoneNumber", phoneNumber);
        newTwoEntryMap.put("reCAPTCHAToken", reCaptchaToken);
        newTwoEntryMap.put("reCAPTCHAPlatform", reCaptchaPlatform);
        newTwoEntryMap.put("purpose", purpose);
        return UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(UserInfoApi.class).sendSmsCode(newTwoEntryMap));
    }

    /** The same code request as sendSmsCode, sent through the WhatsApp channel. */
    public static Single<BaseInfo<JsonObject>> sendWhatsAppCode(String countryCallingCode, String phoneNumber, String reCaptchaToken, String purpose, String reCaptchaPlatform) {
        HashMap newTwoEntryMap = ModeDispatcher.newTwoEntryMap("countryCallingCode", countryCallingCode, "phoneNumber", phoneNumber);
        newTwoEntryMap.put("reCAPTCHAToken", reCaptchaToken);
        newTwoEntryMap.put("reCAPTCHAPlatform", reCaptchaPlatform);
        newTwoEntryMap.put("purpose", purpose);
        return UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(UserInfoApi.class).sendWhatsApp(newTwoEntryMap));
    }

    public static Observable<BaseInfo<LoginResultInfo>> login(Map<String, Object> map, boolean isEmailLogin) {
        // Writes source into the caller's map before the request, and LoginResultMapper keeps that
        // same map, so a ticket or smsCode key the caller put there decides the flag it records.
        map.put("source", "app_android");
        // subscribeOn(io) runs the network call and the mapper off the main thread; observeOn
        // comes last so subscribers are called on the Android main thread.
        return ServiceFactory.INSTANCE.create(UserInfoApi.class).login(map).subscribeOn(Schedulers.io()).flatMap(new LoginResultMapper(map, isEmailLogin)).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable submitLogin(HashMap hashMap, boolean isEmailLogin) {
        hashMap.put("source", "app_android");
        return ServiceFactory.INSTANCE.create(UserInfoApi.class).submitLogin(hashMap).subscribeOn(Schedulers.io()).flatMap(new LoginResultMapper(hashMap, isEmailLogin)).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable fetchAccountInfo(HashMap hashMap) {
        // Unlike login, no source key is added here; the same map goes to CallbackDispatcher along
        // with the constant 15.
        return ServiceFactory.INSTANCE.create(UserInfoApi.class).fetchAccountInfo(hashMap).subscribeOn(Schedulers.io()).flatMap(new CallbackDispatcher(hashMap, 15)).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseInfo<JsonObject>> verify2Fa(Map<String, Object> map, String ticket, String token2Fa) {
        // These overwrite any earlier ticket or token2Fa values in the caller's map.
        map.put("ticket", ticket);
        map.put("token2Fa", token2Fa);
        // No observeOn is applied here, unlike the other Observable methods in this class.
        return ServiceFactory.INSTANCE.create(UserInfoApi.class).verify2Fa(map).subscribeOn(Schedulers.io()).flatMap(new CallbackDispatcher(map, 15));
    }

    public static Observable<BaseInfo<Boolean>> register(String registerType, Map<String, Object> map) {
        UserManager.getInstance().getClass();
        // The locale's country is only sent while the network is available and when not empty
        String country = (!NetworkUtils.isNetworkAvailable() || TextUtils.isEmpty(Locale.getDefault().getCountry())) ? null : Locale.getDefault().getCountry();
        // Example: a default locale of en_US gives US and adds registerCountryCode=US; a locale
        // with no country gives an empty string, country stays null and the key is left out.
        if (!TextUtils.isEmpty(country)) {
            map.put("registerCountryCode", country);
        }
        // The response goes through a HostInfoMapper built from registerType and the constant 2
        // before switching to the main thread.
        return ServiceFactory.INSTANCE.create(UserInfoApi.class).register(map).subscribeOn(Schedulers.io()).flatMap((io.reactivex.functions.Function) new HostInfoMapper(registerType, 2)).observeOn(AndroidSchedulers.mainThread());
    }
}
